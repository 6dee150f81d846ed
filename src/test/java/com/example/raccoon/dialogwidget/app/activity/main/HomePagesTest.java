/*
 * Tests the Home and Discover tabs of MainActivity with ConfigWidget registered. The home test
 * feeds an empty RemoteConfig to ConfigConsumer's listener and appends a preview row built from
 * CONFIG_WIDGET. It checks the row's name, its drawn preview and the design intent it opens. The
 * discover test replaces the group list with one TOOL group and checks the title, the widget count
 * and the group activity its more button opens. layout forces a fixed-size measure and layout so
 * the rows exist to inspect.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverGroupActivity;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.config.SpanSize;
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.widget.time.AnniversaryTimeWidget;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.example.raccoon.dialogwidget.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import unnamed.ConfigConsumer;
import unnamed.DiscoverGroup;
import unnamed.DiscoverItem;
import unnamed.DiscoverWidgetItem;
import unnamed.HomeItemAdapter;
import unnamed.Item;
import unnamed.WidgetBase;
import unnamed.WidgetInfo2;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    @After
    public void settle() {
        Start.settle();
    }

    /** 与 App 相同的登记方式：只登记已编入的配置小部件 */
    private static final WidgetInfo2 CONFIG_WIDGET = new WidgetInfo2() {
        @Override
        public Class<? extends WidgetBase> getWidgetClass() {
            // Resolves to ConfigWidget, the class registered in setUp, so lookups by class find
            // it.
            return ConfigWidget.class;
        }

        @Override
        public int getDiscoverSpanSize() {
            // The discover span is the width field of SpanSize.D3x3, the same size used for the
            // home preview row.
            return SpanSize.D3x3.w;
        }
    };

    private MainActivity activity;

    @Before
    public void setUp() {
        ScreensTestSupport.setUp(ConfigWidget.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles after building so work posted during startup has run before the tests read
        // fragments.
        ShadowLooper.idleMainLooper();
    }

    private static View layout(RecyclerView list, int position) {
        // Measures at 1080 by 20000, both EXACTLY, then lays out at that size so the RecyclerView
        // binds rows down to the target position. findViewByPosition returns null for a row that
        // was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void homeListsCatalogueWithTheWidgetsOwnPreviewAndOpensItsDesign() {
        HomeFragment home = (HomeFragment) activity.fragmentCache.get(HomeFragment.class);
        // 配置加载完成（App 启动时由 ConfigLoader 交给 ConfigConsumer）后首页列出内容
        BaseApp.instance.getViewModel(ConfigConsumer.class).listener.onConfigLoaded(new RemoteConfig());
        ShadowLooper.idleMainLooper();
        assertTrue(home.adapter.items.get(0) instanceof HomeItemAdapter.QuickEntryItem);

        // Appends the preview row and notifies the adapter, so the row sits at the last position,
        // size() - 1, which is what layout looks up.
        home.adapter.items.add(new HomeItemAdapter.WidgetPreviewItem(CONFIG_WIDGET, SpanSize.D3x3));
        home.adapter.notifyDataSetChanged();
        View row = layout(home.binding.recyclerView, home.adapter.items.size() - 1);

        Item info = AppWidgetCenter.instance.findWidgetInfoByClass(ConfigWidget.class);
        assertEquals(info.widgetName, ((TextView) row.findViewById(R.id.widget_name)).getText().toString());
        HomeWidgetViewer viewer = row.findViewById(R.id.widget_viewer);
        // A single child in the viewer means the widget's preview view was added.
        assertEquals(1, viewer.getChildCount());

        row.findViewById(R.id.click_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetDesignActivity.class.getName(), started.getComponent().getClassName());
        // The design screen receives the catalogue widgetId under "_widgetId", the same extra
        // WidgetDesignActivityTest opens it with. A missing extra would read as 0.
        assertEquals(info.widgetId, started.getIntExtra("_widgetId", 0));
    }

    @Test
    public void aPreviewInTheMainWindowSetsItsImages() {
        // 纪念日 sets an image resource, which an AppCompat-inflated ImageView refuses to RemoteViews
        AppWidgetCenter.instance.registerWidget(AnniversaryTimeWidget.class);
        HomeWidgetViewer viewer = new HomeWidgetViewer(activity);
        // Builds a viewer outside any list; setWidget must add exactly one child for this widget.
        viewer.setWidget(AnniversaryTimeWidget.class);
        assertEquals(1, viewer.getChildCount());
    }

    @Test
    public void discoverShowsGroupsAndOpensAGroupsFullList() {
        activity.findViewById(R.id.nav_menu_discover).performClick();
        ShadowLooper.idleMainLooper();
        DiscoverFragment discover = (DiscoverFragment) activity.fragmentCache.get(DiscoverFragment.class);
        // Drops whatever groups were loaded and adds one TOOL group holding a single widget item.
        discover.adapter.groups.clear();
        discover.adapter.groups.add(new DiscoverGroup(WidgetGroupEnum.TOOL,
                Collections.<DiscoverItem>singletonList(new DiscoverWidgetItem(CONFIG_WIDGET)), true));
        discover.adapter.notifyDataSetChanged();
        View group = layout(discover.binding.recyclerView, 0);

        assertEquals(WidgetGroupEnum.TOOL.getTitle(), ((TextView) group.findViewById(R.id.group_title)).getText().toString());
        RecyclerView widgets = group.findViewById(R.id.recycler_view);
        // The group's inner RecyclerView must hold exactly that one item.
        assertEquals(1, widgets.getAdapter().getItemCount());

        group.findViewById(R.id.more_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscoverGroupActivity.class.getName(), started.getComponent().getClassName());
        // The group's enum name travels under DiscoverGroupActivity.EXTRA_GROUP, so the full list
        // opens for TOOL.
        assertEquals(WidgetGroupEnum.TOOL.name(), started.getStringExtra(DiscoverGroupActivity.EXTRA_GROUP));
    }
}
