/*
 * Checks that AppUtils.mapChars turns an app name into an upper-case pinyin sort key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSortKeyTest {

    @Test
    public void chineseNamesSortByTheirPinyinInUpperCase() {
        assertEquals("WEIXIN", AppUtils.mapChars("微信"));
        // The space is dropped and Latin letters stay as they are, so "QQ 支付宝" becomes QQ followed
        // by the pinyin; an empty name gets the key "#".
        assertEquals("QQZHIFUBAO", AppUtils.mapChars("QQ 支付宝"));
        assertEquals("#", AppUtils.mapChars(""));
    }
}
