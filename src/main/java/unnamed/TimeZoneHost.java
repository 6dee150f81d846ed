/*
 * Lets the user pick the clock's time zone. bind makes the label start TimeZoneListActivity for a
 * result and hands the reset button to TimeZoneClickListener. onActivityResult stores the returned
 * id under "time_zone". refresh shows the system-zone label for an empty value and the zone's id
 * otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;
import com.jalnezo.widget.clock.databinding.AppwidgetClockViewFeatureTimeZoneBinding;

import java.util.TimeZone;

/**
 * 时钟显示的时区，存为 "time_zone"（时区 id，空为跟随系统）；在时区列表中选择
 */
public class TimeZoneHost extends BaseFeature2<AppwidgetClockViewFeatureTimeZoneBinding> {

    /**
     * The request code that ties onActivityResult back to the list launched from bind.
     */
    public static final int REQUEST_TIME_ZONE = 0x5152;
    /**
     * 跟随系统时区
     */
    public static final String DEFAULT_TIME_ZONE = "";

    public static String getTimeZone(ExtrasJson store) {
        return store.get("time_zone", String.class, DEFAULT_TIME_ZONE);
    }

    public void putSetting(String key, Object value) {
        setSetting(key, value);
    }

    @Override
    public void bind(PrefStore store) {
        binding.timeZoneTv.setOnClickListener(v -> fragment.startActivityForResult(
                new Intent(getHostContext(), TimeZoneListActivity.class), REQUEST_TIME_ZONE));
        binding.timeZoneResetBtn.setOnClickListener(new TimeZoneClickListener(this));
    }

    @Override
    public void refresh(PrefStore store) {
        String timeZone = getTimeZone(store);
        // TimeZone.getTimeZone returns GMT for an id it does not know, so an unrecognized stored
        // value shows as "GMT".
        binding.timeZoneTv.setText(TextUtils.isEmpty(timeZone)
                ? getHostContext().getString(R.string.appwidget_clock_time_zone_system)
                : TimeZone.getTimeZone(timeZone).getID());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for this request that carries an intent is stored. A cancelled
        // pick leaves the setting unchanged.
        if (requestCode == REQUEST_TIME_ZONE && resultCode == Activity.RESULT_OK && data != null) {
            setSetting("time_zone", data.getStringExtra("time_zone"));
        }
    }
}
