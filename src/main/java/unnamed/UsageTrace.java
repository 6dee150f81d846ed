/*
 * Usage record serialised as JSON by toString, with the keys "ui", "mc", "mid" and "ts".
 */
package unnamed;

import android.util.Log;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UsageTrace {
    public String userInfo = null;

    public String mediaCode = null;

    /**
     * Defaults to "0" until set.
     */
    public String machineId = "0";

    public long timestamp = 0;

    @Override
    public final String toString() {
        JSONObject dataSet = new JSONObject();

        try {
            // The string fields go through putSafe, while ts is put directly.
            UsageStatsUtils.putSafe(dataSet, "ui", userInfo);
            UsageStatsUtils.putSafe(dataSet, "mc", mediaCode);
            UsageStatsUtils.putSafe(dataSet, "mid", machineId);

            dataSet.put("ts", timestamp);
        } catch (JSONException e) {
            // On a JSON error, the keys added before the failure are still returned.
            Log.w("MID", e);
        }
        return dataSet.toString();
    }
}
