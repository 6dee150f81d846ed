/*
 * Runs a 4x2 check-in widget whose list shows pending items from the local CheckInDatabase, each
 * with its streak, total count and a box for today. createLayout builds the RemoteViews and binds
 * the list to CheckInItemFactory, which renders one row per item; createView reuses both for an
 * in-app view. Button clicks arrive in onBroadcast and row clicks in onNotify, which open dialogs
 * or pages carrying the item uid. clearAndSync replaces both local tables with the server copy,
 * then refreshes widgets.
 */
package com.jalnezo.widget.check.in;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.check.in.data.bean.CheckInSyncResp;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.CheckInAddFragment;
import unnamed.CheckInDesignPage;
import unnamed.CheckInFragment;
import unnamed.ColorUtils;
import unnamed.ConfigListAdapter;
import unnamed.DesignPageAnnotation;
import unnamed.FontSizeSlider;
import unnamed.OkProvider;
import unnamed.Response;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 打卡：列出进行中的打卡项，显示连续打卡天数，点按钮打卡。打卡项和打卡记录以云端为准，本地存在 CheckInDatabase。
 */
@DesignPageAnnotation(CheckInDesignPage.class)
@WidgetInfo(needWidth = 4,
        needHeight = 2,
        previewWidth = 4,
        previewHeight = 2,
        widgetId = 111,
        searchId = 1111,
        widgetName = "打卡",
        tags = "打卡",
        widgetDescription = "")
public class CheckInWidget extends WidgetBase {

    public CheckInWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * calendar 那天是否打过卡（按年的记录里 月*33+日 位置为 '1'）
     */
    public static boolean isCheckedIn(List<CheckInLog> logs, Calendar calendar) {
        // Calendar.MONTH is zero-based, so slots run from 1 (January 1) to 11*33+31 = 394
        // (December 31); March 5 maps to 2*33+5 = 71. Slot 0 and slots past each month's last day
        // are never read.
        int year = calendar.get(Calendar.YEAR);
        int index = calendar.get(Calendar.MONTH) * 33 + calendar.get(Calendar.DAY_OF_MONTH);
        // The first log with the matching year and a string long enough for the index decides. A
        // shorter string is skipped, and no match at all, including an empty list, counts as not
        // checked in.
        for (CheckInLog log : logs) {
            if (log.year == year && log.log != null && index < log.log.length()) {
                return log.log.charAt(index) == CheckInLog.CHECK_IN;
            }
        }
        return false;
    }

    /**
     * 连续打卡天数：从今天往前数连续打过卡的天数；今天还没打卡时从昨天数起，不算断签
     */
    public static int countStreak(List<CheckInLog> logs, long now) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        if (!isCheckedIn(logs, day)) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        // Example: today open, the two previous days checked, the day before them open. day moves
        // to yesterday and the loop counts 2.
        int streak = 0;
        while (isCheckedIn(logs, day)) {
            streak++;
            // Calendar.add rolls over month and year, so counting back from January 1 continues on
            // December 31 of the previous year, looked up in that year's log.
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return streak;
    }

    /**
     * 删除本地数据，重新同步云端数据到本地，完成后刷新小部件
     */
    public static void clearAndSync() {
        // The request and the database writes run on the io scheduler; only the result handling
        // moves to the main thread.
        OkProvider.getService().syncCheckIn()
                .subscribeOn(Schedulers.io())
                .map(resp -> {
                    // A non-200 status or a missing body becomes an error before any delete, so
                    // onError shows the message and the local tables keep their rows.
                    if (resp.code() != 200 || resp.body == null) {
                        throw new RuntimeException(resp.message());
                    }
                    // A non-zero business code also fails before any delete, carrying the server's
                    // msg to the toast.
                    if (resp.body.getCode() != 0) {
                        throw new RuntimeException(resp.body.getMsg());
                    }
                    CheckInSyncResp.DataBean data = resp.body.getData();
                    CheckInDatabase db = CheckInDatabase.getInstance();
                    // Deletes and inserts are grouped in one transaction. A null data object or a
                    // null list leaves that table empty after the delete.
                    db.runInTransaction(() -> {
                        db.getCheckInDao().deleteAllItems();
                        db.getCheckInDao().deleteAllLogs();
                        if (data != null && data.getItems() != null) {
                            db.getCheckInDao().insertItems(data.getItems());
                        }
                        if (data != null && data.getLogs() != null) {
                            db.getCheckInDao().insertLogs(data.getLogs());
                        }
                    });
                    // Returning the body lets onNext show its msg as the success toast.
                    return resp.body;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckInSyncResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CheckInSyncResp resp) {
                        ToastUtils.show(resp.getMsg(), Toast.LENGTH_SHORT);
                        UsageStatsUtils.refreshWidgets();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext ctx) {
        WidgetRemoteViews layout = new WidgetRemoteViews(this, R.layout.appwidget_check_in);
        layout.applyBackgroundFit(R.id.bg_img, ctx, false);
        layout.applyPadding(R.id.parent_layout, ctx);
        int color = ColorUtils.getTextColor(ctx);
        // Keeps the text color's RGB and sets alpha to 0x4D (77 of 255, about 30%); for example,
        // 0xFF202020 becomes 0x4D202020.
        int color_30 = (color & 0x00FFFFFF) | 0x4D000000;
        layout.setTextViewText(R.id.check_in_tv, TextPresenter.format(ctx.extras, "打卡"));
        layout.setTextColor(R.id.check_in_tv, color);
        layout.setTintColor(R.id.check_in_img, color);
        layout.setTintColor(R.id.check_in_add_btn, color);
        layout.setTintColor(R.id.check_in_sync_btn, color);
        layout.setInt(R.id.dividing_line, "setBackgroundColor", color_30);
        layout.setTextColor(R.id.check_in_empty_tv, color_30);
        layout.setEmptyView(R.id.check_in_list, R.id.check_in_empty_tv);
        // A preview binds no adapter, so no rows are read from the database.
        if (!ctx.preview) {
            layout.bindListAdapter(R.id.check_in_list, "check_in");
            notifyDataChanged(R.id.check_in_list);
        }
        // These intents carry no extras; onBroadcast tells the two buttons apart by view id.
        layout.bindClickIntent(R.id.check_in_add_btn, new Intent());
        layout.bindClickIntent(R.id.check_in_sync_btn, new Intent());
        layout.setOnClickPendingIntent(R.id.check_in_tv, getDesignPendingIntent());
        return layout;
    }

    /**
     * 应用内预览：列表直接用列表工厂填充
     */
    @Override
    public View createView(WidgetContext ctx) {
        View view = createLayout(ctx).apply(ctx.context, null);
        ListView list = view.findViewById(R.id.check_in_list);
        // The list is filled here by a local adapter from the same factory's getItems.
        CheckInItemFactory factory = new CheckInItemFactory();
        ConfigListAdapter<CheckInItem> adapter = new ConfigListAdapter<>(ctx, factory);
        adapter.setItems(factory.getItems(ctx));
        list.setAdapter(adapter);
        list.setEmptyView(view.findViewById(R.id.check_in_empty_tv));
        return view;
    }

    @Override
    public TabPage createTab(String tabName) {
        return new CheckInItemFactory();
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.check_in_add_btn) {
            SDKFunctionActivity.launchDialogFragment(this, context, CheckInAddFragment.class, intent);
        } else if (viewId == R.id.check_in_sync_btn) {
            clearAndSync();
        }
    }

    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        // position and listId are unused. The row is identified by the check_in_uid extra that
        // createItemView put into the intent.
        if (viewId == R.id.check_in_item_btn) {
            // 打卡
            SDKFunctionActivity.launchDialogFragment(this, context, CheckInFragment.class, intent);
        } else if (viewId == R.id.check_in_item_content) {
            // 打卡详情
            SDKFunctionActivity.launchFragment(this, context, CheckInDetailFragment.class, intent);
        }
    }

    /**
     * 进行中的打卡项
     */
    public class CheckInItemFactory extends SerialViewsFactory<CheckInItem> {

        @Override
        public List<CheckInItem> getItems(WidgetContext ctx) {
            // Copies the DAO result into a new ArrayList, so callers can change it without
            // touching what the DAO returned.
            return new ArrayList<>(CheckInDatabase.getInstance().getCheckInDao().getPendingItems());
        }

        @Override
        public RemoteViews createItemView(WidgetContext ctx, int position, CheckInItem item) {
            WidgetRemoteViews layout = new WidgetRemoteViews(CheckInWidget.this, R.layout.appwidget_check_in_item, position);
            List<CheckInLog> logs = CheckInDatabase.getInstance().getCheckInDao().getLogsByGuid(item.uid);
            long total = 0;
            for (CheckInLog log : logs) {
                // Sums the count of every stored year, so the total spans all years, not only the
                // current one.
                total += UsageStatsUtils.countCheckIns(log.log);
            }
            // now is read once so the box and the streak agree on which day is today, even if the
            // clock passes midnight mid-row.
            long now = System.currentTimeMillis();
            boolean checked = isCheckedIn(logs, nowCalendar(now));
            int color = ColorUtils.getTextColor(ctx);
            // Same alpha swap as color_30, with 0xB3 (179 of 255, about 70%).
            int color_70 = (color & 0x00FFFFFF) | 0xB3000000;
            layout.setTextViewText(R.id.check_in_item_title, item.title);
            layout.setTextColor(R.id.check_in_item_title, color);
            layout.setTextViewTextSize(R.id.check_in_item_title, TypedValue.COMPLEX_UNIT_DIP, FontSizeSlider.getFontSize(ctx.extras, 14));
            // With a 3-day streak and 10 check-ins in all, this reads 连续打卡 3 天 ｜ 共 10 次.
            layout.setTextViewText(R.id.check_in_item_summary,
                    String.format("连续打卡 %d 天 ｜ 共 %d 次", countStreak(logs, now), total));
            layout.setTextColor(R.id.check_in_item_summary, color_70);
            layout.setImageViewResource(R.id.check_in_item_btn, checked
                    ? R.drawable.appwidget_todo_ic_check_box_black_24dp
                    : R.drawable.appwidget_todo_ic_check_box_outline_blank_black_24dp);
            layout.setTintColor(R.id.check_in_item_btn, color);
            Intent intent = new Intent().putExtra("check_in_uid", item.uid);
            layout.bindClickIntent(R.id.check_in_item_btn, intent);
            // The content view gets its own copy, so the two click bindings do not share one
            // Intent object.
            layout.bindClickIntent(R.id.check_in_item_content, new Intent(intent));
            return layout;
        }
    }

    public static Calendar nowCalendar(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        return calendar;
    }
}
