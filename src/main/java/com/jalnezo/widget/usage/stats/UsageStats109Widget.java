/*
 * Builds a home-screen widget that shows total app usage time and a segmented colour bar for the
 * top three apps, plus a grey segment for everything else. createLayout checks the usage
 * permission and picks launchable apps by the label mode. It can narrow and reorder them to
 * user-selected packages, then turns them into sorted entries through buildAppList. View holders
 * are wired into a map keyed by view id and read back later by id. The four id arrays must stay
 * index-aligned. onBroadcast answers the refresh button.
 */
package com.jalnezo.widget.usage.stats;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStats109PreviewBinding;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AppFooterTab;
import unnamed.AppIconShapeSetting;
import unnamed.AppInfoUtils;
import unnamed.AppLabelSetting;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.CommonUtils;
import unnamed.DesignPageAnnotation;
import unnamed.DesignTabFragment;
import unnamed.ImageKey;
import unnamed.Logger;
import unnamed.PackageOrderComparator2;
import androidx.palette.graphics.Palette;
import unnamed.PrefStore;
import unnamed.RemoteViewsWrapper;
import unnamed.RootHolder;
import unnamed.SortableEntry;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import com.bumptech.glide.Glide;

/**
 * Registers the widget with a 4x2 preview and search id 1109, and opens the shared design tab
 * fragment for configuration.
 */
@WidgetInfo(widgetId = 109, previewWidth = 4, previewHeight = 2,
        searchId = (1100 + 9),
        widgetName = "APP使用时间统计#5",
        widgetDescription = "")
@DesignPageAnnotation(DesignTabFragment.class)
public class UsageStats109Widget extends WidgetBase {
    public UsageStats109Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int targetId) {
        // Only the refresh button id is handled; broadcasts for any other target are ignored.
        if (targetId == R.id.refresh_data_btn) {
            finishRefresh();
            ToastUtils.show(R.string.refresh_success);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext wContext) {
        // App lists are queried through the context from UsageStatsUtils, while the permission
        // checks below use this.context.
        Context context = UsageStatsUtils.getAppContext();
        PrefStore settings = wContext.extras;
        // get app sorting list
        List<ResolveInfo> originResolveInfos = null;
        List<SortableEntry> sortableEntries;
        // Without the usage permission the list stays empty, so the total is 0, dataNum is 0 and
        // the bar is drawn as one solid grey strip.
        if (!UsageStatsUtils.hasUsagePermission(this.context)) {
            sortableEntries = new ArrayList<>();
        } else {
            // Mode 0 and 1 select non-system and system apps; any other value falls through to the
            // combined list.
            switch (AppLabelSetting.getMode(settings)) {
                case 0:
                    // Non System Apps
                    originResolveInfos = AppUtils.getNonSystemLaunchableApps(context);
                    break;
                case 1:
                    // System Apps
                    originResolveInfos = AppUtils.getSystemLaunchableApps(context);
                    break;
                default:
                    // Non System Apps First
                    originResolveInfos = AppUtils.getNonSystemAppsFirstList(context);
                    break;
            }
            List<String> selectedPackages = AppIconShapeSetting.getSelectedPackages(settings);
            // When packages are selected, only launchable apps whose package is in that list are
            // kept, ordered by PackageOrderComparator2. Selected packages with no launchable entry
            // are dropped.
            if (selectedPackages.size() > 0) {
                List<ResolveInfo> resolveInfos = new ArrayList<>();
                for (ResolveInfo resolveInfo : originResolveInfos) {
                    if (selectedPackages.contains(resolveInfo.activityInfo.packageName)) {
                        resolveInfos.add(resolveInfo);
                    }
                }
                Collections.sort(resolveInfos, new PackageOrderComparator2(selectedPackages));
                originResolveInfos = resolveInfos;
            }
            // build usage entries
            sortableEntries = buildAppList(context, originResolveInfos);
        }
        int textColor = ColorUtils.getTextColor(wContext);
        WidgetRemoteViews wRemoteViews = new WidgetRemoteViews(this, R.layout.appwidget_usage_stats_109);
        Map<Integer, RemoteViewsWrapper> viewMap = new HashMap<>();
        RootHolder root = new RootHolder(wRemoteViews, R.id.parent_layout);
        // Later loops fetch holders from viewMap by id and cast them to WidgetBackgroundView or
        // TextHolder, so each id must map to a holder of the cast type.
        WidgetBackgroundView bg = TextBuilder.addWrapper(R.id.parent_layout, viewMap, root, wRemoteViews, R.id.bg_img);
        WidgetBackgroundView bar = TextBuilder.addImage(R.id.bg_img, viewMap, bg, wRemoteViews, R.id.bar);

        TextHolder hourTime = TextBuilder.addLayer(R.id.bar, viewMap, bar, wRemoteViews, R.id.hour_num);
        TextHolder hourName = TextBuilder.addText(R.id.hour_num, viewMap, hourTime, wRemoteViews, R.id.hour_tv);
        TextHolder minuteTime = TextBuilder.addText(R.id.hour_tv, viewMap, hourName, wRemoteViews, R.id.minute_num);
        TextHolder minuteName = TextBuilder.addText(R.id.minute_num, viewMap, minuteTime, wRemoteViews, R.id.minute_tv);
        WidgetBackgroundView refresh = TextBuilder.addButton(R.id.minute_tv, viewMap, minuteName, wRemoteViews, R.id.refresh_data_btn);
        TextHolder tips = TextBuilder.addLayer(R.id.refresh_data_btn, viewMap, refresh, wRemoteViews, R.id.tips);
        viewMap.put(R.id.tips, tips);
        RemoteViewsWrapper lastWrap = null;
        TextHolder lastTime = null;
        // After this loop lastWrap and lastTime point at row index 3, which is reserved for the
        // remaining-time entry.
        for (int i = 0; i < 4; i++) {
            RootHolder wrap = new RootHolder(wRemoteViews, wrapIds[i]);
            WidgetBackgroundView app_img = TextBuilder.addWrapper(wrapIds[i], viewMap, wrap, wRemoteViews, imageIds[i]);
            TextHolder app_name = TextBuilder.addLayer(imageIds[i], viewMap, app_img, wRemoteViews, nameIds[i]);
            TextHolder app_time = TextBuilder.addText(nameIds[i], viewMap, app_name, wRemoteViews, timeIds[i]);
            viewMap.put(timeIds[i], app_time);
            // the fourth row shows the remaining time
            lastWrap = wrap;
            lastTime = app_time;
        }
        bg.applyDefaultBackground(wContext);
        // init widgetContent
        if (!UsageStatsUtils.hasUsagePermission(this.context)) {
            for (int i = 0; i < 4; i++) {
                RemoteViewsWrapper remoteViewsWrapper = viewMap.get(wrapIds[i]);
                remoteViewsWrapper.setVisibility(View.GONE);
            }
            tips.setVisibility(View.VISIBLE);
            tips.setTextColor(textColor);
            refresh.setVisibility(View.GONE);
        } else {
            tips.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        }
        long totalTimestamp = 0;
        for (SortableEntry entry : sortableEntries) {
            totalTimestamp += entry.timestamp;
        }
        // slice
        int dataNum = Math.min(sortableEntries.size(), 3);
        long diff = totalTimestamp;
        for (int i = 0; i < 3 && i < sortableEntries.size(); i++) {
            diff -= sortableEntries.get(i).timestamp;
        }
        int sign = diff < 0 ? -1 : (diff == 0 ? 0 : 1);
        if (sign > 0) {
            dataNum += 1;
        }
        // 时间格式化
        long hour, minute;
        // Example: 5,400,000 ms gives hour 1 and minute 30. Anything under one minute shows 0 and
        // 0. Both branches give the same numbers within the one-minute-to-one-hour range.
        if (totalTimestamp >= 1000 * 60 && totalTimestamp < 1000 * 60 * 60) {
            hour = 0;
            minute = totalTimestamp / (1000 * 60);
        } else {
            hour = totalTimestamp / (1000 * 60 * 60);
            minute = (totalTimestamp % (1000 * 60 * 60) / (1000 * 60));
        }

        hourTime.setText(String.valueOf(hour));
        hourTime.setTextColor(textColor);

        minuteTime.setText(String.valueOf(minute));
        minuteTime.setTextColor(textColor);

        refresh.setTintWithAlpha(textColor);

        hourName.setTextColor(textColor);
        minuteName.setTextColor(textColor);
        for (int i = 0; i < 4; i++) {
            TextHolder textHolder = ((TextHolder) viewMap.get(nameIds[i]));
            textHolder.setTextColor(textColor);
            textHolder = (TextHolder) viewMap.get(timeIds[i]);
            textHolder.setTextColor(textColor);
        }

        // create bitmap (individual colors)
        int width = wContext.size.x;
        final int height = (int) CommonUtils.dpToPx(wContext.context, 8);
        final float radius = CommonUtils.dpToPx(wContext.context, 4);
        final float SPACE = CommonUtils.dpToPx(wContext.context, 4);
        final float MIN_WIDTH = CommonUtils.dpToPx(wContext.context, 8);
        // w is the width left for proportional parts after the gaps and the minimum widths.
        // Example: width 400 px at density 2 with dataNum 4 gives SPACE 8 and MIN_WIDTH 16, so w =
        // 400 - 3*8 - 4*16 = 312.
        float w = width - Math.max(0, dataNum - 1) * SPACE - dataNum * MIN_WIDTH;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        float centerX = 0;
        // Only rows 0 to 2 show apps here; row 3 is handled after the loop as the remainder.
        for (int i = 0; i < 3; i++) {
            WidgetBackgroundView appImg = (WidgetBackgroundView) viewMap.get(imageIds[i]);
            TextHolder textHolder = ((TextHolder) viewMap.get(nameIds[i]));
            TextHolder textHolder2 = ((TextHolder) viewMap.get(timeIds[i]));
            RemoteViewsWrapper remoteViewsWrapper = viewMap.get(wrapIds[i]);
            // With fewer than three entries, the unused rows are hidden and get no bar segment.
            if (i >= sortableEntries.size()) {
                remoteViewsWrapper.setVisibility(View.GONE);
                continue;
            }
            remoteViewsWrapper.setVisibility(View.VISIBLE);
            SortableEntry sortableEntry = sortableEntries.get(i);
            textHolder.setText(sortableEntry.key);
            // update content
            // usage time
            if (sortableEntry.timestamp != -1) {
                textHolder2.setText(UsageStatsUtils.formatDuration(sortableEntry.timestamp));
            } else {
                textHolder2.setText(this.context.getString(R.string.not_data_tip));
            }
            // tint color
            String filter = AppFooterTab.getSuffix(wContext.extras);
            // This value has zero alpha. Only a successful icon load reaches the line that forces
            // full opacity, so after a load failure the segment is painted with this transparent
            // colour.
            int tintColor = 0xffffff;
            try {
                // submit().get() blocks the calling thread until Glide has the bitmap, and throws
                // if that fails, which lands in the catch below.
                Bitmap source = Glide.with(this.context)
                        .asBitmap()
                        .load(new ImageKey(sortableEntry.label, filter))
                        .submit()
                        .get();
                Palette palette = new Palette.Builder(source).generate();
                // The tint is the first swatch Palette returns. If Palette finds none, it stays
                // white, which becomes opaque after the OR.
                if (palette.getSwatches().size() > 0) {
                    tintColor = palette.getSwatches().get(0).getRgb();
                }
                tintColor |= 0xff000000;
                appImg.setBitmap(source);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(e.getMessage());
                appImg.setBitmap(null);
            }
            // Segment width is the app's share of w plus MIN_WIDTH. Continuing the example, 50 of
            // 100 minutes gives 312*0.5 + 16 = 172 px, and the next segment starts 8 px after it.
            float n = w * sortableEntry.timestamp / totalTimestamp + MIN_WIDTH;
            paint.setColor(tintColor);
            canvas.drawPath(roundedRect(new RectF(centerX, 0, centerX + n, height), radius), paint);
            centerX += n + SPACE;
        }
        // last
        if (sign > 0) {
            lastWrap.setVisibility(View.VISIBLE);
            lastTime.setText(UsageStatsUtils.formatDuration(diff));
            float n;
            // This guards the division when the total is 0, drawing the segment across the full
            // width instead.
            if (totalTimestamp == 0) {
                n = width;
            } else {
                n = w * diff / totalTimestamp + MIN_WIDTH;
            }
            paint.setColor(wContext.context.getColor(R.color.grey_500));
            canvas.drawPath(roundedRect(new RectF(centerX, 0, centerX + n, height), radius), paint);
        } else {
            lastWrap.setVisibility(View.GONE);
        }
        // draw end
        if (dataNum == 0) {
            paint.setColor(Color.GRAY);
            canvas.drawPath(roundedRect(new RectF(0, 0, width, height), radius), paint);
        }
        bar.setBitmap(bitmap);
        // The root click uses a fill-in intent when the feature is enabled; otherwise the tap
        // opens the design page.
        if (isFeatureEnabled()) {
            Intent fillInIntent = new Intent();
            root.remoteViews.bindClickIntent(root.viewId, fillInIntent);
        } else {
            root.setOnClickPendingIntent(getDesignPendingIntent());
        }
        // The refresh button gets its own fill-in intent whether or not the feature is enabled.
        Intent fillInIntent = new Intent();
        refresh.remoteViews.bindClickIntent(refresh.viewId, fillInIntent);
        return wRemoteViews;
    }

    @Override
    public View obtainView(WidgetContext wContext) {
        return AppwidgetUsageStats109PreviewBinding.inflate(LayoutInflater.from(wContext.context)).getRoot();
    }

    /**
     * Builds a rounded rectangle from straight edges and quadratic corners, with each control
     * point at the rectangle corner. MIN_WIDTH equals twice the radius (8 dp vs 4 dp), so even the
     * narrowest segment keeps its corner curves from crossing.
     */
    public final Path roundedRect(RectF rect, float radius){
        Path result = new Path();
        result.moveTo(rect.left, rect.top + radius);
        result.quadTo(rect.left, rect.top, rect.left + radius, rect.top);
        result.lineTo(rect.right - radius, rect.top);
        result.quadTo(rect.right, rect.top, rect.right, rect.top + radius);
        result.lineTo(rect.right, rect.bottom - radius);
        result.quadTo(rect.right, rect.bottom, rect.right - radius, rect.bottom);
        result.lineTo(rect.left + radius, rect.bottom);
        result.quadTo(rect.left, rect.bottom, rect.left, rect.bottom - radius);
        result.close();
        return result;
    }

    /**
     * Entries at the same index in these four arrays belong to one row; index 3 is the remainder
     * row.
     */
    public int[] imageIds = new int[]{
            R.id.app_img_1,
            R.id.app_img_2,
            R.id.app_img_3,
            R.id.app_img_4
    };

    public int[] nameIds = new int[]{
            R.id.app_name_tv_1,
            R.id.app_name_tv_2,
            R.id.app_name_tv_3,
            R.id.app_name_tv_4,
    };

    public int[] timeIds = new int[]{
            R.id.app_time_tv_1,
            R.id.app_time_tv_2,
            R.id.app_time_tv_3,
            R.id.app_time_tv_4,
    };

    public int[] wrapIds = new int[]{
            R.id.app_wrap_1,
            R.id.app_wrap_2,
            R.id.app_wrap_3,
            R.id.app_wrap_4,
    };

    /**
     * Creates one entry per ResolveInfo, using the app label, the package name and that package's
     * timestamp from the app-info lookup. A package with no match gets timestamp 0. The list is
     * then sorted by SortableEntry's natural order, which createLayout relies on when it takes the
     * first three entries as the top apps.
     */
    public final List<SortableEntry> buildAppList(Context context, List<ResolveInfo> appInfos) {
        List<SortableEntry> sortableEntries = new LinkedList<>();
        List<AppInfoUtils.AppInfo> infoList = AppInfoUtils.getAppInfos(context, appInfos);
        for (ResolveInfo resolveInfo : appInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String packageName = activityInfo.applicationInfo.packageName;
            AppInfoUtils.AppInfo appInfo = AppInfoUtils.findAppInfo(infoList, packageName);
            if (appInfo == null) {
                appInfo = new AppInfoUtils.AppInfo(0L, "", "");
            }
            SortableEntry sortableEntry = new SortableEntry(AppUtils.getAppLabel(context, packageName), packageName, appInfo.timestamp);
            sortableEntries.add(sortableEntry);
        }
        Collections.sort(sortableEntries);
        return sortableEntries;
    }


}
