/*
 * Shows the about screen. It sets a light status bar, fills in the version text and sends all row
 * and back-button clicks to one onClick. onClick compares the clicked view with the binding's
 * views and then does one of these: starts an update check with a toast, closes the screen, opens
 * the privacy policy or user agreement page in the built-in web activity, or opens the open-source
 * list.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityAboutAppBinding;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;

import unnamed.AppUpdateChecker;
import unnamed.StatusBarDarkModeHelper;
import unnamed.UpdateCallback;

public class AboutActivity extends BaseAppActivity<ActivityAboutAppBinding> implements View.OnClickListener {

    /**
     * One checker per activity instance, reused for every tap on the check-update row.
     */
    public final AppUpdateChecker updateChecker = new AppUpdateChecker();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);

        binding.backImg.setOnClickListener(this);

        // Fills the locale-formatted version label with a version string that is fixed in the
        // code, not read from the package.
        binding.versionInfoTv.setText(String.format(Locale.getDefault(), getString(R.string.cur_version_format), "5.0.12_20230410"));

        binding.checkUpdateLayout.setOnClickListener(this);

        binding.privacyPolicyLayout.setOnClickListener(this);

        binding.userAgreementLayout.setOnClickListener(this);

        binding.openSourceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Compares view identities because this activity is the single listener for all five rows.
        if (v == binding.checkUpdateLayout) {

            ToastUtils.show(getString(R.string.check_latest_version_ing), Toast.LENGTH_SHORT);
            // The toast appears before the check starts so the user gets feedback while it runs.
            // Results arrive through a callback that holds this activity.
            updateChecker.checkForUpdate(this, new UpdateCallback(this));
        } else if (v == binding.backImg) {
            // Closes only this screen and returns to the previous one.
            finish();
        } else if (v == binding.privacyPolicyLayout) {
            BuiltInWebActivity.open(this, "http://app.example/privacy-policy.html");
        } else if (v == binding.userAgreementLayout) {
            BuiltInWebActivity.open(this, "http://app.example/user-agreement.html");
        } else if (v == binding.openSourceLayout) {
            startActivity(new Intent(this, OpenSourceActivity.class));
        }
    }

}
