/*
 * Shared pipeline for every login and bind request. The request runs on the IO scheduler, and
 * checkReply turns a bad reply into an error. The result is then delivered on the main thread to a
 * LoginResultObserver that holds the view model and the callback.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.LoginResp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs the login and bind requests: a reply with code 0 carries the account, which
 * LoginResultObserver stores; any other reply fails with the server's message.
 */
public class LoginService {

    public interface LoginCallback {
        void onLoginResult(boolean success, Throwable error, String msg);
    }

    public static void login(LoginViewModel viewModel, Observable<Response<LoginResp>> request, LoginCallback callback) {
        request.subscribeOn(Schedulers.io())
                .map(LoginService::checkReply)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResultObserver(viewModel, callback));
    }

    /**
     * Only an exact 200 with a body passes the first check, so 201 or 204 fail with the HTTP
     * message. Then a body code other than 0, or missing data, fails with the server's msg.
     */
    static LoginResp checkReply(Response<LoginResp> response) {
        LoginResp body = response.body;
        if (response.code() != 200 || body == null) {
            // A throw inside map makes RxJava send onError, so every failure reaches the
            // observer's error path.
            throw new RuntimeException(response.message());
        }
        if (body.getCode() != 0 || body.getData() == null) {
            throw new RuntimeException(body.getMsg());
        }
        return body;
    }
}
