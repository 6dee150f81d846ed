package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 网络组件配置
 */
public class WebConfigTabsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        // 网络配置标签
        TabBuilder webTab = addTab(R.drawable.ic_baseline_language_24, getString(R.string.design_web));
        // The URL setting gets an empty string and a sample host as its last two arguments. The
        // tip follows it.
        webTab.fragments.add(new UrlConfigFeature(
                getString(R.string.design_url_config),
                "",
                "www.guge.com"
        ));
        webTab.fragments.add(new ExpressTip(getString(R.string.design_web_tip)));
        webTab.build();
    }
}
