/*
 * Holds two observable values: the remote config, which listener updates each time a config
 * arrives, and the double-click state, which listener leaves alone.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;

/**
 * 应用范围的配置 ViewModel：远程配置（首页内容）和双击设置的状态
 */
public class ConfigConsumer extends BaseViewModel {
    public final MutableData<RemoteConfig> liveData = new MutableData<>();
    public final MutableData<Boolean> doubleClickState = new MutableData<>();

    /**
     * 配置加载完成（本地缓存、内置配置或服务器）时调用，可在任意线程
     */
    public final ConfigListener listener = new ConfigListener() {
        @Override
        public void onConfigLoaded(RemoteConfig config) {
            liveData.update(config);
        }
    };

    public interface ConfigListener {
        void onConfigLoaded(RemoteConfig config);
    }
}
