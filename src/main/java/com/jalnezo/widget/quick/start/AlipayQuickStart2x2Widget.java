/*
 * Builds the 2x2 Alipay launcher with a scan button and a payment-code button, and routes taps to
 * them. onBroadcast works the same way as in AlipayQuickStart2x1Widget: it reuses the SCAN and
 * PAYMENT targets and the same localized "_action" labels, and opens the Alipay app for anything
 * else. createLayout always uses the split layout and only styles it, through corner radius,
 * gravity and the square view.
 */
package com.jalnezo.widget.quick.start;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureBgRadiusItem;
import unnamed.FeatureUtils;
import unnamed.SplitButtonHolder;
import unnamed.SquareGravityFeature;
import unnamed.StyleTabsFragment2;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 支付宝快捷启动 2x2：扫一扫和付款码两个按钮，可选方形
 */
@DesignPageAnnotation(StyleTabsFragment2.class)
@WidgetInfo(
        widgetId = 127,
        searchId = 1127,
        widgetName = "支付宝快捷启动#2",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2
)
public class AlipayQuickStart2x2Widget extends WidgetBase {

    public AlipayQuickStart2x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        String _action = intent.getStringExtra("_action");
        if (context.getString(R.string.scan_the_code).equals(_action)) {
            AppUtils.launchTarget(context, AlipayQuickStart2x1Widget.SCAN);
        } else if (context.getString(R.string.payment_code).equals(_action)) {
            AppUtils.launchTarget(context, AlipayQuickStart2x1Widget.PAYMENT);
        } else {
            AppUtils.launchTarget(context, AppConstants.ALIPAY_PACKAGE_NAME);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext context) {
        SplitButtonHolder wrapper = new SplitButtonHolder(new WidgetRemoteViews(this, R.layout.appwidget_quick_start_alipay_2x2));
        int radius = FeatureBgRadiusItem.loadRadius(context.extras, 15);
        wrapper.bgImage.setImageResource(ColorUtils.getBubbleBgRes(radius));
        // Gravity defaults to CENTER. The R.id.square view is shown unless the style turns that
        // feature off, since its default is true.
        wrapper.parentLayout.setGravity(SquareGravityFeature.readGravity(context.extras, Gravity.CENTER));
        wrapper.host.setViewVisibility(R.id.square, FeatureUtils.isEnabled(context.extras, true) ? View.VISIBLE : View.GONE);
        // Only the two boxes get click intents here; unlike the 2x1 split layout, the parent
        // layout gets none.
        wrapper.boxScan.setOnClickIntent(new Intent().putExtra("_action", this.context.getString(R.string.scan_the_code)));
        wrapper.boxQrcode.setOnClickIntent(new Intent().putExtra("_action", this.context.getString(R.string.payment_code)));
        return wrapper.host;
    }
}
