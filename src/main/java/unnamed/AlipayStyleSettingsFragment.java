/*
 * Builds one style tab for the 2x1 quick-start widget, mixing features added by class with
 * features constructed here with arguments, such as the corner radius item given 15.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 支付宝 2x1 快捷启动：样式、圆角、形状、位置
 */
public class AlipayStyleSettingsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder style = addTab(R.drawable.ic_tab_style, getString(R.string.design_style));
        style.addFragment(Alipay2x1StyleFeature.class);
        style.fragments.add(new FeatureBgRadiusItem(15));
        style.addFragment(FeatureUtils.class);
        style.fragments.add(new SquareGravityFeature());
        style.build();
    }
}
