package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureStatsTypeBinding;

/**
 * Binds the single-app / all-apps toggle to the stored settings.
 */
public class StatsTypeBinder extends BaseFeature2<AppwidgetUsageStatsViewFeatureStatsTypeBinding> {

    /**
     * 获取是否统计单个应用, 默认true
     */
    public static boolean isStatsSingleApp(PrefStore settings) {
        // A missing key counts as true, so new settings start in single-app mode.
        return settings.get("stats_single_app", boolean.class, Boolean.TRUE).booleanValue();
    }

    /**
     * 获取要统计的app包名, 默认null
     */
    public static String getAppPackageName(PrefStore settings) {
        // Null until an app has been chosen, so callers must handle null.
        return settings.get("app_package_name", String.class, null);
    }

    @Override
    public void bindView(PrefStore settings) {
        // The app chooser chip is visible only in single-app mode.
        if (isStatsSingleApp(settings)) {
            binding.toggleGroupStatsType.check(R.id.btn_one_app);
            binding.btnSelectOneAppChip.setVisibility(View.VISIBLE);
        } else {
            binding.toggleGroupStatsType.check(R.id.btn_all_app);
            binding.btnSelectOneAppChip.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindListeners(PrefStore settings) {
        binding.toggleGroupStatsType.setOnCheckedChangeListener(new StatsTypeCheckedListener(this));
        binding.btnSelectOneAppChip.setOnClickListener(new UsageAccessClickListener2(this));
    }
}
