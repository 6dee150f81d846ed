/*
 * Shows the notifications that CommNotificationListenerService keeps for this widget's serialId,
 * in its static notificationGroups map, as a home-screen list. onSave puts an empty group into
 * that map and onDestroy removes it. createLayout builds the frame and binds the list to
 * NotificationFactory only outside preview. createView fills the same list directly for in-app
 * preview. A tap on a row launches the package named in its click intent, and a tap on the empty
 * text opens notification-access settings while permission is missing.
 */
package com.jalnezo.widget.notification.box;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import androidx.core.app.NotificationManagerCompat;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService.NotificationInfo;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService.PackageNotifications;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.ConfigListAdapter;
import unnamed.DesignPageAnnotation;
import unnamed.FontSizeSlider;
import unnamed.NotificationBoxTabs;
import unnamed.NotificationViewHolder;
import unnamed.PrefStore;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 通知盒子：收集放置后收到的通知（CommNotificationListenerService），新的在前；
 * 需要通知访问权限，没有时提示并点击打开权限设置。设计页可清空盒子
 */
@DesignPageAnnotation(NotificationBoxTabs.class)
@WidgetInfo(
        widgetId = 144,
        searchId = 1144,
        widgetName = "通知盒子",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 3,
        needHeight = 2,
        tags = {"通知"}
)
public class NotificationBoxWidget extends WidgetBase {

    public NotificationBoxWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    // True when this app's package is among the enabled notification listener packages; both the
    // empty-text message and the empty-text click depend on it.
    public static boolean hasPermission(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    // Returns the group's sorted() list for this serialId, or a new empty list when no group is
    // stored, as before onSave or after onDestroy, so callers never get null.
    public List<NotificationInfo> loadNotifications() {
        PackageNotifications group = CommNotificationListenerService.notificationGroups.get(serialId);
        return group == null ? new ArrayList<>() : group.sorted();
    }

    @Override
    public void onSave(PrefStore config) {
        // putIfAbsent keeps a group that is already there, so saving the settings again does not
        // throw away notifications already gathered.
        CommNotificationListenerService.notificationGroups.putIfAbsent(serialId, new PackageNotifications());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this widget's group from the static map, so after this loadNotifications returns
        // an empty list for its serialId.
        CommNotificationListenerService.notificationGroups.remove(serialId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // The empty text is always given a click intent in createLayout, but the tap acts only
        // while permission is missing; with permission it does nothing.
        if (viewId == R.id.notification_empty_tv && !hasPermission(context)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context passed here may not be an
            // Activity.
            context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        // 点击一条通知：打开发出它的应用
        String pkg = intent.getStringExtra("pkg");
        // A row click that carries no pkg extra is ignored instead of launching anything.
        if (pkg != null) {
            AppUtils.launchTarget(context, pkg);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_notification_box);
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        int color = ColorUtils.getTextColor(widgetContext);
        views.setTextViewText(R.id.notification_box_title_tv, context.getString(R.string.notification_box_title));
        views.setTextColor(R.id.notification_box_title_tv, color);
        // Keeps the text color's RGB and sets alpha to 0x80, about half opacity, so 0xFF202020
        // becomes 0x80202020.
        views.setTextColor(R.id.notification_empty_tv, (color & 0x00FFFFFF) | 0x80000000);
        // Permission is read each time the layout is built, so the text changes between the empty
        // and no-permission messages only when the layout is rebuilt.
        boolean permitted = hasPermission(context);
        views.setTextViewText(R.id.notification_empty_tv, context.getString(permitted
                ? R.string.notification_box_empty : R.string.notification_box_no_permission));
        views.setEmptyView(R.id.notification_list, R.id.notification_empty_tv);
        // Preview layouts get no list binding and no data-change call; createView fills the
        // preview list itself.
        if (!widgetContext.preview) {
            views.bindListAdapter(R.id.notification_list, "notification");
            notifyDataChanged(R.id.notification_list);
        }
        // The intent carries no extras because onBroadcast decides only by comparing the view id
        // with notification_empty_tv.
        views.bindClickIntent(R.id.notification_empty_tv, new Intent());
        return views;
    }

    /**
     * 应用内预览：列表直接用列表工厂填充
     */
    @Override
    public View createView(WidgetContext widgetContext) {
        // Applies the RemoteViews to a real view tree, then gives the list a ConfigListAdapter
        // filled from a new NotificationFactory, so the in-app view shows the current items
        // directly.
        View view = createLayout(widgetContext).apply(widgetContext.context, null);
        NotificationFactory factory = new NotificationFactory();
        ConfigListAdapter<NotificationInfo> adapter = new ConfigListAdapter<>(widgetContext, factory);
        adapter.setItems(factory.getItems(widgetContext));
        ListView list = view.findViewById(R.id.notification_list);
        list.setAdapter(adapter);
        // With the empty view set, the ListView shows notification_empty_tv in place of the list
        // while the adapter has no items.
        list.setEmptyView(view.findViewById(R.id.notification_empty_tv));
        return view;
    }

    @Override
    public TabPage createTab(String tabName) {
        return new NotificationFactory();
    }

    // Draws the package's icon into a 24dp square ARGB_8888 bitmap; returns null when the package
    // cannot be found, as when it was removed after its notification was stored.
    public static Bitmap loadAppIcon(Context context, String pkg) {
        try {
            Drawable drawable = context.getPackageManager().getApplicationIcon(pkg);
            int size = AppUtils.dpToPx(context, 24);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, size, size);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // An inner class so it can call loadNotifications and build rows with the enclosing widget;
    // createTab also returns it as the tab page.
    public class NotificationFactory extends SerialViewsFactory<NotificationInfo> {

        @Override
        public List<NotificationInfo> getItems(WidgetContext ctx) {
            return loadNotifications();
        }

        @Override
        public RemoteViews createItemView(WidgetContext ctx, int position, NotificationInfo info) {
            WidgetRemoteViews item = new WidgetRemoteViews(NotificationBoxWidget.this, R.layout.appwidget_notification_box_item, position);
            NotificationViewHolder holder = new NotificationViewHolder(item);
            int color = ColorUtils.getTextColor(ctx);
            // The font size comes from the stored settings and defaults to 14. The content line is
            // set 2 smaller, so 14 gives 12.
            int size = FontSizeSlider.getFontSize(ctx.extras, 14);
            holder.titleText.setText(info.title);
            holder.titleText.setTextColor(color);
            holder.titleText.setTextSize(size);
            holder.contentText.setText(info.content);
            // Uses the title's RGB at alpha 0xB3, about 70%. The post time below uses 0x80, the
            // divider 0x33 and the round background 0x1A, so each layer is fainter than the one
            // before.
            holder.contentText.setTextColor((color & 0x00FFFFFF) | 0xB3000000);
            holder.contentText.setTextSize(size - 2);
            // FORMAT_SHOW_TIME shows only the time of day of postTime, in the device's time
            // format.
            holder.postTimeText.setText(DateUtils.formatDateTime(context, info.postTime, DateUtils.FORMAT_SHOW_TIME));
            holder.postTimeText.setTextColor((color & 0x00FFFFFF) | 0x80000000);
            holder.lineImage.setTintWithAlpha((color & 0x00FFFFFF) | 0x33000000);
            holder.roundImage.setTintWithAlpha((color & 0x00FFFFFF) | 0x1A000000);
            // A null icon from loadAppIcon goes to setBitmap unchanged when the package can no
            // longer be found.
            holder.iconImage.setBitmap(loadAppIcon(context, info.packageName));
            // The package name goes in the row's click intent under pkg, which onNotify reads to
            // launch that app.
            item.bindClickIntent(R.id.parent_layout, new Intent().putExtra("pkg", info.packageName));
            return item;
        }
    }
}
