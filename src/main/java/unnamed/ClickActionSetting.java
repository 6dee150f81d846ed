/*
 * Shows and edits what a tap on one widget area does, stored under launchKey. refresh reads the
 * stored action and chooses the label by its prefix. A plain package name gets the app's icon and
 * label from PackageManager. bind sets the title chips and wires the picker and clear buttons.
 * Pickers start through startForResult, which hands each one to the launcher with its own
 * callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateLaunchAppBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击事件: what a tap on the widget starts, under launchKey ("launch"): an app's package name,
 * "quickStart://&lt;id&gt;", "alipayMiniApp://&lt;appId&gt;" (name in launchKey + "_ext"),
 * "startWeb://&lt;url&gt;", "lockScreen://now", "volume_up://adjust" or "volume_down://adjust".
 * Empty opens the design page.
 */
public class ClickActionSetting extends BaseFeature2<CommViewFeatureTemplateLaunchAppBinding> {
    /**
     * When empty, bind leaves the chips' own text in place.
     */
    public String title;
    /**
     * Chooses which title chip is shown: the VIP chip when true, the normal chip otherwise.
     */
    public boolean vip = false;
    /**
     * The style key of the target; widgets with several tap areas use "launch_0", "launch_1"...
     * The name of a mini app goes under this key + "_ext".
     */
    public String launchKey = "launch";
    /**
     * Starts this area's pickers; each result comes back to the callback of its own start.
     */
    public final FeatureLauncher launcher = new FeatureLauncher(this);

    public ClickActionSetting() {
    }

    public ClickActionSetting(String title) {
        this.title = title;
    }

    /**
     * Reads the default "launch" key; an unset key gives "" and so means no action.
     */
    public static String getClickAction(ExtrasJson store) {
        return getClickAction(store, "launch");
    }

    public static String getClickAction(ExtrasJson store, String launchKey) {
        return store.get(launchKey, String.class, "");
    }

    @Override
    public void refresh(PrefStore store) {
        String action = getClickAction(store, launchKey);
        Context context = getHostContext();
        // The clear button shows only when some action is stored.
        binding.clear.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
        // Hidden first, so only the package branch can show an icon.
        binding.apkIcon.setVisibility(View.GONE);
        if (TextUtils.isEmpty(action)) {
            binding.apkLabel.setText(R.string.design_launch_none);
        } else if (action.startsWith("startWeb://")) {
            binding.apkLabel.setText(action.substring(11));
        } else if (action.startsWith("quickStart://")) {
            binding.apkLabel.setText(R.string.design_launch_quick_start);
        } else if (action.startsWith("alipayMiniApp://")) {
            binding.apkLabel.setText(store.get(launchKey + "_ext", String.class, action.substring(16)));
        } else if (action.startsWith("lockScreen://")) {
            binding.apkLabel.setText(R.string.design_launch_lock_screen);
        } else if (action.startsWith("volume_up://")) {
            binding.apkLabel.setText(R.string.design_launch_volume_up);
        } else if (action.startsWith("volume_down://")) {
            binding.apkLabel.setText(R.string.design_launch_volume_down);
        } else {
            // Any other value counts as a package name.
            PackageManager pm = context.getPackageManager();
            try {
                binding.apkIcon.setImageDrawable(pm.getApplicationIcon(action));
                binding.apkIcon.setVisibility(View.VISIBLE);
                binding.apkLabel.setText(pm.getApplicationLabel(pm.getApplicationInfo(action, 0)));
            } catch (PackageManager.NameNotFoundException e) {
                // For a package that is not installed, the label shows the raw action text and the
                // icon stays hidden.
                binding.apkLabel.setText(action);
            }
        }
    }

    @Override
    public void bind(PrefStore store) {
        if (!TextUtils.isEmpty(title)) {
            binding.normalFeatureTitleChip.setText(title);
            binding.vipFeatureTitleChip.setText(title);
        }
        binding.normalFeatureTitleChip.setVisibility(vip ? View.GONE : View.VISIBLE);
        binding.vipFeatureTitleChip.setVisibility(vip ? View.VISIBLE : View.GONE);
        // The list button and the whole app row open the same action-type dialog.
        binding.appListBtn.setOnClickListener(new LaunchTypeDialogClickListener(this));
        binding.wrapApk.setOnClickListener(new LaunchTypeDialogClickListener(this));
        // Writes "" to both keys in one call, so the target and the mini app's name are cleared
        // together and refresh shows "none".
        binding.clear.setOnClickListener(v -> {
            Map<String, Object> settings = new HashMap<>();
            settings.put(launchKey, "");
            settings.put(launchKey + "_ext", "");
            setSettings(settings);
        });
    }

    /**
     * Starts a picker; its result goes to callback (result code, data).
     */
    public final void startForResult(Intent intent, ResultCallback2 callback) {
        launcher.launch(intent, callback);
    }
}
