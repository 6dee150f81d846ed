/*
 * Shows the logged-in account on the profile page. A null AccountInfo resets the page to its
 * logged-out state, while an account shows its nick, user id and VIP state and reveals the binding
 * entries.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.databinding.FragmentMainProfileBinding;
import com.jalnezo.proto.PbData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * “我的”页显示登录的账号和会员状态；未登录时提示登录，绑定入口只对已登录账号显示
 */
public final class ProfileAccountObserver implements Observer<PbData.AccountInfo> {
    public final MainProfileFragment fragment;

    public ProfileAccountObserver(MainProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(PbData.AccountInfo accountInfo) {
        FragmentMainProfileBinding binding = fragment.binding;
        // The binding is null when the fragment's view is gone, so a late update is dropped.
        if (binding == null) {
            return;
        }
        // Logged out: the nick line asks the user to log in, and the user id, bind-phone,
        // third-party and renewal entries are hidden.
        if (accountInfo == null) {
            binding.nicknameTv.setText(R.string.profile_click_to_login);
            binding.userIdTv.setVisibility(View.GONE);
            binding.vipStateTv.setText(R.string.profile_not_vip);
            binding.bindPhoneLayout.setVisibility(View.GONE);
            binding.thirdPartyLayout.setVisibility(View.GONE);
            binding.renewalBtn.setVisibility(View.GONE);
            return;
        }
        // The nick falls back from getStrUserNick to getStrWxUserNick, then to
        // getStrHuaweiUserNick, whenever the previous one is null or empty.
        String nick = accountInfo.getStrUserNick();
        if (nick == null || nick.isEmpty()) {
            nick = accountInfo.getStrWxUserNick();
        }
        if (nick == null || nick.isEmpty()) {
            nick = accountInfo.getStrHuaweiUserNick();
        }
        binding.nicknameTv.setText(nick);
        binding.userIdTv.setVisibility(View.VISIBLE);
        binding.userIdTv.setText(fragment.getString(R.string.profile_user_id_format, accountInfo.getUserId()));
        long expiry = accountInfo.getInt64VipExpiryDate();
        // The expiry is compared with the current time in milliseconds. A future expiry shows its
        // date as yyyy-MM-dd with the renewal button; a past or zero expiry shows not-VIP.
        if (expiry > System.currentTimeMillis()) {
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(expiry));
            binding.vipStateTv.setText(fragment.getString(R.string.profile_vip_expiry_format, date));
            binding.renewalBtn.setVisibility(View.VISIBLE);
        } else {
            binding.vipStateTv.setText(R.string.profile_not_vip);
            binding.renewalBtn.setVisibility(View.GONE);
        }
        // The binding entries are shown for every logged-in account, whatever its VIP state.
        binding.bindPhoneLayout.setVisibility(View.VISIBLE);
        binding.thirdPartyLayout.setVisibility(View.VISIBLE);
    }
}
