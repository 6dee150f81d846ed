/*
 * Shows a bubble widget with app usage time, either for one chosen app (package in
 * "app_package_name") or for the app AppInfoUtils.getTopAppInfo returns, formatted through the
 * "text_format" setting. createLayout sets the head image, the text and the click targets. Each of
 * these depends on StatsTypeBinder.isStatsSingleApp, ShowHeadTypeBinder.isAppHead and whether
 * usage access is granted. onBroadcast handles clicks on parent_layout and chat_img. Without
 * permission it shows a toast and opens the design_app tab; in single-app mode with no package it
 * opens the same tab; otherwise it refreshes or launches the chosen app.
 */
package com.jalnezo.widget.usage.stats;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBubbleLeftPreviewBinding;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.xxxlin.core.utils.ToastUtils;

import unnamed.AppFooterTab;
import unnamed.AppInfoUtils;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.DesignAppsTabFragment;
import unnamed.DesignPageAnnotation;
import unnamed.ImageKey;
import unnamed.PrefStore;
import unnamed.ShowHeadTypeBinder;
import unnamed.StatsTypeBinder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.BubbleRemoteViews;
import unnamed.WidgetRemoteViews2;
import com.bumptech.glide.Glide;

@DesignPageAnnotation(DesignAppsTabFragment.class)
@WidgetInfo(
        widgetId = 56,
        widgetDescription = "",
        widgetName = "APP使用时间统计#3",
        searchId = 1056,
        needWidth = 2,
        previewWidth = 4,
        needHeight = 1,
        previewHeight = 1)
public class BubbleUsageStatsWidget extends WidgetBase {

    public BubbleUsageStatsWidget(Context context, int mAppWidgetId) {
        super(context, mAppWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int clickViewId) {
        // Permission is checked first for every click id, so any click without usage access ends
        // in the toast and the app tab.
        if (!UsageStatsUtils.hasUsagePermission(context)) {
            ToastUtils.show(R.string.not_has_app_usage_stats_permissions);
            openEditorTab(context, context.getString(R.string.design_app));
            return;
        }
        PrefStore mPrefs = loadWidgetSettings();
        if (clickViewId == R.id.parent_layout) {
            // In single-app mode with no package picked, a parent click opens the app tab; in
            // every other case that passes the permission check, it calls finishRefresh.
            if (StatsTypeBinder.isStatsSingleApp(mPrefs)
                    && TextUtils.isEmpty(mPrefs.get("app_package_name", String.class, null))) {
                openEditorTab(context, context.getString(R.string.design_app));
            } else if (!UsageStatsUtils.hasUsagePermission(context)) {
                openEditorTab(context, context.getString(R.string.design_app));
            } else {
                finishRefresh();
            }
        } else if (clickViewId == R.id.chat_img) {
            String packageName = mPrefs.get("app_package_name", String.class, null);
            // chat_img launches the chosen app only in single-app mode with a package set; in
            // top-app mode it refreshes, like the parent.
            if (StatsTypeBinder.isStatsSingleApp(mPrefs) && TextUtils.isEmpty(packageName)) {
                //跳转到APP界面选择 app
                openEditorTab(context, context.getString(R.string.design_app));
            } else if (StatsTypeBinder.isStatsSingleApp(mPrefs) && !TextUtils.isEmpty(packageName)) {
                AppUtils.launchTarget(context, packageName);
            } else {
                finishRefresh();
            }
        }
    }

    @Override
    public View obtainView(WidgetContext mWidgetContext) {
        // The preview uses fixed placeholder text and the launcher icon instead of usage data, so
        // it needs no permission.
        CommRemoteviewsBubbleLeftPreviewBinding mViewBinding = ColorUtils.createBubbleLeftPreview(mWidgetContext);
        mViewBinding.chatContent.setText(R.string.widget_app_usage_stats_def);
        mViewBinding.chatImg.setImageResource(R.drawable.ic_launcher_circle_full);
        return mViewBinding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext mWidgetContext) {
        PrefStore mPrefs = mWidgetContext.extras;
        BubbleRemoteViews layout = new BubbleRemoteViews(this, mWidgetContext);
        if (StatsTypeBinder.isStatsSingleApp(mPrefs)) {
            if (ShowHeadTypeBinder.isAppHead(mPrefs)) {
                try {
                    // get() blocks until the bitmap is ready. The signature combines the package
                    // name and footer text, so changing either gives a new cache key. On failure
                    // the trace is printed and chat_img keeps its previous image.
                    String headPackageName = StatsTypeBinder.getAppPackageName(mPrefs);
                    // The load target is R.drawable.img_raccoon_circle when no package is set,
                    // otherwise an ImageKey; override(250) requests a 250 by 250 bitmap.
                    Bitmap bitmap = Glide
                            .with(context)
                            .asBitmap()
                            .load(TextUtils.isEmpty(headPackageName)
                                    ? (Object) R.drawable.img_raccoon_circle
                                    : new ImageKey(headPackageName, AppFooterTab.getFooterText(mPrefs)))
                            .override(250)
                            .signature(new ImageKey(headPackageName, AppFooterTab.getFooterText(mPrefs)))
                            .submit()
                            .get();
                    layout.setImageViewBitmap(R.id.chat_img, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //显示表头内容为APP图标
            if (ShowHeadTypeBinder.isAppHead(mPrefs)) {
                // Top-app mode shows a fixed icon whichever app is on top.
                layout.setImageViewResource(R.id.chat_img,
                        R.drawable.appwidget_usage_stats_ic_app_usage_count);
            }
        }

        String text;
        // Without permission, the text is the permission message and no app lookup is made.
        if (!UsageStatsUtils.hasUsagePermission(context)) {
            text = context.getString(R.string.not_has_app_usage_stats_permissions);
        } else {
            AppInfoUtils.AppInfo appInfo = null;
            // def is the fallback when appInfo stays null. It becomes not_pick_app_tip if
            // single-app mode has no package, and stays not_data_tip otherwise, for example when
            // the lookup returns null.
            String def = context.getString(R.string.not_data_tip);
            if (StatsTypeBinder.isStatsSingleApp(mPrefs)) {
                String packageName = mPrefs.get("app_package_name", String.class, null);
                if (!TextUtils.isEmpty(packageName)) {
                    appInfo = AppInfoUtils.getAppInfo(context, packageName);
                } else {
                    def = context.getString(R.string.not_pick_app_tip);
                }
            } else {
                appInfo = AppInfoUtils.getTopAppInfo(context);
            }

            // format_error remains only if formatting throws. A saved format such as "%s %s"
            // receives one argument, so it throws MissingFormatArgumentException; the catch
            // swallows it and the widget shows format_error.
            text = "format_error";
            try {
                if (appInfo != null) {
                    // The default format has one %s, which receives
                    // formatDuration(appInfo.timestamp).
                    String format = mPrefs.get("text_format", String.class, "已使用%s");
                    text = String.format(format, UsageStatsUtils.formatDuration(appInfo.timestamp));
                } else {
                    text = def;
                }
            } catch (Exception ignore) {
            }
        }
        layout.setContent(text);


        // With feature access, both views get click intents, and the permission and package checks
        // are left to onBroadcast's handling of the clicked id.
        if (isFeatureEnabled()) {
            layout.bindClickIntent(R.id.parent_layout, new Intent());
            layout.bindClickIntent(R.id.chat_img, new Intent());
        } else {
            // Without feature access, missing permission or a single-app widget with no package
            // sends the parent to the design_app tab; otherwise it opens the design page.
            if (!UsageStatsUtils.hasUsagePermission(context)) {
                layout.setOnClickPendingIntent(R.id.parent_layout, createTabPendingIntent(context.getString(R.string.design_app)));
            }else if (StatsTypeBinder.isStatsSingleApp(mPrefs) && TextUtils.isEmpty(StatsTypeBinder.getAppPackageName(mPrefs))) {
                layout.setOnClickPendingIntent(R.id.parent_layout, createTabPendingIntent(context.getString(R.string.design_app)));
            } else {
                layout.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            }

            // chat_img goes through the same two checks, but in its last case it gets a click
            // intent instead of the design page.
            if (!UsageStatsUtils.hasUsagePermission(context)) {
                layout.setOnClickPendingIntent(R.id.chat_img, createTabPendingIntent(context.getString(R.string.design_app)));
            }else if (StatsTypeBinder.isStatsSingleApp(mPrefs) && TextUtils.isEmpty(StatsTypeBinder.getAppPackageName(mPrefs))) {
                layout.setOnClickPendingIntent(R.id.chat_img, createTabPendingIntent(context.getString(R.string.design_app)));
            } else {
                layout.bindClickIntent(R.id.chat_img, new Intent());
            }
        }
        return layout;
    }
}
