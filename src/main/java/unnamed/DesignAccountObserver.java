/*
 * Reacts to every account update while a widget is being designed. It decides whether the tip bar
 * shows and, if it does, which text it shows and which screen its button opens. The check repeats
 * on each change, so logging in or buying membership with the screen open updates the bar.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.jalnezo.proto.PbData;

/**
 * 设计会员小部件时，按账号状态在顶部提示：未登录提示登录，非会员提示解锁会员，会员不提示
 */
public final class DesignAccountObserver implements Observer<PbData.AccountInfo> {
    public final WidgetDesignActivity activity;

    public DesignAccountObserver(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(PbData.AccountInfo accountInfo) {
        // No widget is set yet, so there is nothing to decide and the bar keeps its current state.
        if (activity.widgetEntry == null) {
            return;
        }
        boolean vipWidget = activity.widgetEntry.value.info.needVip;
        // Membership counts only while the expiry value is still ahead of
        // System.currentTimeMillis(); an expiry one millisecond in the past means not a member.
        boolean vip = accountInfo != null && accountInfo.getInt64VipExpiryDate() > System.currentTimeMillis();
        if (!vipWidget || vip) {
            activity.binding.loginTipsLayout.setVisibility(View.GONE);
            return;
        }
        activity.binding.loginTipsLayout.setVisibility(View.VISIBLE);
        // The close icon is hidden, so the tip cannot be closed while it applies.
        activity.binding.tipLayoutCloseImg.setVisibility(View.GONE);
        if (accountInfo == null) {
            activity.binding.featureTitleTv.setText(R.string.on_trial_widget_login_tips);
            activity.binding.loginGo.setText(R.string.go_login);
            activity.binding.loginGo.setOnClickListener(v ->
                    activity.startActivity(new Intent(activity, LoginActivity.class)));
        } else {
            activity.binding.featureTitleTv.setText(R.string.on_trial_widget_vip_tips);
            activity.binding.loginGo.setText(R.string.unlock_vip);
            activity.binding.loginGo.setOnClickListener(v ->
                    activity.startActivity(new Intent(activity, PurchaseActivity.class)));
        }
    }
}
