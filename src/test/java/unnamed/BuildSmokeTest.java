package unnamed;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {

    @Test
    public void dialogResolvesAppStringThroughItsContext() {
        BaseDialog dialog = new BaseDialog(RuntimeEnvironment.getApplication());
        assertEquals("DialogWidget", dialog.getStringById(R.string.app_name));
    }

    @Test
    public void holidayDatesWithoutDashesAreSplitIntoYearMonthDay() {
        HolidayInfo info = new HolidayInfo("20240101", "元旦", true, "2024-01-03");
        assertEquals("2024-01-01", info.startDate);
        assertEquals("2024-01-03", info.endDate);
        assertEquals("2024-01-01 元旦调休 2024-01-03", info.toString());
    }
}
