/*
 * Runs TimeZoneSearchTask synchronously by wrapping it in an RxJava ObservableCreate and blocking
 * on its first emission, which search casts to KeyValueList. The tests show that the query is
 * trimmed and matched against zone IDs regardless of case. They also show that each entry pairs an
 * ID with an "ID (GMT±hh:mm)" label and that an empty query returns every available ID.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeZoneSearchTaskTest {

    static KeyValueList search(String query) {
        return (KeyValueList) new io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<>(
                new TimeZoneSearchTask(query)).blockingFirst();
    }

    @Test
    public void matchesTheZoneIdWhateverTheCaseAndShowsItsOffset() {
        KeyValueList result = search("  SHANGHAI ");

        assertEquals(1, result.list.size());
        assertEquals("Asia/Shanghai", result.list.get(0).first);
        assertEquals("Asia/Shanghai (GMT+08:00)", result.list.get(0).second);
        assertTrue(search("New_York").list.get(0).second.endsWith("(GMT-05:00)"));
    }

    @Test
    public void anEmptyQueryListsEveryZone() {
        assertEquals(TimeZone.getAvailableIDs().length, search("").list.size());
    }
}
