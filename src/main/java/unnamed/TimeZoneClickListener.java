/*
 * Click handler that resets the owner's "time_zone" setting to TimeZoneHost.DEFAULT_TIME_ZONE.
 */
package unnamed;

import android.view.View;

public final class TimeZoneClickListener implements View.OnClickListener {

    public final TimeZoneHost owner;

    public TimeZoneClickListener(TimeZoneHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.putSetting("time_zone", TimeZoneHost.DEFAULT_TIME_ZONE);
    }
}
