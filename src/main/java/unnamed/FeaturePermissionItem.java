/*
 * Feature row whose bind step makes a tap on the usage-stats entry run a UsageAccessClickListener
 * created with this item.
 */
package unnamed;

import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeaturePermissionBinding;

// 使用权限
public class FeaturePermissionItem extends BaseFeature2<AppwidgetUsageStatsViewFeaturePermissionBinding> {
	@Override
	public void bind(PrefStore prefStore) {
		binding.entryAppUsageStatsLayout.setOnClickListener(new UsageAccessClickListener(this));
	}
}
