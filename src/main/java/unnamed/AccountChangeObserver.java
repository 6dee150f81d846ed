/*
 * Redraws one of two screens whenever the observed account value changes; the constructor decides
 * which screen. onChanged passes the new value and that screen's binding to a show method. Each
 * show method treats null as the signed-out state and otherwise fills the views from the account
 * fields.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingsActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityPurchaseBinding;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsAccountBinding;
import com.jalnezo.proto.PbData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the signed-in account on the purchase screen (name and VIP state) or on the account
 * settings screen (nick, phone, user id). A null account shows as not logged in.
 */
public class AccountChangeObserver implements Observer<PbData.AccountInfo> {
    /**
     * Exactly one of these is non-null; onChanged checks purchaseActivity first and otherwise uses
     * settingsActivity.
     */
    public final PurchaseActivity purchaseActivity;
    public final AccountSettingsActivity settingsActivity;

    public AccountChangeObserver(PurchaseActivity activity) {
        this.purchaseActivity = activity;
        this.settingsActivity = null;
    }

    public AccountChangeObserver(AccountSettingsActivity activity) {
        this.purchaseActivity = null;
        this.settingsActivity = activity;
    }

    @Override
    public void onChanged(PbData.AccountInfo accountInfo) {
        // The binding is read on every change, so it must already be set when the first value
        // arrives.
        if (purchaseActivity != null) {
            showOnPurchase(purchaseActivity.binding, accountInfo);
        } else {
            showOnSettings(settingsActivity.binding, accountInfo);
        }
    }

    private void showOnPurchase(ActivityPurchaseBinding binding, PbData.AccountInfo accountInfo) {
        if (accountInfo == null) {
            binding.profileNameTv.setText(R.string.account_not_login);
            binding.levelTipTv.setText(R.string.please_login);
            binding.profileInsigniaImg.setVisibility(View.GONE);
            return;
        }
        binding.profileNameTv.setText(accountInfo.getStrUserNick());
        // The expiry is treated as milliseconds since the epoch, and one formatted date serves
        // both the active text and the expired text.
        long expiry = accountInfo.getInt64VipExpiryDate();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(expiry));
        // There are three cases: a time after now shows active VIP with the insignia, a past
        // positive time shows the expired text with that date, and 0 or below shows not VIP. For
        // example, an expiry one day old gives the expired text with yesterday's date.
        if (expiry > System.currentTimeMillis()) {
            binding.levelTipTv.setText(purchaseActivity.getString(R.string.account_vip_expiry_format, date));
            binding.profileInsigniaImg.setImageResource(R.drawable.ic_forever_vip_insignia);
            binding.profileInsigniaImg.setVisibility(View.VISIBLE);
        } else {
            String tip = expiry > 0
                    ? purchaseActivity.getString(R.string.account_vip_expired_format, date)
                    : purchaseActivity.getString(R.string.account_not_vip);
            binding.levelTipTv.setText(tip);
            binding.profileInsigniaImg.setVisibility(View.GONE);
        }
    }

    private void showOnSettings(ActivitySettingsAccountBinding binding, PbData.AccountInfo accountInfo) {
        if (accountInfo == null) {
            binding.nickTv.setText(R.string.account_not_login);
            binding.phoneTv.setText("");
            binding.userIdTv.setText("");
            return;
        }
        binding.nickTv.setText(accountInfo.getStrUserNick());
        // A null phone also shows as empty text, because TextUtils.isEmpty treats null as empty.
        binding.phoneTv.setText(TextUtils.isEmpty(accountInfo.getStrUserPhone()) ? "" : accountInfo.getStrUserPhone());
        binding.userIdTv.setText(String.valueOf(accountInfo.getUserId()));
    }
}
