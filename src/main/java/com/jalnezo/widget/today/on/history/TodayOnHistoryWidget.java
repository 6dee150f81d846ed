/*
 * Shows a timeline of events that happened on today's month and day in past years. refreshData
 * fetches the list on a background thread and, on the main thread, stores it under "history_data"
 * together with the day under "history_day". shouldIntercept, onSave and taps on the empty view
 * trigger that fetch. createLayout binds the remote list to HistoryListFactory, and createView
 * fills a local ListView; both read stored events through loadEvents. Item taps arrive through
 * onNotify and open a web search for the event title.
 */
package com.jalnezo.widget.today.on.history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xxxlin.core.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiConfig;
import unnamed.ColorUtils;
import unnamed.ConfigListAdapter;
import unnamed.DesignPageAnnotation;
import unnamed.FontSizeSlider;
import unnamed.HistoryItemHolder;
import unnamed.PrefStore;
import unnamed.Retrofit;
import unnamed.SerialViewsFactory;
import unnamed.SettingsLauncher;
import unnamed.TabPage;
import unnamed.TabsPageOne;

import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 历史上的今天：今天（月、日）在历史上发生的事，按年份列成一条时间线。
 * 数据每天取一次，保存在 "history_data"（JSON 列表）与 "history_day"（MM-dd）。
 */
@WidgetInfo(widgetId = 122, searchId = 1122,
        widgetName = "历史上的今天",
        needWidth = 4, needHeight = 2,
        previewWidth = 4, previewHeight = 2,
        widgetDescription = "")
@DesignPageAnnotation(TabsPageOne.class)
public class TodayOnHistoryWidget extends WidgetBase {

    /**
     * Appended to ApiConfig.BASE_URL in refreshData, followed by month and day query parameters.
     */
    public static final String PATH = "/dialogwidget/data/v1/history/today";

    /**
     * 一条历史事件
     */
    public static class HistoryEvent {
        /**
         * Filled by Gson's default field mapping, so the names year and title must match the keys
         * of the stored JSON.
         */
        public int year;
        public String title;
    }

    public TodayOnHistoryWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Locale.US keeps the digits ASCII, so the stored "history_day" compares equal whatever the
     * device locale; March 5 gives "03-05".
     */
    public static String today() {
        return new SimpleDateFormat("MM-dd", Locale.US).format(new Date());
    }

    /**
     * 列表条目的点击由 onNotify 送达
     */
    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        // Forwarding lets item taps and the empty-view tap share the branches in onBroadcast.
        onBroadcast(context, intent, viewId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // The title comes from the extra put on each item in createItemView and is URL-encoded
        // into a web search query.
        if (viewId == R.id.item_parent_layout) {
            // 点击事件条目：搜索这件事
            String title = intent.getStringExtra("title");
            SettingsLauncher.openUrl(context, "https://www.baidu.com/s?wd=" + Uri.encode(title));
        } else if (viewId == R.id.empty) {
            // A tap on the empty view forces a fetch and shows a toast with the result.
            refreshData(true);
        }
    }

    @Override
    public void onSave(PrefStore store) {
        refreshData(false);
    }

    /**
     * 换了一天才重新获取
     */
    @Override
    public boolean shouldIntercept(PrefStore store) {
        // A null stored day, as on first run, also differs from today, so the first check fetches;
        // the method always returns false and never intercepts.
        if (!today().equals(layoutHelper.getString("history_day", null))) {
            refreshData(false);
        }
        return false;
    }

    @Override
    public TabPage createTab(String tabName) {
        // The tab name is ignored; the "history" list bound in createLayout and any other name get
        // the same factory.
        return new HistoryListFactory();
    }

    public List<HistoryEvent> loadEvents() {
        List<HistoryEvent> events = null;
        try {
            // When nothing is stored, fromJson receives null and returns null, which becomes an
            // empty list below.
            events = new Gson().fromJson(layoutHelper.getString("history_data", null),
                    new com.google.gson.reflect.TypeToken<List<HistoryEvent>>() {
                    }.getType());
        } catch (Exception e) {
            // Unparseable data is cleared so later reads skip the failing parse, and an empty list
            // is returned.
            layoutHelper.putString("history_data", null);
        }
        return events != null ? events : new ArrayList<>();
    }

    @Override
    public View createView(WidgetContext widgetContext) {
        // RemoteViews are inflated locally, and the ListView gets a normal adapter, since the
        // remote adapter binding only serves the placed widget.
        View layout = createLayout(widgetContext).apply(widgetContext.context, null);
        ListView listView = layout.findViewById(R.id.history_list);
        ConfigListAdapter<HistoryEvent> adapter = new ConfigListAdapter<>(widgetContext, new HistoryListFactory());
        adapter.setItems(loadEvents());
        listView.setAdapter(adapter);
        listView.setEmptyView(layout.findViewById(R.id.empty));
        return layout;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_today_on_history);
        remoteViews.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        int color = ColorUtils.getTextColor(widgetContext);
        // 空列表时的提示条
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; March 5 shows "3月5日".
        remoteViews.setTextViewText(R.id.history_date_tv, (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
        remoteViews.setTextViewText(R.id.history_title, "点击获取历史上的今天");
        remoteViews.setTextColor(R.id.history_date_tv, color);
        remoteViews.setTextColor(R.id.history_title, color);
        remoteViews.setTintColor(R.id.round_img, color);
        // The header reuses timeline parts, but with both line images hidden only the round marker
        // shows.
        remoteViews.setViewVisibility(R.id.line_start_img, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.line_end_img, View.INVISIBLE);
        remoteViews.setEmptyView(R.id.history_list, R.id.empty);
        remoteViews.bindListAdapter(R.id.history_list, "history");
        notifyDataChanged(R.id.history_list);
        remoteViews.bindClickIntent(R.id.empty, new Intent());
        return remoteViews;
    }

    /**
     * 获取今天的历史事件；tipUser 时提示结果
     */
    public void refreshData(boolean tipUser) {
        Calendar calendar = Calendar.getInstance();
        // Month and day are unpadded here, e.g. "?month=3&day=5", unlike the "03-05" form from
        // today().
        String url = ApiConfig.BASE_URL + PATH + "?month=" + (calendar.get(Calendar.MONTH) + 1)
                + "&day=" + calendar.get(Calendar.DAY_OF_MONTH);
        // The day is taken before the thread starts, so the stored day names the day requested
        // even if midnight passes during the call.
        String day = today();
        new Thread(() -> {
            String data = null;
            String error = null;
            try (Response response = Retrofit.sharedClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // Only an HTTP success whose JSON has code 0 counts; a missing field throws and is
                // caught, becoming the error message.
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
                    if (body.get("code").getAsInt() == 0) {
                        // The "data" element is re-serialized to a JSON string and stored as is
                        // for loadEvents to parse.
                        data = body.get("data").toString();
                    } else {
                        error = body.get("msg").getAsString();
                    }
                } else {
                    error = response.message();
                }
            } catch (Exception e) {
                error = e.getMessage();
            }
            final String result = data;
            final String message = error;
            // Preference writes, finishRefresh and toasts run on the main handler, not on the
            // network thread.
            BaseApplication.mainHandler.post(() -> {
                // On failure the stored list and day stay unchanged, so old events remain and the
                // next shouldIntercept tries again.
                if (result != null) {
                    layoutHelper.putString("history_data", result);
                    layoutHelper.putString("history_day", day);
                    finishRefresh();
                    if (tipUser) {
                        showToast(R.string.data_update_success);
                    }
                } else if (tipUser) {
                    showToast(R.string.appwidget_news_history_update_fail_format, message);
                }
            });
        }, "today-on-history").start();
    }

    public class HistoryListFactory extends SerialViewsFactory<HistoryEvent> {

        @Override
        public List<HistoryEvent> getItems(WidgetContext widgetContext) {
            return loadEvents();
        }

        @Override
        public WidgetRemoteViews createItemView(WidgetContext widgetContext, int position, HistoryEvent item) {
            WidgetRemoteViews remoteViews = new WidgetRemoteViews(TodayOnHistoryWidget.this, R.layout.appwidget_today_on_history_item, position);
            HistoryItemHolder holder = new HistoryItemHolder(remoteViews);
            int color = ColorUtils.getTextColor(widgetContext);
            // Font size defaults to 14; the year is drawn 2sp smaller, so 12 beside a 14 title.
            int fontSize = FontSizeSlider.getFontSize(widgetContext.extras, 14);
            holder.historyDate.setText(item.year + "年");
            holder.historyDate.setTextColor(color);
            holder.historyDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
            holder.title.setText(item.title);
            holder.title.setTextColor(color);
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            holder.round.setTint(color);
            holder.lineStart.setTint(color);
            holder.lineEnd.setTint(color);
            // 时间线：第一条上方、最后一条下方不画线
            holder.lineStart.remoteViews.setViewVisibility(R.id.line_start_img, position == 0 ? View.INVISIBLE : View.VISIBLE);
            // For three events, position 0 hides the upper line and position 2 hides the lower
            // one; the size comes from a fresh loadEvents call.
            holder.lineEnd.remoteViews.setViewVisibility(R.id.line_end_img, position == loadEvents().size() - 1 ? View.INVISIBLE : View.VISIBLE);
            remoteViews.bindClickIntent(R.id.item_parent_layout, new Intent().putExtra("title", item.title));
            return remoteViews;
        }
    }
}
