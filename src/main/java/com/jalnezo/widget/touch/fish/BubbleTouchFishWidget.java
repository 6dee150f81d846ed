/*
 * Shows a bubble widget whose text comes from a new FishText and is refreshed when the date
 * changes. onSave registers dateChangedReceiver with the shared ReceiverRegistry and onDestroy
 * unregisters it. Between those two calls, each ACTION_DATE_CHANGED it receives calls
 * finishRefresh. createLayout chooses click handling from isFeatureEnabled and the stored click
 * action. onBroadcast handles chat_img clicks by launching the saved "launch" target or opening
 * the editor.
 */
package com.jalnezo.widget.touch.fish;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import unnamed.BgColorFeature;
import unnamed.ClickActionSetting;
import unnamed.DesignBgTabsFragment;
import unnamed.DesignPageAnnotation;
import unnamed.FishText;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.AppUtils;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.BubbleRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(DesignBgTabsFragment.class)
@WidgetInfo(
        widgetId = 58,
        widgetDescription = "",
        widgetName = "摸鱼人#2",
        searchId = 1058,
        needWidth = 2,
        previewWidth = 4,
        needHeight = 1,
        previewHeight = 1)
public class BubbleTouchFishWidget extends WidgetBase {

    public BubbleTouchFishWidget(Context context, int mAppWidgetId) {
        super(context, mAppWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int clickViewId) {
        // Settings are reloaded on every broadcast, so a target saved after the layout was built
        // is still used.
        PrefStore mPrefs = loadWidgetSettings();
        if (clickViewId == R.id.chat_img) {
            // A null or empty "launch" value, including a key that was never saved, falls through
            // to the editor.
            String launch = mPrefs.get("launch", String.class, null);
            if (!TextUtils.isEmpty(launch)) {
                AppUtils.launchTarget(context, launch);
            } else {
                openEditor(context, null);
            }
        }
    }

    /**
     * The receiver is kept in a final field so that onDestroy unregisters the same instance onSave
     * registered; it ignores any action other than ACTION_DATE_CHANGED.
     */
    public final ReceiverRegistry.Receiver dateChangedReceiver = new ReceiverRegistry.Receiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                finishRefresh();
            }
        }
    };

    @Override
    public void onSave(PrefStore mPrefs) {
        IntentFilter dateChangedFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        // Registration happens only here, so a widget that has never been saved has no date
        // listener.
        ReceiverRegistry.instance.register(dateChangedFilter, dateChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    @Override
    public View obtainView(WidgetContext mWidgetContext) {
        if (!mWidgetContext.preview) {
            // Only the live view gets the fixed background color written into extras; the preview
            // keeps whatever color extras already hold.
            BgColorFeature.putColor(mWidgetContext.extras, 0xFFCC80);
        }
        return createView(mWidgetContext);
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext mWidgetContext) {
        BubbleRemoteViews layout = new BubbleRemoteViews(this, mWidgetContext);
        // A new FishText is built on every layout pass instead of being cached.
        layout.setContent(new FishText().toString());

        if (isFeatureEnabled()) {
            layout.bindClickIntent(R.id.parent_layout, new Intent());
            layout.bindClickIntent(R.id.chat_img, new Intent());
        } else {
            layout.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            // Without feature access, chat_img gets a click intent only when a click action is
            // stored in extras; an empty action sends it to getDesignPendingIntent, like the
            // parent.
            if (TextUtils.isEmpty(ClickActionSetting.getClickAction(mWidgetContext.extras))) {
                layout.setOnClickPendingIntent(R.id.chat_img, getDesignPendingIntent());
            } else {
                layout.bindClickIntent(R.id.chat_img, new Intent());
            }
        }
        return layout;
    }
}
