/*
 * Starts the sign-in requests for the login and bind screens and hands every outcome to a
 * LoginService.LoginCallback. sendCode calls the API directly through a Callback. The three login
 * methods only pick the request by bind, then leave running and checking it to LoginService.login,
 * passing this view model along. Each method has a login variant and a bind variant of the
 * request.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.HuaweiOAuthLoginReqBody;

/**
 * The sign-in requests of the login and bind screens. bind means the account is added to the
 * signed-in user instead of signing in.
 */
public class LoginViewModel extends BaseViewModel {

    /**
     * Asks the server to send a login code to the phone. The callback gets the server's message.
     */
    public void sendCode(String zone, String phone, boolean bind, final LoginService.LoginCallback callback) {
        // The first argument is "bind" or "login", matching the bind flag.
        ApiHolder.api.sendLoginCode(bind ? "bind" : "login", zone, phone).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(ApiCall<BaseResp> call, Response<BaseResp> response) {
                BaseResp body = response.body;
                // The code counts as sent only when HTTP succeeds and the body code is 0; the
                // body's message is passed either way.
                if (response.isSuccessful() && body != null) {
                    callback.onLoginResult(body.getCode() == 0, null, body.getMsg());
                } else {
                    // With no body or an HTTP failure, the status message is passed and error
                    // stays null.
                    callback.onLoginResult(false, null, response.message());
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResp> call, Throwable throwable) {
                // Transport failures also hand over the throwable itself.
                callback.onLoginResult(false, throwable, throwable.getMessage());
            }
        });
    }

    public void loginByCode(String zone, String phone, String code, boolean bind, LoginService.LoginCallback callback) {
        LoginService.login(this, bind
                ? ApiHolder.api.verifyBindPhoneCode(zone, phone, code)
                : ApiHolder.api.verifyLoginCode(zone, phone, code), callback);
    }

    public void loginWx(String code, boolean bind, LoginService.LoginCallback callback) {
        LoginService.login(this, bind ? ApiHolder.api.bindWx(code) : ApiHolder.api.loginWithWx(code), callback);
    }

    public void loginHuawei(String authorizationCode, boolean bind, LoginService.LoginCallback callback) {
        // The Huawei authorization code travels in a request body, while the WeChat code is passed
        // as a plain argument.
        HuaweiOAuthLoginReqBody body = new HuaweiOAuthLoginReqBody().setCode(authorizationCode);
        LoginService.login(this, bind ? ApiHolder.api.bindHuaweiAccount(body) : ApiHolder.api.loginWithHuawei(body), callback);
    }
}
