/*
 * Renders a chat-bubble widget whose text is a user format string filled with the number of days
 * since a stored date. Clicks on the bubble image reach onBroadcast, which launches the stored
 * "launch" target when one is present. The date-change receiver registered in onSave and removed
 * in onDestroy calls finishRefresh, so the day number updates. obtainView builds a preview from a
 * fixed date and the built-in format.
 */
package com.jalnezo.widget.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBubbleLeftPreviewBinding;

import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BubbleRemoteViews;
import unnamed.ClickActionSetting;
import unnamed.ColorUtils;
import unnamed.HeadAlignTimerTabs;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.TargetDateWidget;
import unnamed.TextFormatFeature;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;
import unnamed.DesignPageAnnotation;

@WidgetInfo(
        widgetName = "倒/正计时#1",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 2,
        needHeight = 1,
        searchId = 1005,
        widgetId = 5,
        tags = {"倒计时"}
)
@DesignPageAnnotation(HeadAlignTimerTabs.class)
public class BubbleTimeWidget extends WidgetBase {


    public BubbleTimeWidget(Context context, int mAppWidgetId) {
        super(context, mAppWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Settings are loaded fresh for each broadcast, so a newly saved launch target applies
        // without a rebuild.
        PrefStore prefStore = loadWidgetSettings();
        if (viewId == R.id.chat_img) {
            String data = prefStore.get("launch", String.class, null);
            // An empty or missing stored value does nothing.
            if (!TextUtils.isEmpty(data)) AppUtils.launchTarget(context, data);
        }
    }

    @Override
    public void onSave(PrefStore prefStore) {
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
            // Only the date-change action triggers a refresh.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) finishRefresh();
        }
    };

    @Override
    public View obtainView(WidgetContext widgetContext) {
        Locale locale = Locale.getDefault();
        long target = 1570723200000L;
        long days = AppUtils.daysSince(target);
        // The preview ignores stored settings and always uses the built-in format with the default
        // locale.
        String text = String.format(locale, "在一起已有%d天❤️", days);
        CommRemoteviewsBubbleLeftPreviewBinding layout = ColorUtils.createBubbleLeftPreview(widgetContext);
        layout.chatContent.setText(text);
        return layout.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore prefStore = widgetContext.extras;

        BubbleRemoteViews remoteViews = new BubbleRemoteViews(this, widgetContext);
        // Starts with the localized resource text, which is what gets shown if the formatting
        // below throws.
        String locale = context.getString(R.string.have_been_together_for1024_days);

        long target = TargetDateWidget.getTargetDate(prefStore, Long.MIN_VALUE);
        try {
            // The stored format is filled with a long: "%d days" with 30 gives "30 days", while a
            // specifier such as "%f" throws and leaves the resource text in place.
            String format = TextFormatFeature.readTextFormat(prefStore, "在一起已有%d天❤️");
            // Long.MIN_VALUE marks that no date is stored and is swapped for the fixed fallback
            // date before counting.
            if (target == Long.MIN_VALUE) {
                target = 1570723200000L;
            }
            long days = AppUtils.daysSince(target);
            locale = String.format(format, days);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteViews.setContent(locale);
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
            remoteViews.bindClickIntent(R.id.chat_img, new Intent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            // When a click action is set, the image gets a bound intent; without one, a click on
            // it opens the design page, just like the layout.
            String clickAction = ClickActionSetting.getClickAction(prefStore);
            if (!TextUtils.isEmpty(clickAction)) {
                remoteViews.bindClickIntent(R.id.chat_img, new Intent());
            } else {
                remoteViews.setOnClickPendingIntent(R.id.chat_img, getDesignPendingIntent());
            }
        }
        return remoteViews;
    }
}
