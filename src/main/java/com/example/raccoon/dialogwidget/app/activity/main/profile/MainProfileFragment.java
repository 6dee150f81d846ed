/*
 * Runs the profile tab. One onClick handles taps on every row registered in initView and routes
 * them to screens, web pages, the share sheet, clipboard copies or confirmation dialogs. Binding a
 * third-party account goes through either WeChat's entry activity or the Huawei account sign-in.
 * The Huawei result returns in onActivityResult under request code 6201 and is posted to the
 * server with request(), and loadingDialog spans those two steps. observeViewModel feeds account
 * LiveData to ProfileAccountObserver and asks for an immediate account refresh.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AboutActivity;
import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingsActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentMainProfileBinding;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.feature.service.AuthService;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.HuaweiOAuthLoginReqBody;
import com.jalnezo.comm.widget.global.databinding.DialogCommAlertThirdPartyLayoutBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;

import unnamed.AccountViewModel;
import unnamed.ApiHolder;
import unnamed.AppUtils;
import unnamed.BindPhoneDialog;
import unnamed.CancelRefusalListener;
import unnamed.ExportLogsListener;
import unnamed.GoRatingListener;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.NetworkFragment;
import unnamed.ProfileAccountObserver;
import unnamed.SettingsLauncher;
import com.huawei.hmf.tasks.Task;
import unnamed.TextBuilder;
import unnamed.WeChatApiHolder;
import unnamed.WeChatLoginCallback;
import unnamed.WidgetClassResolver;

public class MainProfileFragment extends NetworkFragment<FragmentMainProfileBinding> implements View.OnClickListener {

    public static final int ZERO_INDEX = 0;

    @Override
    public void initView() {
        binding.profileAccountLayout.setOnClickListener(this);
        binding.bindPhoneLayout.setOnClickListener(this);
        binding.thirdPartyLayout.setOnClickListener(this);
        binding.settingImg.setOnClickListener(this);
        binding.profileAccountLayout.setOnClickListener(this);
        binding.foreverBootCloseImg.setOnClickListener(this);
        binding.renewalBtn.setOnClickListener(this);
        binding.readVipFeatDocLayout.setOnClickListener(this);
        binding.faqLayout.setOnClickListener(this);
        binding.shareAppLayout.setOnClickListener(this);
        binding.gradeLayout.setOnClickListener(this);
        binding.aboutLayout.setOnClickListener(this);
        binding.forceRefreshLayout.setOnClickListener(this);
        binding.feedbackQqGroupLayout.setOnClickListener(this);
        binding.friendQqGroupLayout.setOnClickListener(this);
        binding.wxMpLayout.setOnClickListener(this);
        binding.debugLogLayout.setOnClickListener(this);
        binding.goToSeeSeeBtn.setOnClickListener(this);
        binding.purchaseLayout.setOnClickListener(this);
        binding.foreverBootEntryTv.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6201 matches the code used to launch the Huawei sign-in intent in the third-party
        // dialog. The loading dialog shown at that launch is dismissed before the result is
        // checked, so it closes on success and failure alike.
        if (requestCode == 6201) {
            loadingDialog.dialog.dismiss();

            // The returned intent is parsed into a Task. On success, the authorization code
            // requested through setAuthorizationCode in the sign-in params is wrapped in a
            // HuaweiOAuthLoginReqBody and sent to bindHuaweiAccount.
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                AuthAccount authAccount = authAccountTask.getResult();
                HuaweiOAuthLoginReqBody reqBody = new HuaweiOAuthLoginReqBody()
                        .setCode(authAccount.getAuthorizationCode());
                request(ApiHolder.api.bindHuaweiAccount(reqBody), new RequestCallback() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onResult(boolean isSuccess, Throwable throwable, String msg) {
                        ToastUtils.show(msg, Toast.LENGTH_SHORT);
                    }
                });
            } else {
                // On a failed sign-in, the exception's message fills the placeholder in the
                // localized format string.
                String errorTip = String.format(Locale.getDefault(), getString(R.string.call_huawei_login_fail_format), authAccountTask.getException().getMessage());
                ToastUtils.show(errorTip, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Set only when the Huawei sign-in is launched, and dismissed in onActivityResult for request
     * code 6201.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onClick(android.view.View view) {

        // Views are compared by reference, and only the first matching branch runs. A view not
        // listed here is ignored.
        FragmentMainProfileBinding binding = this.binding;
        if (view == binding.settingImg) {
            startActivity(new Intent(getContext(), SettingsActivity.class));
        } else if (view == binding.bindPhoneLayout) {
            new BindPhoneDialog(getContext()).show();
        } else if (view == binding.thirdPartyLayout) {
            // The third-party layout replaces the dialog's default content. Clearing contentLayout
            // first keeps the stock content from showing alongside the WeChat and Huawei icons.
            DialogCommAlertThirdPartyLayoutBinding bind = DialogCommAlertThirdPartyLayoutBinding.inflate(LayoutInflater.from(getContext()));

            CommAlertDialog thirdPartyDialog = new CommAlertDialog(getContext());
            thirdPartyDialog.alertDialog.setCancelable(true);
            thirdPartyDialog.setTitle2(R.string.bind_third_party_account);
            LinearLayout root = bind.getRoot();
            thirdPartyDialog.binding.contentLayout.removeAllViews();
            thirdPartyDialog.binding.contentLayout.addView(root);
            thirdPartyDialog.alertDialog.show();

            bind.bindWxImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without WeChat installed, the user gets a toast instead of the login screen.
                    // The chooser dialog closes in both cases.
                    if (!WeChatApiHolder.getApi(getContext()).isWXAppInstalled()) {
                        ToastUtils.show(R.string.not_install_wechat_tip);
                    } else {
                        WXEntryActivity.launch(getContext(), new WeChatLoginCallback(MainProfileFragment.this));
                    }
                    thirdPartyDialog.alertDialog.dismiss();
                }
            });
            bind.bindHuaweiImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds sign-in params that ask for an authorization code, then launches the
                    // sign-in from the host activity under 6201. The loading dialog stays up until
                    // the result is handled.
                    AuthService authService = AccountAuthManager.getService(getActivity(),
                            new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                                    .setAuthorizationCode().createParams());

                    getActivity().startActivityForResult(authService.getSignInIntent(), 6201);
                    loadingDialog = new LoadingDialog(getContext());
                    loadingDialog.dialog.show();
                    thirdPartyDialog.alertDialog.dismiss();
                }
            });
        } else if (view == binding.profileAccountLayout) {
            // hasConfig decides the target: without it the tap opens login, and with it the tap
            // opens account settings.
            if (!BaseApp.instance.hasConfig()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                startActivity(new Intent(getContext(), AccountSettingsActivity.class));
            }
        } else if (view == binding.foreverBootCloseImg) {
            // Hides the banner only in the current view; nothing here records the choice.
            binding.foreverBootLayout.setVisibility(android.view.View.GONE);
        } else if (view == binding.renewalBtn) {
            startActivity(new Intent(getContext(), PurchaseActivity.class));
        } else if (view == binding.readVipFeatDocLayout) {
            SettingsLauncher.openUrl(getContext(), "https://support.example/products/app/blog/vip-features");
        } else if (view == binding.faqLayout) {
            SettingsLauncher.openUrl(getContext(), "https://support.example/product/app/faqs-more");
        } else if (view == binding.shareAppLayout) {
            // Sends a plain-text ACTION_SEND through a chooser, with the app name as both the
            // subject and the chooser title.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_txt));
            startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
        } else if (view == binding.gradeLayout) {
            // The rating dialog stacks its buttons vertically: a solid white-text button leading
            // to rating, then a transparent refusal button. The refusal button is made visible and
            // given the primary color by hand through the dialog's binding.
            CommAlertDialog dialog = new CommAlertDialog(getContext());
            dialog.setTitle(R.string.five_star_praise);
            dialog.setMessage(R.string.five_star_praise_tip);
            dialog.setButtonOrientation(LinearLayout.VERTICAL);
            dialog.setFirstButtonTextColor(Color.WHITE);
            dialog.setFirstButtonStyle(CommAlertDialog.BtnStyle.SOLID);
            dialog.setFirstButton(R.string.go_to_rating, new GoRatingListener(this));

            int primaryColor = getContext().getColor(R.color.colorPrimary);
            dialog.binding.secondlyBtn.setVisibility(View.VISIBLE);
            dialog.binding.secondlyBtn.setTextColor(primaryColor);
            dialog.setSecondButtonStyle(CommAlertDialog.BtnStyle.TRANSPARENT);
            dialog.setSecondButton(R.string.cruel_refusal, CancelRefusalListener.INSTANCE);
            dialog.alertDialog.show();
        } else if (view == binding.aboutLayout) {
            startActivity(new Intent(getContext(), AboutActivity.class));
        } else if (view == binding.forceRefreshLayout) {

            // The first button only dismisses the dialog. The second hands off to
            // onRefreshConfirm, which also dismisses it.
            CommAlertDialog dialog = new CommAlertDialog(getContext());
            dialog.setTitle(getString(R.string.force_update_widget));
            dialog.setMessage(R.string.force_update_widget_tips);
            dialog.setMessageGravity(Gravity.START);
            dialog.setFirstButtonListener(new CommAlertDialog.DialogClickListener() {
                @Override
                public void onClick(CommAlertDialog dialog, View view) {
                    dialog.alertDialog.dismiss();
                }
            });
            dialog.setSecondButtonText(getString(R.string.refresh));
            dialog.setSecondButtonListener((dialog2, view2)-> {
                onRefreshConfirm(dialog2, view2);

            });
            dialog.alertDialog.show();
        } else if (view == binding.feedbackQqGroupLayout) {
            // If tryJoinQqGroup reports failure, the group number is copied to the clipboard with
            // a toast, so the user can still join by hand. The friend-group branch below follows
            // the same fallback.
            if (!SettingsLauncher.tryJoinQqGroup(getContext(), getResources().getString(R.string.qq_feedback_group))) {
                AppUtils.copyToClipboard(getContext(), getResources().getString(R.string.qq_feedback_group));
                ToastUtils.show(getString(R.string.copy_feedback_qq_group_txt), Toast.LENGTH_SHORT);
            }
        } else if (view == binding.friendQqGroupLayout) {
            if (!SettingsLauncher.tryJoinQqGroup(getContext(), getResources().getString(R.string.qq_group))) {
                AppUtils.copyToClipboard(getContext(), getResources().getString(R.string.qq_group));
                ToastUtils.show(getString(R.string.copy_friend_qq_group), Toast.LENGTH_SHORT);
            }
        } else if (view == binding.wxMpLayout) {
            // Copies the app name string to the clipboard and confirms with a short toast.
            AppUtils.copyToClipboard(getContext(), getString(R.string.app_name));
            ToastUtils.show(getString(R.string.copyed), Toast.LENGTH_SHORT);
        } else if (view == binding.debugLogLayout) {
            // This dialog can be closed with back or by touching outside it. Its second button
            // runs ExportLogsListener.
            CommAlertDialog dialog = new CommAlertDialog(getContext());
            dialog.setTitle(R.string.tips);
            dialog.setMessage2(R.string.send_log_fix_bug);
            dialog.setMessageGravity(Gravity.CENTER);
            dialog.alertDialog.setCancelable(true);
            dialog.alertDialog.setCanceledOnTouchOutside(true);
            dialog.setSecondButtonText(getString(R.string.refresh));
            dialog.setSecondButton(R.string.export_logs, new ExportLogsListener(this));
            dialog.alertDialog.show();
        } else if (view == binding.goToSeeSeeBtn) {
            // This entry, like the renewal button and the two entries below, opens
            // PurchaseActivity.
            startActivity(new Intent(getContext(), PurchaseActivity.class));
        } else if (view == binding.purchaseLayout) {
            startActivity(new Intent(getContext(), PurchaseActivity.class));
        } else if (view == binding.foreverBootEntryTv) {
            startActivity(new Intent(getContext(), PurchaseActivity.class));
        }
    }

    /**
     * Tries to rebind the service and toasts success. On any exception it logs the error and falls
     * back to WidgetClassResolver.rebind. The dialog is dismissed after either path.
     */
    private void onRefreshConfirm(CommAlertDialog dialog, View view) {
        try {
            UsageStatsUtils.rebindService();
            showToast(R.string.force_refresh_success_tips);
        } catch (Exception e) {
            Logger.error(TextBuilder.errorBuilder(e, "rebind service err:").append(e.getMessage()).toString());
            // 重绑
            WidgetClassResolver.rebind();
        }
        dialog.alertDialog.dismiss();
    }

    @Override
    public void observeViewModel() {
        AccountViewModel viewModel = getViewModel(AccountViewModel.class);
        // Observing on the view lifecycle limits updates to while the view exists.
        // refreshAccount(true) starts a load right away, so the observer receives current account
        // data.
        viewModel.accountHolder.observe(getViewLifecycleOwner(), new ProfileAccountObserver(this));
        viewModel.refreshAccount(true);
    }
}
