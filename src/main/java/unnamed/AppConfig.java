/*
 * Static helpers over one MMKV store with ID "config": a once-a-day throttle that records its own
 * timestamp, and two readers that parse stored JSON into beans with Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.DynamicConfigBean;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.tencent.mmkv.MMKV;

public class AppConfig {

    public static final MMKV configStore = MMKV.mmkvWithID("config", 2);

    public static boolean shouldRefreshAccount() {
        long latest = configStore.getLong("last_refresh_account_time", 0);
        long now = System.currentTimeMillis();
        // 24 * 3600 * 1000 is 86,400,000 ms. Math.abs makes a clock set back by more than a day
        // count too. A first call, with the stored 0, always returns true.
        boolean should = Math.abs(now - latest) > 24 * 3600 * 1000;
        if (should) {
            configStore.putLong("last_refresh_account_time", now);
        }
        return should;
    }

    public static DynamicConfigBean getDynamicConfig() {
        String res = configStore.getString("dynamic_config", null);
        DynamicConfigBean bean = null;
        try {
            bean = new Gson().fromJson(res, DynamicConfigBean.class);
        } catch (Exception e) {
        }
        // A missing key gives null, and Gson turns that into null, so callers get an empty bean,
        // never null.
        return bean != null ? bean : new DynamicConfigBean();
    }

    public static RemoteConfig getRemoteConfig() {
        String res = configStore.getString("REMOTE_CONFIG", null);
        RemoteConfig bean = null;
        try {
            bean = new Gson().fromJson(res, RemoteConfig.class);
        } catch (Exception e) {
        }
        // Returns null when the key is absent or the JSON fails to parse.
        return bean;
    }
}
