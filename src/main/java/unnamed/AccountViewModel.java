/*
 * Keeps the signed-in account as a PbData.AccountInfo message in accountHolder, which getNick,
 * getToken, loadAccount, logout and refreshAccount read or replace. loadAccount rebuilds it from
 * the bytes RaccoonComm keeps. refreshAccount fetches fresh data through ApiHolder.api, saves it
 * back through RaccoonComm and broadcasts it to widgets. logout clears both the stored copy and
 * the holder, then tells widgets. refreshAccount needs a token, so the holder must already have
 * been filled by loadAccount or an earlier refresh; otherwise it can only ask the user to log in.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.xxxlin.core.utils.ToastUtils;

public class AccountViewModel  extends BaseViewModel {
    /**
     * Null means no account is loaded; inside this class only loadAccount, logout and
     * refreshAccount write it.
     */
    public MutableData<PbData.AccountInfo> accountHolder = new MutableData<>(null);

    public String getNick() {
        PbData.AccountInfo accountInfo = accountHolder.getValue();
        // Returns "" both when no account is loaded and when the nick is empty, so callers cannot
        // tell the two apart.
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getStrUserNick())) {
            return accountInfo.getStrUserNick();
        }
        return "";
    }

    public String getToken() {
        PbData.AccountInfo accountInfo = accountHolder.getValue();
        // An empty result is what refreshAccount treats as not logged in; it covers both a null
        // account and an empty token field.
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getStrToken())) {
            return accountInfo.getStrToken();
        }
        return "";
    }

    public final void loadAccount() {
        // The stored account comes back as serialized protobuf bytes; null means nothing was
        // saved.
        byte[] accountBytes = RaccoonComm.getAccount();
        PbData.AccountInfo accountInfo = null;
        if (accountBytes != null) {
            try {
                accountInfo = PbData.AccountInfo.parseFrom(accountBytes);
            } catch (InvalidProtocolBufferException e) {
                // A corrupt record is only logged; accountInfo stays null, so the holder is
                // cleared as if no account existed.
                e.printStackTrace();
            }
        }
        // Runs on every path, so a missing or unparseable record replaces any account already in
        // the holder with null.
        accountHolder.setValue(accountInfo);
    }

    public void logout() {
        RaccoonComm.logout();
        accountHolder.setValue(null);

        // Widgets get ACTION_LOGOUT with an empty Bundle; the action name is the whole message.
        AppWidgetCenter.instance.dispatchWidgetMessage("ACTION_LOGOUT", new Bundle());
    }

    /**
     * A paid order has changed the account on the server: it is fetched again.
     */
    public void setPurchased(boolean purchased) {
        // False is ignored; on true the account is refetched with showToast set, so the user sees
        // the server's message.
        if (purchased) {
            refreshAccount(true);
        }
    }

    /**
     * showToast gates every toast below; the log line calls it force.
     */
    public void refreshAccount(final boolean showToast) {
        Logger.log("refreshAccount force=" + showToast);
        // Without a token no request is sent: with showToast the user is asked to log in,
        // otherwise nothing happens.
        if (TextUtils.isEmpty(getToken())) {
            Logger.log("refreshAccount token is null");
            if (showToast) {
                ToastUtils.show(R.string.please_login);
            }
        } else {
            // The result is handled in the callback below and is not returned here, so the holder
            // only changes once onResponse runs.
            ApiHolder.api.getNewUserInfo().enqueue(new Callback<LoginResp>() {

                @Override
                public void onResponse(ApiCall<LoginResp> call, Response<LoginResp> resp) {
                    // Only an HTTP 200 with a body is parsed; any other response just shows the
                    // response's text when showToast is set.
                    if (resp.code() == 200 && resp.body != null) {
                        LoginResp loginResp = (LoginResp) resp.body;
                        // The body's own code decides the outcome: 0 is success, 9 logs the user
                        // out, and any other code changes nothing apart from the toast after the
                        // switch.
                        switch (loginResp.getCode()) {
                            case 0: {
                                LoginResp.DataBean result = loginResp.getData();
                                String userNick = result.getUserNick();
                                String userPhone = result.getUserPhone();
                                String wxHeadImgUrl = result.getWxHeadImgUrl();
                                String wxUserNick = result.getWxUserNick();
                                String huaweiUserNick = result.getHuaweiUserNick();
                                String huaweiHeadImgUrl = result.getHuaweiHeadImgUrl();
                                // Null strings from the server become "" because protobuf builder
                                // setters throw on null. The last-refresh time comes from the
                                // local clock, not from the server.
                                PbData.AccountInfo accountInfo = PbData.AccountInfo.newBuilder()
                                        .setStrToken(result.getToken())
                                        .setUserId(result.getUserId())
                                        .setStrUserNick(userNick == null ? "" : userNick)
                                        .setStrUserPhone(userPhone == null ? "" : userPhone)
                                        .setStrWxHeadImgUrl(wxHeadImgUrl == null ? "" : wxHeadImgUrl)
                                        .setStrWxUserNick(wxUserNick == null ? "" : wxUserNick)
                                        .setStrHuaweiUserNick(huaweiUserNick == null ? "" : huaweiUserNick)
                                        .setStrHuaweiHeadImgUrl(huaweiHeadImgUrl == null ? "" : huaweiHeadImgUrl)
                                        .setInt64VipExpiryDate(result.getVipExpiryDate())
                                        .setInt64CreateTime(result.getCreateTime())
                                        .setInt64LastRefreshTime(System.currentTimeMillis())
                                        .build();
                                // Saved before the holder is set, so a later loadAccount restores
                                // this same message.
                                RaccoonComm.saveAccount(accountInfo.toByteArray());
                                accountHolder.setValue(accountInfo);
                                if (showToast) {
                                    ToastUtils.show(loginResp.getMsg(), Toast.LENGTH_SHORT);
                                }
                                Bundle bundle = new Bundle();
                                // Widgets receive the whole new account under the "_data" key with
                                // ACTION_REFRESH_ACCOUNT.
                                bundle.putSerializable("_data", accountInfo);
                                AppWidgetCenter.instance.dispatchWidgetMessage("ACTION_REFRESH_ACCOUNT", bundle);
                                break;
                            }
                            // Code 9 clears the local account through logout, exactly as a user
                            // logout does, including the ACTION_LOGOUT broadcast.
                            case 9:
                                logout();
                                if (showToast) {
                                    ToastUtils.show(loginResp.getMsg(), Toast.LENGTH_SHORT);
                                }
                                break;
                        }
                        if (showToast) {
                            ToastUtils.show(loginResp.getMsg(), Toast.LENGTH_SHORT);
                            return;
                        }
                        return;
                    }
                    if (showToast) {
                        ToastUtils.show(resp.toString(), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(ApiCall<LoginResp> call, Throwable throwable) {
                    // A failed call leaves the stored and held account untouched; only the
                    // throwable's message is shown, and only with showToast.
                    if (showToast) {
                        ToastUtils.show(throwable.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            });
        }
    }
}
