/*
 * Base class for widget design screens that group feature panels into tabs of a ViewPager.
 * Subclasses describe their tabs in setupTabs through addTab, addFragment and build. onInitView
 * reads the widget id, serial id and extras from the arguments, loads the widget's style into
 * shared view-model state, observes that state with WidgetSaveCallback, and then builds the pager
 * and custom tab headers. onResume reloads the style, and onClearState resets it to an empty
 * PrefStore.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.global.databinding.CommWidgetDesignDefaultBinding;
import com.jalnezo.comm.widget.global.databinding.CommWidgetTabDesignWidgetLayoutBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.List;

public abstract class TabbedDesignFragment extends
        TabBinding<CommWidgetDesignDefaultBinding> {
    public final List<TabInfo> tabs = new ArrayList<>();

    public abstract void setupTabs();

    @Override
    public void onResume() {
        super.onResume();
        // The style is read again from AppWidgetCenter on each resume, so the shared state matches
        // what is currently stored for serialId.
        StateHolderBase tabState = getViewModel(StateHolderBase.class);
        PrefStore prefStore =
                AppWidgetCenter.instance.getStyle(serialId);
        tabState.state.setValue(prefStore);
    }

    @Override
    public void onSaveState(Bundle savedState) {
        // The current page is saved under "tab_index" so that onInitView can select it again.
        savedState.putInt("tab_index", binding.viewPager.getCurrentItem());
        Logger.log("SDKDefaultDesignFragment", Log.DEBUG,
                "tabIndex=" + binding.viewPager.getCurrentItem());
    }

    @Override
    public void onClearState() {
        StateHolderBase style = getViewModel(StateHolderBase.class);
        style.state.setValue(new PrefStore());
    }

    @Override
    public void onInitView() {
        Bundle data = getArguments();
        if (data != null) {
            systemWidgetId = data.getInt("_system_widget_id", -1);
            serialId = data.getString("_serial_id");
            extras = new PrefStore(data.getString("_extra"));
        }
        StateHolderBase tabs = getViewModel(StateHolderBase.class);
        tabs.state.setValue(AppWidgetCenter.instance.getStyle(serialId));
        // 监听选项改变事件
        tabs.state
                .observe(getViewLifecycleOwner(),
                        new WidgetSaveCallback(this));

        // 初始化 Tabs
        setupTabs();
        // 绑定 viewPager
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), this.tabs);
        // setupTabs must have filled this.tabs before this point, because the adapter is built
        // from that list.
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        String checkTabTitle = extras.get("check_tab_name", String.class, null);
        Logger.log("SDKDefaultDesignFragment", Log.DEBUG, "checkTabTitle=" + checkTabTitle);
        // A saved index wins over check_tab_name: checkPos starts at the saved "tab_index", and a
        // title match applies only while it is still -1. Example: a saved index of 2 and a check
        // title that matches tab 0 gives 2. With no saved index, the result is 0.
        int checkPos = savedState.getInt("tab_index", -1);
        for (int index = 0; index < this.tabs.size(); ++index) {
            TabLayout.Tab header = this.binding.tabLayout.getTabAt(index);
            // getTabAt returns null past the last header, which ends the loop early if the tab
            // layout has fewer tabs than this.tabs.
            if (header == null) {
                break;
            }
            Drawable icon = this.tabs.get(index).icon;
            CharSequence title = this.tabs.get(index).title;
            if (title.equals(checkTabTitle) && checkPos ==
                    -1) {
                checkPos = index;
            }
            CommWidgetTabDesignWidgetLayoutBinding inflate =
                    CommWidgetTabDesignWidgetLayoutBinding.inflate(getLayoutInflater());
            inflate.icon.setImageDrawable(icon);
            inflate.title.setText(title);
            header.setCustomView(inflate.getRoot());
        }
        Logger.log("SDKDefaultDesignFragment", Log.DEBUG, "checkPos=" + checkPos);
        if (checkPos != -1) {
            // The chosen tab is selected through TabSelectRunnable after a 500 ms delay on the tab
            // layout's message queue.
            binding.tabLayout.postDelayed(new TabSelectRunnable(this, checkPos),
                    500L);
        }
        // The tab strip is hidden when a subclass returns false from shouldShowTabs or when there
        // are fewer than two tabs.
        if (!shouldShowTabs() || binding.tabLayout.getTabCount() < 2) binding.tabLayout.setVisibility(View.GONE);
    }

    /**
     * False hides the tab strip; the tabs stay reachable by swiping.
     */
    public boolean shouldShowTabs() {
        return true;
    }

    public PrefStore getTabState() {
        return getViewModel(StateHolderBase.class).state.getValue();
    }

    /**
     * Returns a builder. The tab joins the tabs list only when build is called, after any
     * addFragment calls.
     */
    public final TabBuilder addTab(int iconRes, CharSequence title) {
        TabBuilder builder = new TabBuilder(this);
        builder.setIcon(iconRes);
        builder.tabInfo.title = title;
        return builder;
    }

    public class TabBuilder {
        public TabInfo tabInfo = new TabInfo();
        public List<BaseFeature> fragments = new ArrayList<>();

        public TabBuilder(TabbedDesignFragment fragment) {
            tabInfo.fragment = fragment;
            tabInfo.systemWidgetId = fragment.systemWidgetId;
            tabInfo.serialId = fragment.serialId;
        }

        public TabBuilder setIcon(int iconRes) {
            // The icon is resolved through getContext(), so addTab needs the fragment to be
            // attached.
            Drawable drawable = getContext().getResources().getDrawable(iconRes, null);
            tabInfo.icon = drawable;
            return this;
        }

        public TabBuilder addFragment(Class<? extends BaseFeature> clazz) {
            try {
                // Each feature is created with its no-argument constructor. A class that cannot be
                // created this way is logged and skipped, so the tab simply has fewer panels.
                BaseFeature feature = clazz.newInstance();
                fragments.add(feature);
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                e.printStackTrace();
            }
            return this;
        }

        public void build() {
            tabInfo.features = fragments.toArray(new BaseFeature[0]);
            for (int i = 0; i < tabInfo.features.length; i++) {
                // Each feature gets a reference to its TabInfo before the tab is added.
                tabInfo.features[i].fragment = tabInfo;
            }
            tabs.add(tabInfo);
        }
    }
}
