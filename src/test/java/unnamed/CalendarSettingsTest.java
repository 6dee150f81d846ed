/*
 * Checks that FirstDayOfWeekSetting.isMondayFirst reads the stored "boolean_1" flag and uses the
 * passed default only while nothing is stored.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CalendarSettingsTest {

    @Test
    public void firstDayOfWeekFollowsStoredChoiceElseDefault() {
        PrefStore store = new PrefStore();
        assertFalse(FirstDayOfWeekSetting.isMondayFirst(store, false));
        assertTrue(FirstDayOfWeekSetting.isMondayFirst(store, true));

        // A stored value beats the default in both directions: true beats a false default, and
        // false beats a true default.
        store.put("boolean_1", true);
        assertTrue(FirstDayOfWeekSetting.isMondayFirst(store, false));
        store.put("boolean_1", false);
        assertFalse(FirstDayOfWeekSetting.isMondayFirst(store, true));
    }
}
