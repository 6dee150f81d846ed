package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CalendarSettingsTest {

    @Test
    public void firstDayOfWeekFollowsStoredChoiceElseDefault() {
        PrefStore store = new PrefStore();
        assertFalse(FirstDayOfWeekSetting.isMondayFirst(store, false));
        assertTrue(FirstDayOfWeekSetting.isMondayFirst(store, true));

        store.put("boolean_1", true);
        assertTrue(FirstDayOfWeekSetting.isMondayFirst(store, false));
        store.put("boolean_1", false);
        assertFalse(FirstDayOfWeekSetting.isMondayFirst(store, true));
    }

    @Test
    public void holidayDatesAreNormalisedToDashedForm() {
        HolidayInfo workday = new HolidayInfo("20240204", "春节", true, "2024-02-10");
        assertEquals("2024-02-04", workday.startDate);
        assertEquals("2024-02-10", workday.endDate);
        assertEquals("2024-02-04 春节调休 2024-02-10", workday.toString());
        assertEquals("2024-10-01 国庆节 2024-10-01", new HolidayInfo("2024-10-01", "国庆节", false, "20241001").toString());
    }
}
