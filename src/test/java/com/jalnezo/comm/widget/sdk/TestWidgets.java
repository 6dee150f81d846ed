/*
 * Defines the widgets AppWidgetCenterTest registers, each keyed by the widgetId in its WidgetInfo:
 * 9101 TextWidget, 9102 OtherWidget, 9103 ListWidget and 9104 BoundWidget. All of them render the
 * style's title into tip_tv. They append to the static events list on clicks, item clicks and
 * destroy, which is how the tests see what reached a widget. ListWidget adds a rows tab served
 * through SerialViewsFactory, and BoundWidget is tied to its own BoundProvider.
 */
package com.jalnezo.comm.widget.sdk;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DesignPageAnnotation;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetProviderInfo;
import unnamed.WidgetRemoteViews2;

/**
 * 测试用小部件：把样式中的 title 显示在 tip_tv，记录收到的点击和销毁
 */
public final class TestWidgets {

    /**
     * Shared by every widget instance and every test, and never cleared here; the test's setUp has
     * to clear it.
     */
    public static final List<String> events = new ArrayList<>();

    @WidgetInfo(widgetId = 9101, searchId = 9101, widgetName = "测试文字", widgetDescription = "测试文字")
    @DesignPageAnnotation(TestDesignPage.class)
    public static class TextWidget extends WidgetBase {

        /**
         * Counts time ticks; createLayout shows the count only once it is above zero.
         */
        public int ticks;

        /**
         * Each tick bumps the counter and redraws through finishRefresh, so the new count appears
         * straight away.
         */
        public final ReceiverRegistry.Receiver tickReceiver = new ReceiverRegistry.Receiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ticks++;
                finishRefresh();
            }
        };

        public TextWidget(Context context, int widgetId) {
            super(context, widgetId);
        }

        @Override
        public void onSave(PrefStore config) {
            android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_TIME_TICK);
            // The receiver is registered only on save, so a widget listens for ticks only after
            // onSave has run.
            ReceiverRegistry.instance.register(filter, tickReceiver);
        }

        @Override
        public void onDestroy() {
            // Unregisters the tick receiver so a destroyed widget stops redrawing; the logged
            // entry names the serial id, which the removal test checks.
            super.onDestroy();
            ReceiverRegistry.instance.unregister(tickReceiver);
            events.add("destroy " + serialId);
        }

        @Override
        public void onBroadcast(Context context, Intent intent, int viewId) {
            events.add("click " + widgetId + " " + viewId);
        }

        @Override
        public void onNotify(Context context, Intent intent, int listViewId, int viewId, int position) {
            events.add("item " + widgetId + " " + listViewId + " " + viewId + " " + position);
        }

        @Override
        public WidgetRemoteViews2 createLayout(WidgetContext config) {
            // Passes -1 where a list row passes its own position.
            WidgetRemoteViews2 views = new WidgetRemoteViews2(this, R.layout.widget_config_default_view, -1);
            // A missing title renders as "none", which is what a placement with an empty style
            // shows.
            String title = config.extras.get("title", String.class, "none");
            // With ticks at 0 the title is shown alone; after one tick, "title" becomes "title 1".
            views.setTextViewText(R.id.tip_tv, ticks == 0 ? title : title + " " + ticks);
            // Binding parent_layout lets clicks on the whole widget reach onBroadcast with that
            // view id.
            views.bindClickIntent(R.id.parent_layout, new Intent());
            return views;
        }
    }

    @WidgetInfo(widgetId = 9102, searchId = 9102, widgetName = "测试其它", widgetDescription = "测试其它")
    @DesignPageAnnotation(TestDesignPage.class)
    public static class OtherWidget extends TextWidget {
        public OtherWidget(Context context, int widgetId) {
            super(context, widgetId);
        }
    }

    @WidgetInfo(widgetId = 9103, searchId = 9103, widgetName = "测试列表", widgetDescription = "测试列表")
    @DesignPageAnnotation(TestDesignPage.class)
    public static class ListWidget extends TextWidget {
        public ListWidget(Context context, int widgetId) {
            super(context, widgetId);
        }

        @Override
        public TabPage createTab(String tabName) {
            // Any other tab name gets null, which the service test expects to turn into
            // EmptyViewsFactory.EMPTY.
            if (!"rows".equals(tabName)) {
                return null;
            }
            return new SerialViewsFactory<String>() {
                @Override
                public List<String> getItems(WidgetContext context) {
                    // An empty rows value still gives one row, because "".split(",") returns a
                    // single empty string.
                    return Arrays.asList(context.extras.get("rows", String.class, "").split(","));
                }

                @Override
                public RemoteViews createItemView(WidgetContext context, int position, String item) {
                    WidgetRemoteViews2 row = new WidgetRemoteViews2(ListWidget.this, R.layout.widget_config_default_view, position);
                    row.setTextViewText(R.id.tip_tv, item);
                    // Binding tip_tv on each row gives item clicks that view id together with the
                    // row's position.
                    row.bindClickIntent(R.id.tip_tv, new Intent());
                    return row;
                }
            };
        }

    }

    /**
     * 专属于 BoundWidget 的桌面 Provider
     */
    public static class BoundProvider extends SDKWidgetProvider {
    }

    /**
     * Its WidgetProviderInfo names BoundProvider, so placing that provider creates this widget
     * directly.
     */
    @WidgetInfo(widgetId = 9104, searchId = 9104, widgetName = "测试专属", widgetDescription = "测试专属")
    @DesignPageAnnotation(TestDesignPage.class)
    @WidgetProviderInfo(BoundProvider.class)
    public static class BoundWidget extends TextWidget {
        public BoundWidget(Context context, int widgetId) {
            super(context, widgetId);
        }
    }
}
