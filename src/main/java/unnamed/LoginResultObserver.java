/*
 * Receives the result of a login request as an RxJava Observer and turns a successful response
 * into stored account state. onNext converts the LoginResp payload into a protobuf AccountInfo,
 * saves it natively, updates the shared AccountViewModel, notifies widgets and then reports
 * success. onError reports failure with the exception and its message. Only the callback is kept
 * from the constructor arguments.
 */
package unnamed;

import android.os.Bundle;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class LoginResultObserver implements Observer<Object>
{
    public final LoginService.LoginCallback callback;

    public LoginResultObserver(LoginViewModel viewModel, LoginService.LoginCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onError(Throwable error)
    {
        error.printStackTrace();
        // The callback receives the throwable and its message, which may be null.
        callback.onLoginResult(false, error, error.getMessage());
    }

    @Override
    public void onNext(Object value)
    {
        LoginResp response = (LoginResp) value;
        LoginResp.DataBean data = response.getData();
        PbData.AccountInfo.Builder builder = PbData.AccountInfo.newBuilder();
        builder.setStrToken(data.getToken());
        builder.setUserId(data.getUserId());
        // Protobuf builder setters reject null, so each optional text field falls back to an empty
        // string.
        builder.setStrUserNick(data.getUserNick() == null ? "" : data.getUserNick());
        builder.setStrUserPhone(data.getUserPhone() == null ? "" : data.getUserPhone());
        builder.setStrWxHeadImgUrl(data.getWxHeadImgUrl() == null ? "" : data.getWxHeadImgUrl());
        builder.setStrWxUserNick(data.getWxUserNick() == null ? "" : data.getWxUserNick());
        builder.setStrHuaweiUserNick(data.getHuaweiUserNick() == null ? "" : data.getHuaweiUserNick());
        builder.setStrHuaweiHeadImgUrl(data.getHuaweiHeadImgUrl() == null ? "" : data.getHuaweiHeadImgUrl());
        builder.setInt64VipExpiryDate(data.getVipExpiryDate());
        builder.setInt64CreateTime(data.getCreateTime());
        // The refresh time is the local clock at the moment of login, in milliseconds, not a value
        // from the server.
        builder.setInt64LastRefreshTime(System.currentTimeMillis());

        PbData.AccountInfo accountInfo = builder.build();

        // Stored in the native layer first, then in the app's account view model.
        RaccoonComm.saveAccount(accountInfo.toByteArray());
        BaseApp.instance.getViewModel(AccountViewModel.class).accountHolder.update(accountInfo);

        // Widgets are notified only after both stores hold the new account, under action
        // ACTION_LOGIN with the account in the _data extra.
        Bundle extras = new Bundle();
        extras.putSerializable("_data", accountInfo);
        AppWidgetCenter.instance.dispatchWidgetMessage("ACTION_LOGIN", extras);
        // Success is reported last, with the server's message, so the caller only hears of the
        // login once the account is already saved.
        callback.onLoginResult(true, null, response.getMsg());
    }

    @Override
    public void onSubscribe(Disposable handle)
    {
    }
}
