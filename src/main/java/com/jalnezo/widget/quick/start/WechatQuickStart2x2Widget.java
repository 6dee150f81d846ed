/*
 * Provides a 2x2 shortcut widget for the app package com.tencent.mm, with a scan box and a
 * payment-code box inside a square that can be hidden. Both boxes send an "_action" extra that
 * onBroadcast matches against the same string resources to open the scanner or the payment code,
 * and anything else launches the app. obtainView writes radius 0 into the extras and then builds
 * through createView.
 */
package com.jalnezo.widget.quick.start;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ClickLayoutHolder;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FeatureBgRadiusItem;
import unnamed.FeatureUtils;
import unnamed.RemoteViewsWrapper;
import unnamed.RootHolder;
import unnamed.SettingsLauncher;
import unnamed.SquareGravityFeature;
import unnamed.StyleTabsFragment2;
import unnamed.TextBuilder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(StyleTabsFragment2.class)
@WidgetInfo(
        widgetId = 93,
        searchId = 1093,
        widgetName = "微信快捷启动#2",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2
)
public class WechatQuickStart2x2Widget extends WidgetBase {

    public WechatQuickStart2x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * A null or unmatched "_action" extra falls to the last branch and launches com.tencent.mm.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        String _action = intent.getStringExtra("_action");
        if (context.getString(R.string.scan_the_code).equals(_action)) {
            SettingsLauncher.openScanner(context);
        } else if (context.getString(R.string.payment_code).equals(_action)) {
            SettingsLauncher.openPaymentCode(context);
        } else {
            AppUtils.launchTarget(context, "com.tencent.mm");
        }
    }

    @Override
    public View obtainView(WidgetContext context) {
        FeatureBgRadiusItem.saveRadius(
                context.extras,
                0
        );
        return this.createView(context);
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext context) {
        ExtrasJson mExtras = context.extras;

        // obtain
        String packageName = AppConstants.WECHAT_PACKAGE_NAME;
        int radius = FeatureBgRadiusItem.loadRadius(mExtras, 15);
        // The feature flag defaults to true, so the square stays visible unless a stored value
        // turns it off, in which case it is set to GONE. Gravity falls back to CENTER when none is
        // stored.
        boolean featureEnabled = FeatureUtils.isEnabled(
                context.extras,
                true
        );
        int squareGravity = SquareGravityFeature.readGravity(context.extras, Gravity.CENTER);

        final WidgetRemoteViews remoteViews = new WidgetRemoteViews(
                this,
                R.layout.appwidget_quick_start_wechat_2x2
        );
        final HashMap<Integer, RemoteViewsWrapper> wrapperMap = new HashMap<>();
        // bind
        RootHolder parentHolder = new RootHolder(remoteViews, R.id.parent_layout);
        // The bind calls are chained, each given the id and wrapper bound before it: parent,
        // square, background, then the scan box. The payment box is created on its own, and both
        // boxes are put into the map here.
        WidgetBackgroundView square_wrapper = TextBuilder.bindSquare(R.id.parent_layout, wrapperMap, parentHolder, remoteViews, R.id.square);
        WidgetBackgroundView bg_img_wrapper = TextBuilder.bindBackground(R.id.square, wrapperMap, square_wrapper, remoteViews, R.id.bg_img);
        RemoteViewsWrapper box_scan_wrapper = TextBuilder.bindClickLayer(R.id.bg_img, wrapperMap, bg_img_wrapper, remoteViews, R.id.box_scan);
        wrapperMap.put(R.id.box_scan, box_scan_wrapper);
        RemoteViewsWrapper box_qrcode_wrapper = new ClickLayoutHolder(remoteViews, R.id.box_qrcode);
        wrapperMap.put(R.id.box_qrcode, box_qrcode_wrapper);
        bg_img_wrapper.setImageResource(ColorUtils.getBubbleBgRes(radius));
        parentHolder.setGravity(squareGravity);
        square_wrapper.setVisibility(featureEnabled ? View.VISIBLE : View.GONE);
        // bind action
        {
            // The scan intent first passes through chainFillIntent with the parent's views and id,
            // and the action extra goes on the Intent that comes back; the payment intent skips
            // that step and carries only its extra.
            Intent extra = new Intent();
            extra = TextBuilder.chainFillIntent(parentHolder.remoteViews, parentHolder.viewId, extra);
            extra.putExtra("_action", this.context.getString(R.string.scan_the_code));
            box_scan_wrapper.setOnClickIntent(extra);
        }
        {
            Intent extra = new Intent();
            extra.putExtra("_action", this.context.getString(R.string.payment_code));
            box_qrcode_wrapper.setOnClickIntent(extra);
        }

        return remoteViews;
    }
}
