/*
 * Handles the check-in detail toolbar: the left and right items move the shown month back or
 * forward by one, the refresh item resets it to the current month with a toast, and each then
 * redraws through setupCalendar.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Calendar;
import java.util.Objects;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final CheckInDetailFragment fragment;

    public ToolbarMenuListener(CheckInDetailFragment checkInDetailFragment) {
        fragment = checkInDetailFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CheckInDetailFragment detailFragment = fragment;
        Objects.requireNonNull(detailFragment);
        int itemId = menuItem.getItemId();
        if (itemId == R.id.left_btn) {
            // Calendar.add rolls the year over, so January minus one month gives December of the
            // previous year.
            detailFragment.currentCalendar.add(Calendar.MONTH, -1);
            detailFragment.setupCalendar();
        } else if (itemId == R.id.right_btn) {
            detailFragment.currentCalendar.add(Calendar.MONTH, 1);
            detailFragment.setupCalendar();
        } else if (itemId == R.id.refresh_btn) {
            // A fresh Calendar replaces the field, so the time of day also resets to now.
            detailFragment.currentCalendar = Calendar.getInstance();
            ToastUtils.show("定位到当前月", Toast.LENGTH_SHORT);
            detailFragment.setupCalendar();
        }
        // Returns true even for unmatched item ids, so every click counts as handled.
        return true;
    }
}
