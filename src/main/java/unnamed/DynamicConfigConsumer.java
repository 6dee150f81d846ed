/*
 * Receives each fetched config. It stores the config as JSON together with the fetch time in
 * milliseconds, then passes it to the listener held by the given view model.
 */
package unnamed;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 保存拉取到的动态配置和拉取时间，并交给主界面的配置 ViewModel
 */
public final class DynamicConfigConsumer implements Consumer<RemoteConfig> {
    public final ConfigConsumer viewModel;

    public DynamicConfigConsumer(ConfigConsumer viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(RemoteConfig config) {
        // Saved before the listener runs, so the stored copy is current even if the listener
        // throws.
        AppConfig.configStore.putString("REMOTE_CONFIG", new Gson().toJson(config));
        AppConfig.configStore.putLong("SP_KEY_UPDATE_CONFIG_DATE", System.currentTimeMillis());
        viewModel.listener.onConfigLoaded(config);
    }
}
