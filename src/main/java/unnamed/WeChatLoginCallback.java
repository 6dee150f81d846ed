/*
 * Handles the WeChat authorization result for binding. A failure shows WeChat's error text. A
 * success passes the code to the application-wide LoginViewModel, and the message of its login
 * result is shown as a toast.
 */
package unnamed;

import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.xxxlin.core.utils.ToastUtils;

/**
 * WeChat's answer to the profile's "bind WeChat": the authorization code binds the WeChat account
 * to the signed-in user; the server's message is shown.
 */
public class WeChatLoginCallback implements WXEntryActivity.AuthCallback {
    /**
     * The profile page that asked (MainProfileFragment).
     */
    public final Fragment fragment;

    public WeChatLoginCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthResult(boolean success, String code, String errStr) {
        if (!success) {
            ToastUtils.show(errStr, Toast.LENGTH_SHORT);
            return;
        }
        // The view model is taken from the application instance, so the same one is shared with
        // other callers of BaseApp.
        LoginViewModel viewModel = BaseApp.instance.getViewModel(LoginViewModel.class);
        viewModel.loginWx(code, true, new LoginService.LoginCallback() {
            @Override
            public void onLoginResult(boolean ok, Throwable error, String msg) {
                // The message is shown whether or not ok is true.
                ToastUtils.show(msg, Toast.LENGTH_SHORT);
            }
        });
    }
}
