/*
 * Sign-in screen built on a view binding. initView wires five controls to onClick, which
 * dispatches by comparing the clicked view. Each path ends in a LoginViewModel call, with isBind()
 * choosing sign-in or bind, and the fragment itself receives the outcome as LoginCallback. The
 * phone path has three steps: sendCode, then showCodeDialog on success, then loginByCode. getZone
 * and getPhone are read again at each step, so edits made in between take effect. The Huawei path
 * leaves through an activity result and comes back in onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginHomeBinding;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

/**
 * Sign-in by phone code, WeChat or Huawei ID. The phone gets a code from the server, which the user
 * types into the code dialog; the reply's account is stored and the screen closes. BindFragment
 * does the same to add the phone or account to the signed-in user.
 */
public class LoginHomeFragment extends BaseBindingFragment<FragmentLoginHomeBinding>
        implements View.OnClickListener, LoginService.LoginCallback {

    /**
     * Request code that onActivityResult matches to pick out the Huawei sign-in result from other
     * results.
     */
    public static final int REQUEST_HUAWEI_SIGN_IN = 6202;

    /**
     * Set in initView; the click and result handlers assume it is already there.
     */
    public LoginViewModel loginViewModel;

    /**
     * False: sign in. BindFragment: add to the signed-in user.
     */
    public boolean isBind() {
        // Every request and the code dialog's button text follow this value, so overriding it
        // switches the whole screen to binding.
        return false;
    }

    @Override
    public void initView() {
        // The view model must exist before any listener can fire, so it is fetched ahead of the
        // wiring.
        loginViewModel = getViewModel(LoginViewModel.class);
        binding.clearPhoneBtn.setOnClickListener(this);
        binding.nextStepBtn.setOnClickListener(this);
        binding.wxLoginImg.setOnClickListener(this);
        binding.huaweiLoginImg.setOnClickListener(this);
        binding.areaWrap.setOnClickListener(this);
    }

    public String getZone() {
        // Strips the plus sign from the area label, so "+44" becomes "44".
        return binding.areaTv.getText().toString().replace("+", "").trim();
    }

    public String getPhone() {
        // Trimmed, so input made only of spaces counts as empty.
        return binding.phoneEt.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.clearPhoneBtn) {
            binding.phoneEt.setText("");
        } else if (v == binding.nextStepBtn) {
            // A blank phone is rejected here with a hint, and no request is sent.
            if (TextUtils.isEmpty(getPhone())) {
                ToastUtils.show(R.string.login_phone_hint);
                return;
            }
            loginViewModel.sendCode(getZone(), getPhone(), isBind(), new LoginService.LoginCallback() {
                @Override
                public void onLoginResult(boolean success, Throwable error, String msg) {
                    // The server's message is shown whatever the result; the code dialog opens
                    // only when sending succeeded.
                    ToastUtils.show(msg, Toast.LENGTH_SHORT);
                    if (success) {
                        showCodeDialog();
                    }
                }
            });
        } else if (v == binding.wxLoginImg) {
            // launch is tried only when the app is installed; if the app is missing or launch
            // returns false, the not-installed tip is shown.
            if (!WeChatApiHolder.getApi(getContext()).isWXAppInstalled()
                    || !WXEntryActivity.launch(getContext(), new WXEntryActivity.AuthCallback() {
                        @Override
                        public void onAuthResult(boolean success, String code, String errStr) {
                            if (success) {
                                // The authorization code is passed to the view model, and the
                                // final result comes back to this fragment's onLoginResult.
                                loginViewModel.loginWx(code, isBind(), LoginHomeFragment.this);
                            } else {
                                ToastUtils.show(errStr, Toast.LENGTH_SHORT);
                            }
                        }
                    })) {
                ToastUtils.show(R.string.not_install_wechat_tip);
            }
        } else if (v == binding.areaWrap) {
            AreaPickerDialog dialog = new AreaPickerDialog(getContext());
            dialog.callback = new AreaNameConsumer(this, dialog);
            dialog.show();
        } else if (v == binding.huaweiLoginImg) {
            // Started from the activity, which hands every result on to its fragments.
            getActivity().startActivityForResult(AccountAuthManager.getService(getActivity(),
                    new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                            .setAuthorizationCode().createParams()).getSignInIntent(), REQUEST_HUAWEI_SIGN_IN);
        }
    }

    /**
     * The code the server sent to the phone is typed here; an empty code is not sent.
     */
    public void showCodeDialog() {
        final CommAlertDialog dialog = new CommAlertDialog(getContext());
        dialog.setTitle2(R.string.login_input_code);
        dialog.setInputVisible(true);
        dialog.setFirstButtonText(R.string.cancel);
        dialog.setFirstButtonListener(CancelClickListener.INSTANCE);
        dialog.setSecondButtonText(isBind() ? R.string.login_bind : R.string.login_login);
        dialog.setSecondButtonListener(new CommAlertDialog.DialogClickListener() {
            @Override
            public void onClick(CommAlertDialog d, View view) {
                // Reads the input from the outer dialog reference rather than from the d
                // parameter.
                String code = dialog.binding.txtEt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(R.string.login_input_code);
                    return;
                }
                // The dialog closes only after a code was typed; an empty code keeps it open for
                // another try.
                dialog.dialog.dismiss();
                loginViewModel.loginByCode(getZone(), getPhone(), code, isBind(), LoginHomeFragment.this);
            }
        });
        dialog.dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HUAWEI_SIGN_IN) {
            Task<AuthAccount> task = AccountAuthManager.parseAuthResultFromIntent(data);
            // On failure no request is sent, and the exception's message is shown instead.
            if (task.isSuccessful()) {
                loginViewModel.loginHuawei(task.getResult().getAuthorizationCode(), isBind(), this);
            } else {
                ToastUtils.show(task.getException().getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * The end of a login or bind: the message is shown, and on success the screen closes.
     */
    @Override
    public void onLoginResult(boolean success, Throwable error, String msg) {
        ToastUtils.show(msg, Toast.LENGTH_SHORT);
        // getActivity() can be null if the fragment is detached when the reply arrives, and
        // finishing is skipped then.
        if (success && getActivity() != null) {
            getActivity().finish();
        }
    }
}
