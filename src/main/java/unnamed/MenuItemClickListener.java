/*
 * Toolbar menu listener of the check-in detail screen. It moves the fragment's currentCalendar one
 * month back or forward and redraws through setupCalendar.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

import java.util.Calendar;

/**
 * 打卡详情月历的上一月、下一月
 */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final CheckInDetailFragment fragment;

    public MenuItemClickListener(CheckInDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.calendar_month_down_btn) {
            // Calendar.add carries into the year, so January minus one month gives December of the
            // previous year.
            fragment.currentCalendar.add(Calendar.MONTH, -1);
        } else if (item.getItemId() == R.id.calendar_month_up_btn) {
            fragment.currentCalendar.add(Calendar.MONTH, 1);
        } else {
            // Other items return false, meaning the click is not handled here and setupCalendar is
            // not run.
            return false;
        }
        fragment.setupCalendar();
        return true;
    }
}
