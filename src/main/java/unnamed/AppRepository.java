/*
 * A static registry filled once in the static block. add wraps each title, target and icon in a
 * SavedListItem, sets its sortOrder to the id, and keys it by that id. The map keeps insertion
 * order, so getSavedItems and getDefaultQuickIds follow ids 1 to 11, and getQuickItems resolves a
 * stored id string back to items.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 快捷启动: the built-in quick starts (by id, the number after "quickStart://"; content is the uri
 * they open, or the action WeChatQRService is started with) and the Alipay mini apps offered in the picker (key appId, value name).
 */
public final class AppRepository {

    /**
     * Declared before the static block so the map exists when add runs; placed below the block,
     * the first add would meet a null map.
     */
    public static final Map<Integer, SavedListItem> itemsById = new LinkedHashMap<>();

    /**
     * Arrays.asList gives a fixed-size list, so calling add or remove on it throws.
     */
    public static final List<KeyValuePair> apps = Arrays.asList(
            new KeyValuePair("60000002", "蚂蚁森林"),
            new KeyValuePair("66666674", "蚂蚁庄园"),
            new KeyValuePair("20000032", "余额宝"),
            new KeyValuePair("20000199", "花呗"),
            new KeyValuePair("20000118", "芝麻信用"),
            new KeyValuePair("20000003", "账单"),
            new KeyValuePair("20000116", "转账"));

    static {
        add(1, "微信扫一扫", "weixin://scanqrcode", R.drawable.settings_ic_quick_start_wechat);
        add(2, "支付宝扫一扫", "alipays://platformapi/startapp?saId=10000007", R.drawable.settings_ic_quick_start_alipay);
        add(3, "支付宝付款码", "alipays://platformapi/startapp?appId=20000056", R.drawable.settings_ic_quick_start_alipay);
        add(4, "支付宝收款码", "alipays://platformapi/startapp?appId=20000123", R.drawable.settings_ic_quick_start_alipay);
        add(5, "支付宝乘车码", "alipays://platformapi/startapp?appId=200011235", R.drawable.settings_ic_quick_start_alipay);
        // WeChatQRService 的动作：由无障碍服务点到收付款、扫一扫
        add(6, "微信收付款", "OPEN_WECHAT_QR_ACTION", R.drawable.settings_ic_quick_start_wechat);
        add(7, "打开支付宝", "OPEN_ALI_QR_ACTION", R.drawable.settings_ic_quick_start_alipay);
        add(8, "QQ收付款", "OPEN_QQ_QR_ACTION", R.drawable.settings_ic_quick_start_qq);
        add(9, "QQ扫一扫", "OPEN_QQ_SCAN_ACTION", R.drawable.settings_ic_quick_start_qq);
        add(10, "云闪付付款码", "OPEN_YUN_QR_ACTION", R.drawable.settings_ic_quick_start_unionpay);
        add(11, "云闪付扫一扫", "OPEN_YUN_SCAN_ACTION", R.drawable.settings_ic_quick_start_unionpay);
    }

    private static void add(int id, String title, String uri, int iconRes) {
        SavedListItem item = new SavedListItem(title, uri, 0);
        item.sortOrder = id;
        item.iconRes = iconRes;
        itemsById.put(id, item);
    }

    public static List<SavedListItem> getSavedItems() {
        // Only the list is new; the items are the shared instances, so changing one item changes
        // it for every caller.
        return new ArrayList<>(itemsById.values());
    }

    /**
     * 默认的快捷启动：内置的全部，按 id 顺序，逗号分隔
     */
    public static String getDefaultQuickIds() {
        // With the ids added above, this yields "1,2,3,...,11".
        return android.text.TextUtils.join(",", itemsById.keySet());
    }

    /**
     * 按 "1,3,2" 这样的 id 串取内置快捷启动，不认识的 id 跳过
     */
    public static List<SavedListItem> getQuickItems(String quickIds) {
        List<SavedListItem> items = new ArrayList<>();
        // null gives an empty list; an empty string splits into one blank id whose parse fails,
        // which also gives an empty list.
        if (quickIds == null) {
            return items;
        }
        for (String id : quickIds.split(",")) {
            try {
                // Trimming allows spaces: "1, 3,x,99" gives items 1 and 3, because x fails to
                // parse and 99 is not registered. A repeated id adds the same item again.
                SavedListItem item = itemsById.get(Integer.parseInt(id.trim()));
                if (item != null) {
                    items.add(item);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return items;
    }

}
