/*
 * Radio group listener that stores a boolean stats_single_app through StatsTypeBinder: true for
 * the one-app button, false for the all-apps button.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

/**
 * 统计单个应用 / 全部应用
 */
public final class StatsTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final StatsTypeBinder host;

    public StatsTypeCheckedListener(StatsTypeBinder host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the setting untouched.
        if (checkedId == R.id.btn_one_app) {
            host.setSetting("stats_single_app", Boolean.TRUE);
        } else if (checkedId == R.id.btn_all_app) {
            host.setSetting("stats_single_app", Boolean.FALSE);
        }
    }
}
