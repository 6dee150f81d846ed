/*
 * Ties the usage-stats type toggle, one app or all apps, to stored settings. refresh sets the
 * checked button and the pick-app chip's visibility from stats_single_app, bind attaches the
 * listeners, and onActivityResult passes an app-pick result to AppPackageResultHandler.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureStatsTypeBinding;

public class StatsTypeBinder extends BaseFeature2<AppwidgetUsageStatsViewFeatureStatsTypeBinding> {

    /**
     * 获取是否统计单个应用, 默认true
     */
    public static boolean isStatsSingleApp(PrefStore settings) {
        return settings.get("stats_single_app", boolean.class, Boolean.TRUE).booleanValue();
    }

    /**
     * 获取要统计的app包名, 默认null
     */
    public static String getAppPackageName(PrefStore settings) {
        return settings.get("app_package_name", String.class, null);
    }

    @Override
    public void refresh(PrefStore settings) {
        // The listener is detached while check runs, so applying stored state does not fire
        // StatsTypeCheckedListener and write the value straight back; it is reattached at the end.
        binding.toggleGroupStatsType.setOnCheckedChangeListener(null);
        // With nothing stored the default is true, so a fresh widget shows the one-app button and
        // the visible pick chip.
        if (isStatsSingleApp(settings)) {
            binding.toggleGroupStatsType.check(R.id.btn_one_app);
            binding.btnSelectOneAppChip.setVisibility(View.VISIBLE);
        } else {
            binding.toggleGroupStatsType.check(R.id.btn_all_app);
            binding.btnSelectOneAppChip.setVisibility(View.GONE);
        }
        binding.toggleGroupStatsType.setOnCheckedChangeListener(new StatsTypeCheckedListener(this));
    }

    @Override
    public void bind(PrefStore settings) {
        binding.toggleGroupStatsType.setOnCheckedChangeListener(new StatsTypeCheckedListener(this));
        binding.btnSelectOneAppChip.setOnClickListener(new UsageAccessClickListener2(this));
    }

    public static final int REQUEST_PICK_APP = 0x5A1;

    /**
     * The app list's answer: AppPackageResultHandler stores the picked package.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Results with any other request code are ignored here.
        if (requestCode == REQUEST_PICK_APP) {
            new AppPackageResultHandler(this).onResult(resultCode, data);
        }
    }
}
