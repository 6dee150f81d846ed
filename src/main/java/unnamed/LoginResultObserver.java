package unnamed;

import android.os.Bundle;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

public class LoginResultObserver implements RequestObserver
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
        // The failure goes to the callback with the error's message, which may be null.
        error.printStackTrace();
        callback.onLoginResult(false, error, error.getMessage());
    }

    @Override
    public void onNext(Object value)
    {
        LoginResp response = (LoginResp) value;
        LoginResp.DataBean data = response.getData();
        PbData.AccountInfo.Builder builder = PbData.AccountInfo.newBuilder();
        // Token and user id are set as received; a null there makes the protobuf setter throw.
        builder.setToken(data.getToken());
        builder.setUserId(data.getUserId());
        // Protobuf setters reject null, so missing text fields are stored as empty strings.
        builder.setUserNick(data.getUserNick() == null ? "" : data.getUserNick());
        builder.setUserPhone(data.getUserPhone() == null ? "" : data.getUserPhone());
        builder.setWxHeadImgUrl(data.getWxHeadImgUrl() == null ? "" : data.getWxHeadImgUrl());
        builder.setWxUserNick(data.getWxUserNick() == null ? "" : data.getWxUserNick());
        builder.setHuaweiUserNick(data.getHuaweiUserNick() == null ? "" : data.getHuaweiUserNick());
        builder.setHuaweiHeadImgUrl(data.getHuaweiHeadImgUrl() == null ? "" : data.getHuaweiHeadImgUrl());
        // These fields are written directly instead of through setters, so onChanged follows each
        // write as the setters would.
        builder.vipExpiryDate = data.getVipExpiryDate();
        builder.onChanged();
        builder.createTime = data.getCreateTime();
        builder.onChanged();
        // The update time comes from the local clock, not from the response.
        builder.updateTime = System.currentTimeMillis();
        builder.onChanged();

        PbData.AccountInfo accountInfo = builder.build();

        // Stored in the native layer first, then in the account manager.
        RaccoonComm.saveAccount(accountInfo.toByteArray());
        BaseApp.instance.configService.accountManager.saveAccount(accountInfo);

        Bundle extras = new Bundle();
        // Widgets receive the new account under "_data" with ACTION_LOGIN before the caller learns
        // of the success.
        extras.putSerializable("_data", accountInfo);
        AppWidgetCenter.instance.dispatchWidgetMessage("ACTION_LOGIN", extras);
        callback.onLoginResult(true, null, response.getMsg());
    }

    @Override
    public void onSubscribe(SubscriptionHandle handle)
    {
    }
}
