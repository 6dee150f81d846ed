package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.QuickStartActivity;
import com.jalnezo.comm.widget.global.databinding.CommDialogViewLaunchTypeBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateLaunchAppBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点击事件: what a tap on the widget starts, under launchKey ("launch"): an app's package name,
 * "quickStart://&lt;id&gt;", "alipayMiniApp://&lt;appId&gt;" (name in launchKey + "_ext"),
 * "startWeb://&lt;url&gt;", "lockScreen://now", "volume_up://adjust" or "volume_down://adjust".
 * Empty opens the design page.
 */
public class ClickActionSetting extends BaseFeature2<CommViewFeatureTemplateLaunchAppBinding> {
    public static final int REQUEST_QUICK_START = 0x5151;

    public String title;
    public boolean vip = false;
    /**
     * The style key of the target; widgets with several tap areas use "launch_0", "launch_1"...
     * The name of a mini app goes under this key + "_ext".
     */
    public String launchKey = "launch";

    public ClickActionSetting() {
    }

    public ClickActionSetting(String title) {
        this.title = title;
    }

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
        binding.clear.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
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
            PackageManager pm = context.getPackageManager();
            try {
                binding.apkIcon.setImageDrawable(pm.getApplicationIcon(action));
                binding.apkIcon.setVisibility(View.VISIBLE);
                binding.apkLabel.setText(pm.getApplicationLabel(pm.getApplicationInfo(action, 0)));
            } catch (PackageManager.NameNotFoundException e) {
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
        binding.appListBtn.setOnClickListener(v -> showLaunchTypeDialog());
        binding.wrapApk.setOnClickListener(v -> showLaunchTypeDialog());
        binding.clear.setOnClickListener(v -> {
            Map<String, Object> settings = new HashMap<>();
            settings.put(launchKey, "");
            settings.put(launchKey + "_ext", "");
            setSettings(settings);
        });
    }

    public final void showLaunchTypeDialog() {
        Context context = getHostContext();
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        CommDialogViewLaunchTypeBinding layout = CommDialogViewLaunchTypeBinding.inflate(LayoutInflater.from(context));
        layout.appList.setOnClickListener(v -> {
            dialog.dismiss();
            showAppList();
        });
        layout.quickStart.setOnClickListener(v -> {
            dialog.dismiss();
            fragment.startActivityForResult(new Intent(context, QuickStartActivity.class), REQUEST_QUICK_START);
        });
        layout.startWeb.setOnClickListener(v -> {
            dialog.dismiss();
            showWebInput();
        });
        layout.lockScreen.setOnClickListener(v -> {
            dialog.dismiss();
            setSetting(launchKey, "lockScreen://now");
        });
        layout.volumeUp.setOnClickListener(v -> {
            dialog.dismiss();
            setSetting(launchKey, "volume_up://adjust");
        });
        layout.volumeDown.setOnClickListener(v -> {
            dialog.dismiss();
            setSetting(launchKey, "volume_down://adjust");
        });
        dialog.setView(layout.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The launchable apps by label; the picked app's package is stored.
     */
    public final void showAppList() {
        Context context = getHostContext();
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = new ArrayList<>(pm.queryIntentActivities(main, 0));
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            labels[i] = apps.get(i).loadLabel(pm);
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.design_launch_app)
                .setItems(labels, (d, which) -> setSetting(launchKey, apps.get(which).activityInfo.packageName))
                .show();
    }

    public final void showWebInput() {
        String action = getClickAction(getSettings(), launchKey);
        CommAlertDialog input = new CommAlertDialog(getHostContext());
        input.setTitle(R.string.design_input_web);
        input.setInputVisible(true);
        input.binding.txtEt.setHint("https://");
        if (action.startsWith("startWeb://")) {
            input.binding.txtEt.setText(action.substring(11));
        }
        input.setFirstButton(R.string.cancel, (d, v) -> d.dialog.dismiss());
        input.setSecondButton(R.string.done, (d, v) -> {
            String url = d.getInputText().trim();
            if (!TextUtils.isEmpty(url)) {
                d.dialog.dismiss();
                setSetting(launchKey, "startWeb://" + url);
            }
        });
        input.dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_QUICK_START || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String type = data.getStringExtra("_type");
        if ("quick_start".equals(type)) {
            SavedListItem quickStart = data.getParcelableExtra("_quick_start");
            if (quickStart != null) {
                setSetting(launchKey, "quickStart://" + quickStart.sortOrder);
            }
        } else if ("alipay_mini_app".equals(type)) {
            Map<String, Object> settings = new HashMap<>();
            settings.put(launchKey, "alipayMiniApp://" + data.getStringExtra("_alipay_mini_app_id"));
            settings.put(launchKey + "_ext", data.getStringExtra("_alipay_mini_app_name"));
            setSettings(settings);
        }
    }
}
