/*
 * Renders the chip timer, a head image beside a chip holding a formatted day count since a stored
 * target date. createLayout formats the count with the stored text format, falls back to a fixed
 * string resource if that fails, and wires taps according to isFeatureEnabled and the stored click
 * action. onBroadcast sends chip taps to openEditor, and sends head taps to the stored target or
 * to openEditor. Because the count changes per day, onSave registers dateChangedReceiver, which
 * calls finishRefresh on a date change, and onDestroy unregisters it.
 */
package com.jalnezo.widget.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsChipLeftPreviewBinding;

import java.util.Locale;

import unnamed.AppUtils;
import unnamed.ChipRemoteViews;
import unnamed.ClickActionSetting;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.HeadDesignSettings;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.TargetDateWidget;
import unnamed.TextFormatFeature;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;

/**
 * 胶囊计时：头像 + 胶囊里的计时文字，头像方向、对齐、目标日期和计时格式都可设置
 */
@WidgetInfo(
        widgetName = "倒/正计时#4",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 2,
        needHeight = 1,
        searchId = 1125,
        widgetId = 125,
        tags = {"倒计时"}
)
@DesignPageAnnotation(HeadDesignSettings.class)
public class ChipTimeWidget extends WidgetBase {

    public ChipTimeWidget(Context context, int mAppWidgetId) {
        super(context, mAppWidgetId);
    }

    /**
     * Chip taps open the editor. Head taps launch the "launch" target, or open the editor when
     * none is set.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        PrefStore prefStore = loadWidgetSettings();
        if (viewId == R.id.chip_layout) {
            openEditor(context, null);
        } else if (viewId == R.id.head_img) {
            String data = ClickActionSetting.getClickAction(prefStore);
            // An empty or missing click action falls back to the editor, so a head tap always
            // leads somewhere.
            if (!TextUtils.isEmpty(data)) {
                AppUtils.launchTarget(context, data);
            } else {
                openEditor(context, null);
            }
        }
    }

    @Override
    public void onSave(PrefStore prefStore) {
        // 跨天刷新计时
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(intentFilter, dateChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver
            = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) finishRefresh();
        }
    };

    /**
     * The preview counts from the same fixed date as the bubble timer.
     */
    @Override
    public View obtainView(WidgetContext widgetContext) {
        // This fixed timestamp is the same fallback target that createLayout uses when no date is
        // stored.
        long days = AppUtils.daysSince(1570723200000L);
        CommRemoteviewsChipLeftPreviewBinding layout = ColorUtils.createChipLeftPreview(widgetContext);
        // The preview text is built with the default locale and a hard-coded format, not the
        // stored one.
        layout.contentTv.setText(String.format(Locale.getDefault(), "在一起已有%d天❤️", days));
        return layout.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore prefStore = widgetContext.extras;
        ChipRemoteViews remoteViews = new ChipRemoteViews(this, widgetContext);
        // Shown when the stored format cannot take the day count
        String text = context.getString(R.string.have_been_together_for1024_days);
        long target = TargetDateWidget.getTargetDate(prefStore, 1570723200000L);
        try {
            String format = TextFormatFeature.readTextFormat(prefStore, context.getString(R.string.have_been_together_format));
            // For example, a format of "%d days" with a count of 12 gives "12 days". A format with
            // two %d placeholders throws and keeps the fallback text.
            text = String.format(format, AppUtils.daysSince(target));
        } catch (Exception e) {
            // Any exception, including one from reading the stored format, is only logged;
            // rendering continues with the fallback.
            e.printStackTrace();
        }
        remoteViews.setContent(text);
        // With isFeatureEnabled, both views broadcast to onBroadcast, which itself chooses between
        // the stored target and the editor.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.chip_layout, new Intent());
            remoteViews.bindClickIntent(R.id.head_img, new Intent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.chip_layout, getDesignPendingIntent());
            if (TextUtils.isEmpty(ClickActionSetting.getClickAction(prefStore))) {
                // Without a click action, the head behaves like the chip and opens the design
                // page.
                remoteViews.setOnClickPendingIntent(R.id.head_img, getDesignPendingIntent());
            } else {
                // onBroadcast launches the target for head taps
                remoteViews.bindClickIntent(R.id.head_img, new Intent());
            }
        }
        return remoteViews;
    }
}
