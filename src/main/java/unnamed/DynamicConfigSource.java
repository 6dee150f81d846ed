/*
 * A shared source that runs once per subscription. execute() runs on whatever thread subscribes.
 * The data is emitted only when the body exists, has code 0 and has data. The stream always
 * completes, so subscribers never receive onError from this source.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.app.bean.TempResp;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 从服务器拉取动态配置（远程配置），成功时发出一次；失败时只记日志并结束（订阅方只处理结果）
 */
public final class DynamicConfigSource implements ObservableOnSubscribe<RemoteConfig> {
    public static final DynamicConfigSource INSTANCE = new DynamicConfigSource();

    @Override
    public final void subscribe(ObservableEmitter<RemoteConfig> emitter) throws Throwable {
        try {
            Response<TempResp<RemoteConfig>> response = ApiHolder.api.getAppConfig().execute();
            TempResp<RemoteConfig> body = response.body();
            // Every failed check is handled the same way and only logged with response.code(); for
            // example, code 1 with data present still emits nothing.
            if (body == null || body.getCode() != 0 || body.getData() == null) {
                Logger.error("get app config fail " + response.code());
            } else {
                emitter.onNext(body.getData());
            }
        } catch (Exception e) {
            Logger.error("get app config err:" + e.getMessage());
        }
        // Reached after success, failure and exception alike.
        emitter.onComplete();
    }
}
