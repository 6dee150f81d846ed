/*
 * Compression hook for the picture picker. It runs CompressOnSubscribe over the chosen media on
 * the computation scheduler, then reports back on the main thread. The callback receives the list
 * it was given, on completion or on error, so any results travel in the LocalMedia items
 * themselves.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnCallbackListener;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;

public class ImageCompressEngine implements CompressEngine {

    public final String cacheDir;
    public ImageCompressEngine(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    @Override
    public void onCompress(Context context, List<LocalMedia> list, OnCallbackListener<List<LocalMedia>> callback) {
        // The engine itself is passed to the source together with the list.
        CompressOnSubscribe source = new CompressOnSubscribe(this, list);
        new ObservableCreate<>(source).subscribeOn(SchedulerHolder.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object media) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩出错时仍回调，未压缩的图片保留原路径
                        callback.onCall(list);
                    }

                    @Override
                    public void onComplete() {
                        // 压缩后的地址回调
                        callback.onCall(list);
                    }
                });
    }
}
