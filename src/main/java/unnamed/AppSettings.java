/*
 * A launch-app feature reused as the music app picker. bind sets the optional title, wires both
 * the button and the app row to MusicLaunchClickListener, and clears the choice by storing an
 * empty string. refresh shows the chosen app's icon and label, and the picker's answer arrives in
 * onActivityResult, which passes it to ActivityResultHandler.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateLaunchAppBinding;

/**
 * 选择音乐 App: the picked app's package is stored under "launch_app_package_name"; the music
 * widgets read its media session and open it.
 */
public class AppSettings extends BaseFeature2<CommViewFeatureTemplateLaunchAppBinding> {
    public static final int REQUEST_MUSIC_APP = 0x5152;

    public String title;

    public AppSettings() {
    }

    public AppSettings(String title) {
        this.title = title;
    }

    public static String getLaunchPackage(ExtrasJson store) {
        // Defaults to null; both null and the empty string written by clear count as no app
        // chosen.
        return store.get("launch_app_package_name", String.class, null);
    }

    public static String getMusicApp(ExtrasJson store) {
        return getLaunchPackage(store);
    }

    public static String getPickedMusicApp(ExtrasJson store) {
        return getLaunchPackage(store);
    }

    @Override
    public void bind(PrefStore store) {
        // Without a title, the chips keep the text from their layout.
        if (!TextUtils.isEmpty(title)) {
            binding.normalFeatureTitleChip.setText(title);
            binding.vipFeatureTitleChip.setText(title);
        }
        // Only the normal chip is shown; this feature never displays the VIP chip.
        binding.normalFeatureTitleChip.setVisibility(View.VISIBLE);
        binding.vipFeatureTitleChip.setVisibility(View.GONE);
        binding.appListBtn.setOnClickListener(new MusicLaunchClickListener(this));
        binding.wrapApk.setOnClickListener(new MusicLaunchClickListener(this));
        binding.clear.setOnClickListener(v -> setSetting("launch_app_package_name", ""));
    }

    @Override
    public void refresh(PrefStore store) {
        String pkg = getLaunchPackage(store);
        binding.clear.setVisibility(TextUtils.isEmpty(pkg) ? View.GONE : View.VISIBLE);
        // Hidden first so that an empty or missing package never leaves an old icon showing.
        binding.apkIcon.setVisibility(View.GONE);
        if (TextUtils.isEmpty(pkg)) {
            binding.apkLabel.setText(R.string.not_pick_music_app);
            return;
        }
        PackageManager pm = getHostContext().getPackageManager();
        try {
            binding.apkIcon.setImageDrawable(pm.getApplicationIcon(pkg));
            binding.apkIcon.setVisibility(View.VISIBLE);
            binding.apkLabel.setText(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            // For an uninstalled app, the label falls back to the raw package name and no icon is
            // shown.
            binding.apkLabel.setText(pkg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AppListActivity hands the picked package back under "pkg".
        if (requestCode == REQUEST_MUSIC_APP) {
            // The result code and intent are handed on unchecked; other request codes are ignored.
            new ActivityResultHandler(this).onResult(resultCode, data);
        }
    }
}
