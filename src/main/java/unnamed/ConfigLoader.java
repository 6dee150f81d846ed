/*
 * Runnable that gets a RemoteConfig and passes it to the consumer's listener. It tries
 * AppConfig.getRemoteConfig() first, and when that gives null it parses app_config.json from the
 * app assets with Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.IOException;

public final class ConfigLoader implements Runnable {
    public final ConfigConsumer consumer;

    public ConfigLoader(ConfigConsumer configConsumer) {
        this.consumer = configConsumer;
    }

    @Override
    public final void run() {
        ConfigConsumer configConsumer = this.consumer;
        try {
            RemoteConfig config = AppConfig.getRemoteConfig();
            if (config == null) {
                // fall back to the config bundled in the assets
                String json = UsageStatsUtils.readString(UsageStatsUtils.getApp().getAssets().open("app_config.json"));
                config = new Gson().fromJson(json, RemoteConfig.class);
            }
            configConsumer.listener.onConfigLoaded(config);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.log("load config error " + e.getMessage());
        }
    }
}
