/*
 * Observable source that fetches the app config synchronously, on whatever thread subscribes, and
 * emits the version it contains. A missing body or a nonzero code ends in an error. A config
 * without a version completes with no item, and any thrown exception becomes an error.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.app.bean.TempResp;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 从服务器的应用配置读取最新版本信息；配置中没有版本信息时不发出
 */
public final class VersionSource implements ObservableOnSubscribe<VersionMeta> {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final VersionSource INSTANCE = new VersionSource();

    @Override
    public void subscribe(ObservableEmitter<VersionMeta> emitter) {
        try {
            Response<TempResp<RemoteConfig>> response = ApiHolder.api.getAppConfig().execute();
            TempResp<RemoteConfig> body = response.body();
            if (body == null || body.getCode() != 0) {
                // tryOnError skips the global error handler when the subscriber is already gone;
                // the return keeps onComplete from following the error.
                emitter.tryOnError(new IllegalStateException("get version fail"));
                return;
            }
            if (body.getData() != null && body.getData().version != null) {
                emitter.onNext(body.getData().version);
            }
            emitter.onComplete();
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
