/*
 * Provides a 2x1 shortcut widget for the app package com.tencent.mm, with five layouts chosen by a
 * stored style number. Click intents carry an "_action" extra set to the localized scan or
 * payment-code string, and onBroadcast compares the incoming extra with the same resources to open
 * the scanner or the payment code, launching the app when neither matches. After building the
 * chosen layout, createLayout applies the stored background radius and gravity to it, while
 * obtainView inflates a fixed preview with radius 0.
 */
package com.jalnezo.widget.quick.start;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartWechat2x14Binding;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FeatureBgRadiusItem;
import unnamed.SquareGravityFeature;
import unnamed.PaymentOnlyHolder;
import unnamed.QrScanLayoutHolder;
import unnamed.RemoteViewsWrapper;
import unnamed.ScanOnlyHolder;
import unnamed.ScanPageHolder;
import unnamed.SettingsLauncher;
import unnamed.SplitButtonHolder;
import unnamed.StyleSettingsFragment;
import unnamed.ViewBinder;
import unnamed.WechatStyleFeature;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(StyleSettingsFragment.class)
@WidgetInfo(
        widgetId = 91,
        searchId = 1091,
        widgetName = "微信快捷启动#1",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 1
)
public class WechatQuickStart2x1Widget extends WidgetBase {

    public WechatQuickStart2x1Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Both ends resolve the same string resources, so an extra matches only when it was built from
     * the same text; a missing extra gives null, which equals neither string and falls through to
     * launching com.tencent.mm.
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
        // Inflates a binding directly instead of going through createLayout, so this view ignores
        // the stored style, gravity and radius and shows the binding's own layout with the
        // radius-0 background.
        AppwidgetQuickStartWechat2x14Binding binding = AppwidgetQuickStartWechat2x14Binding.inflate(
                LayoutInflater.from(context.context)
        );
        binding.bgImg.setImageResource(ColorUtils.getBubbleBgRes(0));
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext context) {
        // Any style other than 0 through 3, negative numbers included, takes the last branch and
        // uses the fifth layout. Gravity falls back to CENTER_VERTICAL when none is stored.
        int style = WechatStyleFeature.getStyle(context.extras);
        int gravity = SquareGravityFeature.readGravity(context.extras, Gravity.CENTER_VERTICAL);
        String actionScan = this.context.getString(R.string.scan_the_code);
        String actionPayment = this.context.getString(R.string.payment_code);

        ViewBinder binder;
        // Styles 0 and 1 make the whole parent one button, so a tap anywhere sends the scan or the
        // payment action respectively.
        if (style == 0) {
            WidgetRemoteViews remoteViews = new WidgetRemoteViews(
                    this,
                    R.layout.appwidget_quick_start_wechat_2x1_1
            );
            ScanOnlyHolder wrapper = new ScanOnlyHolder(remoteViews);

            Intent extra = new Intent();
            extra.putExtra("_action", actionScan);
            wrapper.parentLayout.setOnClickIntent(extra);

            binder = wrapper;
        } else if (style == 1) {
            WidgetRemoteViews remoteViews = new WidgetRemoteViews(
                    this,
                    R.layout.appwidget_quick_start_wechat_2x1_2
            );
            PaymentOnlyHolder wrapper = new PaymentOnlyHolder(remoteViews);

            Intent extra = new Intent();
            extra.putExtra("_action", actionPayment);
            wrapper.parentLayout.setOnClickIntent(extra);

            binder = wrapper;
        } else if (style == 2) {
            WidgetRemoteViews remoteViews = new WidgetRemoteViews(
                    this,
                    R.layout.appwidget_quick_start_wechat_2x1_3
            );
            SplitButtonHolder wrapper = new SplitButtonHolder(remoteViews);

            {
                RemoteViewsWrapper parentLayout = wrapper.parentLayout;
                Intent extra = new Intent();
                parentLayout.remoteViews.bindClickIntent(parentLayout.viewId, extra);
            }
            {
                Intent extra = new Intent();
                extra.putExtra("_action", actionScan);
                wrapper.boxScan.setOnClickIntent(extra);
            }
            {
                Intent extra = new Intent();
                extra.putExtra("_action", actionPayment);
                wrapper.boxQrcode.setOnClickIntent(extra);
            }

            binder = wrapper;
        } else if (style == 3) {
            WidgetRemoteViews remoteViews = new WidgetRemoteViews(
                    this,
                    R.layout.appwidget_quick_start_wechat_2x1_4
            );
            ScanPageHolder wrapper = new ScanPageHolder(remoteViews);

            {
                RemoteViewsWrapper parentLayout = wrapper.parentLayout;
                Intent extra = new Intent();
                parentLayout.remoteViews.bindClickIntent(parentLayout.viewId, extra);
            }
            {
                Intent extra = new Intent();
                extra.putExtra("_action", actionScan);
                wrapper.boxScan.setOnClickIntent(extra);
            }
            {
                Intent extra = new Intent();
                extra.putExtra("_action", actionPayment);
                wrapper.boxQrcode.setOnClickIntent(extra);
            }

            binder = wrapper;
        } else {
            WidgetRemoteViews remoteViews = new WidgetRemoteViews(
                    this,
                    R.layout.appwidget_quick_start_wechat_2x1_5
            );
            QrScanLayoutHolder wrapper = new QrScanLayoutHolder(remoteViews);

            {
                RemoteViewsWrapper parentLayout = wrapper.parentLayout;
                Intent extra = new Intent();
                parentLayout.remoteViews.bindClickIntent(parentLayout.viewId, extra);
            }
            {
                Intent extra = new Intent();
                extra.putExtra("_action", actionScan);
                wrapper.boxScan.setOnClickIntent(extra);
            }
            {
                Intent extra = new Intent();
                extra.putExtra("_action", actionPayment);
                wrapper.boxQrcode.setOnClickIntent(extra);
            }

            binder = wrapper;
        }

        {
            // This step runs for every style, so all five layouts need bg_img and parent_layout,
            // because those ids are set on the host without checking which layout was built. The
            // radius falls back to 15 when none is stored.
            ExtrasJson mExtras = context.extras;
            String packageName = AppConstants.WECHAT_PACKAGE_NAME;
            int radius = FeatureBgRadiusItem.loadRadius(mExtras, 15);
            binder.getHost().setImageViewResource(R.id.bg_img, ColorUtils.getBubbleBgRes(radius));
        }
        {
            // RemoteViews calls setGravity by name on the parent view, so parent_layout has to be
            // a view whose setGravity(int) can be called remotely.
            binder.getHost().setInt(R.id.parent_layout, "setGravity", gravity);
        }

        return binder.getHost();
    }
}
