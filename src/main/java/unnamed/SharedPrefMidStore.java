/*
 * Persists a MID string in the app's default SharedPreferences under a key from the usage-stats
 * helper. Saving and loading are both synchronized on this instance, so they run one at a time for
 * the same store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/**
 * SharedPreferences 版本的 MID 持久化器
 */
public final class SharedPrefMidStore extends MidStore {
    public SharedPrefMidStore(Context context) {
        super(context);
    }

    @Override
    public boolean isPersistent() {
        // Always true, since values live in preferences and outlast the process.
        return true;
    }

    @Override
    public synchronized void saveMid(String mid) {
        Log.i("MID", "write mid to sharedPreferences");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // The key comes from getKey(""), so saveMid and loadMid must keep using the same argument
        // to meet.
        editor.putString(UsageStatsUtils.getKey(""), mid);
        // commit writes synchronously on the calling thread, so the value is on disk when saveMid
        // returns.
        editor.commit();
    }

    @Override
    public synchronized String loadMid() {
        Log.i("MID", "read mid from sharedPreferences");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null when no MID has been saved yet.
        return sp.getString(UsageStatsUtils.getKey(""), null);
    }
}
