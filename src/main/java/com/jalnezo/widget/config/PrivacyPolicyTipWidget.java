/*
 * Shows a static notice widget built from the widget_config_privacy_policy_tip layouts, whose tap
 * opens the app's main activity. It keeps no state of its own: onBroadcast and onSave are empty,
 * and onDestroy only defers to the superclass. createLayout picks a horizontal or regular layout
 * from the widget height and colours both text views with one colour from the extras. It then
 * applies the default background and attaches an activity PendingIntent to the parent layout.
 */
package com.jalnezo.widget.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.SDKDefaultWidget;

import java.util.HashMap;

import unnamed.ColorUtils;
import unnamed.PrefStore;
import unnamed.ParentLayoutHolder;
import unnamed.RemoteViewsWrapper;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;

@WidgetInfo(widgetId = -3, searchId = 0,
        widgetName = "隐私证策提示", widgetDescription = "隐私证策提示")
public class PrivacyPolicyTipWidget extends SDKDefaultWidget {

    public PrivacyPolicyTipWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Nothing is handled by broadcast here; the parent layout's PendingIntent opens the activity
     * directly.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {

    }

    @Override
    public void onSave(PrefStore extras) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public WidgetRemoteViews createLayout(WidgetContext widgetContext) {
        PrefStore extras = widgetContext.extras;
        final int textColor = ColorUtils.computeColorWithAlpha(extras, 2503224, 255);

        Point screenSize = widgetContext.size;
        final int layoutId;
        // 100 dp is converted to pixels with the display density and compared with the height in
        // widgetContext.size. At density 2.0 that is 200 px, so a height of 150 px picks the _hor
        // layout, while 200 px or 300 px picks the regular one.
        if (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics()) > screenSize.y) {
            layoutId = R.layout.widget_config_privacy_policy_tip_hor;
        } else {
            layoutId = R.layout.widget_config_privacy_policy_tip;
        }
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, layoutId);
        HashMap<Integer, RemoteViewsWrapper> holderMap = new HashMap<>();

        ParentLayoutHolder parentHolder = new ParentLayoutHolder(remoteViews, R.id.parent_layout);
        holderMap.put(R.id.parent_layout, parentHolder);
        WidgetBackgroundView bgImgHolder = new WidgetBackgroundView(remoteViews, R.id.bg_img);
        holderMap.put(R.id.bg_img, bgImgHolder);
        TextHolder tipTitleTv = new TextHolder(remoteViews, R.id.tip_title_tv);
        holderMap.put(R.id.tip_title_tv, tipTitleTv);
        TextHolder tipTv = new TextHolder(remoteViews, R.id.tip_tv);
        holderMap.put(R.id.tip_tv, tipTv);

        bgImgHolder.applyDefaultBackground(widgetContext);
        // Title and body share the one colour taken from the extras.
        tipTitleTv.setTextColor(textColor);
        tipTv.setTextColor(textColor);

        Intent intent = new Intent();
        // The activity is named by a string, not a class reference. ComponentName(Context, String)
        // pairs it with the package of widgetContext.context, so the name must match the declared
        // activity exactly.
        intent.setComponent(new ComponentName(widgetContext.context, "com.example.raccoon.dialogwidget.app.activity.main.MainActivity"));
        parentHolder.setOnClickPendingIntent(createActivityPendingIntent(intent));
        return remoteViews;
    }
}
