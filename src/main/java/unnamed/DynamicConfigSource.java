package unnamed;

import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.app.bean.TempResp;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 从服务器拉取动态配置（远程配置），成功时发出一次并结束，失败时发出错误
 */
public final class DynamicConfigSource implements ObservableOnSubscribe<RemoteConfig> {
    public static final DynamicConfigSource INSTANCE = new DynamicConfigSource();

    @Override
    public final void subscribe(ObservableEmitter<RemoteConfig> emitter) throws Throwable {
        try {
            Response<TempResp<RemoteConfig>> response = ApiHolder.api.getAppConfig().execute();
            TempResp<RemoteConfig> body = response.body();
            if (body == null || body.getCode() != 0 || body.getData() == null) {
                emitter.tryOnError(new IllegalStateException("get app config fail"));
                return;
            }
            emitter.onNext(body.getData());
            emitter.onComplete();
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
