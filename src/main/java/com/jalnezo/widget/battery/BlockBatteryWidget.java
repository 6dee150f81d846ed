/*
 * Shows the battery level, temperature, voltage and technology in a widget. A battery-changed
 * receiver writes the intent's extras into the shared batteryInfo and asks for a refresh, and
 * createLayout reads those fields to fill the remote views. The receiver is registered in onSave
 * and unregistered in onDestroy, so until a broadcast arrives the texts show whatever values
 * BatteryInfo2 starts with. obtainView writes colour values into the extras and adds horizontal
 * padding around the view built by createView.
 */
package com.jalnezo.widget.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.BatteryInfo2;
import unnamed.BgColorFeature;
import unnamed.BlockBatteryDesignFragment;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.FontFamilyPage;
import unnamed.FontSizeSlider;
import unnamed.ColorUtils;
import unnamed.ReceiverRegistry;
import unnamed.WidgetInfo;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(BlockBatteryDesignFragment.class)
@WidgetInfo(
        searchId = 1032,
        widgetId = 32,
        widgetName = "电池信息#2",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 1,
        tags = {"电池", "电量"}
)
public class BlockBatteryWidget extends WidgetBase {

    // Any action other than battery-changed is ignored. Missing int extras read as 0. Voltage
    // arrives in millivolts and temperature in tenths of a degree Celsius, so 3850 becomes 3.85
    // and 312 becomes 31.2 before decimalFormat turns them into text.
    public final ReceiverRegistry.BatteryReceiver batteryReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                batteryInfo.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                batteryInfo.batCapacity = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) + "";
                batteryInfo.voltage = BatteryInfo2.decimalFormat.format(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0);
                batteryInfo.temperature = BatteryInfo2.decimalFormat.format(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);

                finishRefresh();
            }
        }
    };

    public BlockBatteryWidget(@NonNull Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int intentId) {
    }

    // The receiver writes this object and createLayout reads it. It holds text that is already
    // formatted for display, not raw numbers.
    public final BatteryInfo2 batteryInfo = new BatteryInfo2();

    @Override
    public void onSave(PrefStore newConfig) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ReceiverRegistry.instance.register(intentFilter, batteryReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(batteryReceiver);
    }

    @Override
    public View obtainView(@NonNull WidgetContext context) {
        int hPadding = context.context.getResources().getDimensionPixelSize(R.dimen.widget_preview_padding_block);

        // Writes a background colour and a font colour into the context's extras before
        // createView, which is given the same context.
        BgColorFeature.putColor(context.extras, 0x00000000);
        FontFamilyPage.putFontColor(context.extras, 0x00FFFFFF);

        View view = createView(context);
        // Only the left and right sides get padding, taken from the block preview dimension; top
        // and bottom are set to 0.
        view.setPadding(hPadding,0,hPadding,0);

        return view;
    }

    @Override
    public WidgetRemoteViews2 createLayout(@NonNull WidgetContext context) {
        WidgetRemoteViews widgetRemoteViews = new WidgetRemoteViews(this, R.layout.appwidget_battery_block);
        widgetRemoteViews.applyBackgroundFit(R.id.bg_img, context, false);

        int color = ColorUtils.getTextColor(context);
        int textSize = FontSizeSlider.getFontSize(loadWidgetSettings(), 14);

        widgetRemoteViews.setTextColor(R.id.battery_num_tv, color);
        widgetRemoteViews.setTextColor(R.id.battery_tail_tv, color);
        widgetRemoteViews.setTextColor(R.id.battery_tv, color);
        widgetRemoteViews.setTextColor(R.id.battery_info_tv, color);

        widgetRemoteViews.setTextViewTextSize(R.id.battery_num_tv, TypedValue.COMPLEX_UNIT_DIP, textSize + 6);
        widgetRemoteViews.setTextViewTextSize(R.id.battery_tail_tv, TypedValue.COMPLEX_UNIT_DIP, textSize - 4);
        widgetRemoteViews.setTextViewTextSize(R.id.battery_tv, TypedValue.COMPLEX_UNIT_DIP, textSize);
        widgetRemoteViews.setTextViewTextSize(R.id.battery_info_tv, TypedValue.COMPLEX_UNIT_DIP, textSize - 2);


        widgetRemoteViews.setTextViewText(R.id.battery_num_tv, batteryInfo.batCapacity);

        widgetRemoteViews.setTextViewText(R.id.battery_tv, this.context.getString(R.string.battery_info));
        // The info line reads temperature, voltage and technology, for example
        // "31.2℃/3.85V/Li-ion". A null technology prints as the word null, because that is how %s
        // formats null.
        widgetRemoteViews.setTextViewText(R.id.battery_info_tv, String.format("%s℃/%sV/%s", batteryInfo.temperature, batteryInfo.voltage, batteryInfo.technology));

        Intent intent = new Intent();
        widgetRemoteViews.bindClickIntent(R.id.parent_layout, intent);

        return widgetRemoteViews;
    }
}
