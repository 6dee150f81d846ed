/*
 * Builds a 2x1 Alipay launcher in one of three layouts and routes its taps. createLayout picks the
 * layout from the style value and tags each clickable area with an "_action" extra holding a
 * localized label. It then sets the rounded background and padding on whichever holder was built.
 * onBroadcast compares that extra with the same string resources to choose the scanner quick
 * start, the payment-code quick start, or plain Alipay. SCAN and PAYMENT are also used by the 2x2
 * widget, so both widgets open the same targets.
 */
package com.jalnezo.widget.quick.start;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;

import unnamed.Alipay2x1StyleFeature;
import unnamed.AlipayStyleSettingsFragment;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureBgRadiusItem;
import unnamed.PaymentOnlyHolder;
import unnamed.ScanOnlyHolder;
import unnamed.SplitButtonHolder;
import unnamed.ViewBinder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 支付宝快捷启动 2x1：扫一扫、付款码，或两者并排
 */
@DesignPageAnnotation(AlipayStyleSettingsFragment.class)
@WidgetInfo(
        widgetId = 126,
        searchId = 1126,
        widgetName = "支付宝快捷启动#1",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 1
)
public class AlipayQuickStart2x1Widget extends WidgetBase {

    /**
     * The built-in quick starts (AppRepository) for Alipay's scanner and payment code.
     */
    public static final String SCAN = "quickStart://2";
    public static final String PAYMENT = "quickStart://3";

    public AlipayQuickStart2x1Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * The "_action" extra picks scan or payment; a tap without one launches Alipay.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        String _action = intent.getStringExtra("_action");
        // The match is by localized text, so both sides must use the same string resources. An
        // intent built under another language no longer matches and falls to the last branch,
        // which opens the Alipay app itself; a null or unknown extra does the same.
        if (context.getString(R.string.scan_the_code).equals(_action)) {
            AppUtils.launchTarget(context, SCAN);
        } else if (context.getString(R.string.payment_code).equals(_action)) {
            AppUtils.launchTarget(context, PAYMENT);
        } else {
            AppUtils.launchTarget(context, AppConstants.ALIPAY_PACKAGE_NAME);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext context) {
        int style = Alipay2x1StyleFeature.readStyle(context.extras);
        String actionScan = this.context.getString(R.string.scan_the_code);
        String actionPayment = this.context.getString(R.string.payment_code);

        ViewBinder binder;
        // Style 0 is scan only and 1 is payment only. Any other value, not just 2, selects the
        // split layout with both buttons.
        if (style == 0) {
            ScanOnlyHolder wrapper = new ScanOnlyHolder(new WidgetRemoteViews(this, R.layout.appwidget_quick_start_alipay_2x1_1));
            wrapper.parentLayout.setOnClickIntent(new Intent().putExtra("_action", actionScan));
            binder = wrapper;
        } else if (style == 1) {
            PaymentOnlyHolder wrapper = new PaymentOnlyHolder(new WidgetRemoteViews(this, R.layout.appwidget_quick_start_alipay_2x1_2));
            wrapper.parentLayout.setOnClickIntent(new Intent().putExtra("_action", actionPayment));
            binder = wrapper;
        } else {
            SplitButtonHolder wrapper = new SplitButtonHolder(new WidgetRemoteViews(this, R.layout.appwidget_quick_start_alipay_2x1_3));
            // The split layout's parent gets an intent with no "_action", so a tap outside the two
            // boxes reaches the last branch of onBroadcast and opens Alipay.
            wrapper.parentLayout.setOnClickIntent(new Intent());
            wrapper.boxScan.setOnClickIntent(new Intent().putExtra("_action", actionScan));
            wrapper.boxQrcode.setOnClickIntent(new Intent().putExtra("_action", actionPayment));
            binder = wrapper;
        }
        int radius = FeatureBgRadiusItem.loadRadius(context.extras, 15);
        // getHost() returns the holder's remote views, so the background and padding land on the
        // same views that are returned below.
        binder.getHost().setImageViewResource(R.id.bg_img, ColorUtils.getBubbleBgRes(radius));
        // 形状：正方形时按 square_gravity 留出两侧
        binder.getHost().applyPadding(R.id.parent_layout, context);
        return binder.getHost();
    }
}
