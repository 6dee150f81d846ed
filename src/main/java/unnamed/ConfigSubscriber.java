/*
 * Only an HTTP success with a body whose code is 0 reaches resultLiveData. Every other path shows
 * one toast and leaves the list published last in place.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.xxxlin.core.utils.ToastUtils;

/**
 * Receives the goods list for the purchase screen and publishes it in the PayViewModel. A failed
 * request or a non-zero code only shows its message.
 */
public class ConfigSubscriber implements Callback<GoodsListRespBody> {
    public final PayViewModel payViewModel;

    public ConfigSubscriber(PayViewModel payViewModel) {
        this.payViewModel = payViewModel;
    }

    @Override
    public void onResponse(ApiCall<GoodsListRespBody> call, Response<GoodsListRespBody> response) {
        GoodsListRespBody body = response.body;
        if (response.isSuccessful() && body != null) {
            if (body.getCode() == 0) {
                payViewModel.resultLiveData.update(body);
            } else {
                // This toast shows the server's msg, while the outer else shows the HTTP status
                // message.
                ToastUtils.show(body.getMsg(), 0);
            }
        } else {
            ToastUtils.show(response.message(), 0);
        }
    }

    @Override
    public void onFailure(ApiCall<GoodsListRespBody> call, Throwable throwable) {
        ToastUtils.show(throwable.getMessage(), 0);
    }
}
