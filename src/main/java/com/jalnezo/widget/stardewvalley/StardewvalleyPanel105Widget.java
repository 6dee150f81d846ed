/*
 * Draws a 2 by 2 game-styled panel widget that shows a clock hand rotated by time of day, a season
 * picture, the weekday, the day of month, the hour and minute as digit images, and the battery
 * level as digits plus a six-step gauge. onSave reads the current capacity from BatteryManager and
 * then registers one receiver for battery-changed and time-tick broadcasts. Each broadcast writes
 * into the shared batteryInfo and calls finishRefresh unless hasStateFlags returns true, and
 * onResume always calls finishRefresh. createLayout builds the view tree as one chained sequence
 * of containers and then fills every image from fresh Calendar reads and batteryInfo. onDestroy
 * unregisters the receiver.
 */
package com.jalnezo.widget.stardewvalley;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import unnamed.BatteryInfo;
import unnamed.CommonUtils;
import unnamed.DesignPageAnnotation;
import unnamed.PrefStore;
import unnamed.RootHolder;
import unnamed.ReceiverRegistry;
import unnamed.ShapeTabsFragment;
import unnamed.SquareGravityFeature2;
import unnamed.TextBuilder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.AppSizeSlider;
import unnamed.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.load.resource.bitmap.Rotate;

/**
 * The metadata fixes the widget at 2 by 2 cells and turns resizing off in both directions.
 */
@DesignPageAnnotation(ShapeTabsFragment.class)
@WidgetInfo(
        searchId = 1105,
        widgetId = 105,
        widgetName = "星露谷面板",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        canHorResize = false,
        canVerResize = false
)
public class StardewvalleyPanel105Widget extends WidgetBase {
    public StardewvalleyPanel105Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * The one listener for both actions registered in onSave; it only updates batteryInfo fields,
     * which createLayout reads later when it builds the views.
     */
    public final ReceiverRegistry.BatteryReceiver batteryReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Logger.log("action=" + action);
            if(Intent.ACTION_BATTERY_CHANGED.equals(action)){
                //电池状态
                batteryInfo.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);    // 电池技术类型
                // A missing extra yields 0. createLayout draws this value as up to three digit
                // images and also picks the gauge image from it.
                batteryInfo.batCapacity = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);// 当前电量
                // EXTRA_VOLTAGE is in millivolts, so 3850 becomes 3.85 before
                // BatteryInfo.decimalFormat turns it into text.
                batteryInfo.voltage = BatteryInfo.decimalFormat.format(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0);
                // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 becomes 31.2 before
                // formatting.
                batteryInfo.temperature = BatteryInfo.decimalFormat.format(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);

                // Defaults to BATTERY_STATUS_UNKNOWN when the broadcast carries no status extra.
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                int oldStatus = batteryInfo.status;
                batteryInfo.status = status;

                // The refresh is skipped while hasStateFlags returns true, and the fields just
                // written stay in batteryInfo for the next refresh.
                if(!hasStateFlags()){
                    finishRefresh();
                }
            }else if (Intent.ACTION_TIME_TICK.equals(action)){
                if(!hasStateFlags()){
                    finishRefresh();
                }
            }
        }
    };
    /**
     * Holds state shared by the receiver, onSave and createLayout; only batCapacity is read when
     * drawing.
     */
    public final BatteryInfo batteryInfo = new BatteryInfo();
    @Override
    public void onSave(PrefStore prefStore) {
        try {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // Any exception here is only logged, so batCapacity keeps its previous value, which is
            // the BatteryInfo default on first run.
            int b1 = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            batteryInfo.batCapacity = b1;
        } catch (Exception e){
            Logger.log(TextBuilder.errorBuilder(e, "get battery capacity error ").append(e.getMessage()).toString());
        }

        IntentFilter batteryIntentFilter = new IntentFilter();
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryIntentFilter.addAction(Intent.ACTION_TIME_TICK);
        // Both actions share one filter and one receiver, which tells them apart by the intent
        // action.
        ReceiverRegistry.instance.register(batteryIntentFilter, batteryReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the registry would keep the receiver, and it would go on writing into this
        // widget's batteryInfo after destruction.
        ReceiverRegistry.instance.unregister(batteryReceiver);
    }

    @Override
    public void onResume() {
        // Unlike the receiver, this path refreshes without checking hasStateFlags.
        finishRefresh();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {

        // Padding comes from the widget extras with a default of 0 and is in dp; it is converted
        // to pixels when applied to the root below.
        int padding = AppSizeSlider.readSize(widgetContext.extras, 0);
        int gravity = SquareGravityFeature2.readGravity(widgetContext.extras);

        // 创建 RemoteViews 对象
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_stardewvalley_panel);

        // Collects containers keyed by view id and is handed to every TextBuilder call while the
        // tree is built.
        HashMap<Integer, WidgetBackgroundView> subLayoutMap = new HashMap<>();

        // 绑定视图到 RootHolder
        RootHolder rootHolder = new RootHolder(remoteViews, R.id.parent_layout);
        WidgetBackgroundView container6 = TextBuilder.createView(R.id.parent_layout, subLayoutMap, rootHolder, remoteViews, R.id.shape);
        subLayoutMap.put(R.id.shape, container6);

        // Each following call passes the previous call's id and container along with the next id,
        // so the containers form one ordered chain from panel_layout to battery_img. Inserting or
        // removing a view means relinking the calls on both sides of it.
        WidgetBackgroundView handStartContainer = TextBuilder.createView(R.id.panel_layout, subLayoutMap, new RootHolder(remoteViews, R.id.panel_layout), remoteViews, R.id.hand_align_start);
        WidgetBackgroundView handEndContainer = TextBuilder.alignTo(R.id.hand_align_start, subLayoutMap, handStartContainer, remoteViews, R.id.hand_align_end);
        WidgetBackgroundView handBottomContainer = TextBuilder.alignTo(R.id.hand_align_end, subLayoutMap, handEndContainer, remoteViews, R.id.hand_align_bottom);
        WidgetBackgroundView handContainer = TextBuilder.alignTo(R.id.hand_align_bottom, subLayoutMap, handBottomContainer, remoteViews, R.id.hand);
        WidgetBackgroundView datetimeStartContainer = TextBuilder.alignTo(R.id.hand, subLayoutMap, handContainer, remoteViews, R.id.datetime_align_start);
        WidgetBackgroundView datetimeEndContainer = TextBuilder.alignTo(R.id.datetime_align_start, subLayoutMap, datetimeStartContainer, remoteViews, R.id.datetime_align_end);
        WidgetBackgroundView dateTopContainer = TextBuilder.alignTo(R.id.datetime_align_end, subLayoutMap, datetimeEndContainer, remoteViews, R.id.date_align_top);
        WidgetBackgroundView dateBottomContainer = TextBuilder.alignTo(R.id.date_align_top, subLayoutMap, dateTopContainer, remoteViews, R.id.date_align_bottom);
        WidgetBackgroundView timeTopContainer = TextBuilder.alignTo(R.id.date_align_bottom, subLayoutMap, dateBottomContainer, remoteViews, R.id.time_align_top);
        WidgetBackgroundView timeBottomContainer = TextBuilder.alignTo(R.id.time_align_top, subLayoutMap, timeTopContainer, remoteViews, R.id.time_align_bottom);
        WidgetBackgroundView cnContainer = TextBuilder.alignTo(R.id.time_align_bottom, subLayoutMap, timeBottomContainer, remoteViews, R.id.week_img);
        WidgetBackgroundView date1Container = TextBuilder.alignTo(R.id.week_img, subLayoutMap, cnContainer, remoteViews, R.id.date_1);
        WidgetBackgroundView date2Container = TextBuilder.alignTo(R.id.date_1, subLayoutMap, date1Container, remoteViews, R.id.date_2);
        WidgetBackgroundView pre0Container = TextBuilder.alignTo(R.id.date_2, subLayoutMap, date2Container, remoteViews, R.id.time_pre);
        WidgetBackgroundView time0Container = TextBuilder.alignTo(R.id.time_pre, subLayoutMap, pre0Container, remoteViews, R.id.time_0);
        WidgetBackgroundView time1Container = TextBuilder.alignTo(R.id.time_0, subLayoutMap, time0Container, remoteViews, R.id.time_1);
        WidgetBackgroundView time2Container = TextBuilder.alignTo(R.id.time_1, subLayoutMap, time1Container, remoteViews, R.id.time_2);
        WidgetBackgroundView time3Container = TextBuilder.alignTo(R.id.time_2, subLayoutMap, time2Container, remoteViews, R.id.time_3);
        WidgetBackgroundView event0Container = TextBuilder.alignTo(R.id.time_3, subLayoutMap, time3Container, remoteViews, R.id.event_align_top);
        WidgetBackgroundView event1Container = TextBuilder.alignTo(R.id.event_align_top, subLayoutMap, event0Container, remoteViews, R.id.event_align_start);
        WidgetBackgroundView event2Container = TextBuilder.alignTo(R.id.event_align_start, subLayoutMap, event1Container, remoteViews, R.id.event_align_end);
        WidgetBackgroundView event3Container = TextBuilder.alignTo(R.id.event_align_end, subLayoutMap, event2Container, remoteViews, R.id.event_align_bottom);
        WidgetBackgroundView eventBgContainer = TextBuilder.alignTo(R.id.event_align_bottom, subLayoutMap, event3Container, remoteViews, R.id.event_img);
        WidgetBackgroundView season0Container = TextBuilder.alignTo(R.id.event_img, subLayoutMap, eventBgContainer, remoteViews, R.id.season_align_start);
        WidgetBackgroundView season1Container = TextBuilder.alignTo(R.id.season_align_start, subLayoutMap, season0Container, remoteViews, R.id.season_align_end);
        WidgetBackgroundView seasonBgContainer = TextBuilder.alignTo(R.id.season_align_end, subLayoutMap, season1Container, remoteViews, R.id.season_img);
        WidgetBackgroundView batterBgContainer = TextBuilder.alignTo(R.id.season_img, subLayoutMap, seasonBgContainer, remoteViews, R.id.battery_num_align_start);

        // The nesting runs from the inside out: it starts at batterBgContainer with
        // battery_num_align_end, then goes through the top and bottom align views (the bottom one
        // via alignAbove), then battery_wrap, then the three digit images, and ends at
        // battery_align_start.
        WidgetBackgroundView battery0 = TextBuilder.alignTo(R.id.battery_num_img_2, subLayoutMap,
                TextBuilder.alignTo(R.id.battery_num_img_1, subLayoutMap,
                        TextBuilder.alignTo(R.id.battery_num_img_0, subLayoutMap,
                                TextBuilder.wrapView(R.id.battery_wrap, subLayoutMap,
                                        TextBuilder.alignAbove(R.id.battery_num_align_bottom, subLayoutMap,
                                                TextBuilder.alignTo(R.id.battery_num_align_top, subLayoutMap,
                                                        TextBuilder.alignTo(R.id.battery_num_align_end, subLayoutMap,
                                                                TextBuilder.alignTo(R.id.battery_num_align_start, subLayoutMap,
                                                                        batterBgContainer, remoteViews, R.id.battery_num_align_end),
                                                                remoteViews, R.id.battery_num_align_top),
                                                        remoteViews, R.id.battery_num_align_bottom),
                                                remoteViews, R.id.battery_wrap),
                                        remoteViews, R.id.battery_num_img_0),
                                remoteViews, R.id.battery_num_img_1),
                        remoteViews, R.id.battery_num_img_2)

                , remoteViews, R.id.battery_align_start);
        WidgetBackgroundView battery1 = TextBuilder.alignTo(R.id.battery_align_start, subLayoutMap, battery0, remoteViews, R.id.battery_align_end);
        WidgetBackgroundView battery2 = TextBuilder.alignTo(R.id.battery_align_end, subLayoutMap, battery1, remoteViews, R.id.battery_align_top);
        WidgetBackgroundView battery3 = TextBuilder.alignTo(R.id.battery_align_top, subLayoutMap, battery2, remoteViews, R.id.battery_align_bottom);
        WidgetBackgroundView batteryBgContainer = TextBuilder.alignTo(R.id.battery_align_bottom, subLayoutMap, battery3, remoteViews, R.id.battery_img);
        subLayoutMap.put(R.id.battery_img, batteryBgContainer);

        // Gravity and padding are applied to the root only after the whole tree has been built.
        rootHolder.setGravity(gravity);
        rootHolder.setPaddingAll((int)CommonUtils.dpToPx(widgetContext.context, padding));

        // 获取当前时间的日历对象
        Calendar now = Calendar.getInstance();
        // Captures the current instant before the calendar is moved back to midnight, so the
        // subtraction below gives milliseconds since local midnight.
        Date date2 = now.getTime();
        // 将日历调到今天0点
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);

        long time = date2.getTime() - now.getTimeInMillis();
        float rotation;
        // The day is split into three spans. From 00:00 to 03:00 the angle goes from 150 to 180
        // degrees. From 03:00 to 06:00 it restarts at 0 and goes to 30. From 06:00 to 24:00 it
        // goes from 30 to 150. At 12:00, for example, time is 43,200,000; taking away six hours
        // leaves 21,600,000, which is one third of 64,800,000, so the angle is 120/3 + 30 = 70.
        if (time <= 3 * 3600 * 1000) {
            // 0~3时
            rotation = 30 * (time / (3 * 3600 * 1000f)) + 150;
        } else if (time <= 6 * 3600 * 1000) {
            // 3~6时
            time = time - 3 * 3600 * 1000;
            rotation = 30 * (time / (3 * 3600 * 1000f));
        } else {
            // 6~24时
            time = time - 6 * 3600 * 1000;
            rotation = 120 * (time / (18 * 3600 * 1000f)) + 30;
        }

        // On Android 12 (S) and later the hand view is rotated through RemoteViews. Earlier
        // versions get a bitmap that Glide has already rotated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            handContainer.remoteViews.setFloat(handContainer.viewId, "setRotation", rotation);
        } else {
            try {
                FutureTarget<Bitmap> rotate1 = Glide.with(widgetContext.context)
                        .asBitmap()
                        .load(R.drawable.appwidget_stardewvalley_panel_hand)
                        .transform(new Rotate((int) rotation))
                        .submit();
                // get() blocks until Glide finishes, and Rotate takes the angle truncated to whole
                // degrees. On any failure setBitmap is not called, so the hand stays as the layout
                // defines it.
                Bitmap bitmap = rotate1.get();

                handContainer.setBitmap(bitmap);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // 获取当前月份
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // 设置季节图片
        int seasonImageRes;
        switch (month) {
            case 3:
            case 4:
            case 5:
                seasonImageRes = R.drawable.appwidget_stardewvalley_panel_season_spring; // 春季
                break;
            case 6:
            case 7:
            case 8:
                seasonImageRes = R.drawable.appwidget_stardewvalley_panel_season_summer; // 夏季
                break;
            case 9:
            case 10:
            case 11:
                seasonImageRes = R.drawable.appwidget_stardewvalley_panel_season_autumn; // 秋季
                break;
            case 12:
            case 1:
            case 2:
                seasonImageRes = R.drawable.appwidget_stardewvalley_panel_season_winter; // 冬季
                break;
            default:
                seasonImageRes = 0;
                break;
        }
        seasonBgContainer.setImageResource(seasonImageRes);

        // Each character of the decimal capacity fills one digit slot from left to right, and
        // slots past the string's end are hidden. For example, 85 shows slots 0 and 1 and hides
        // slot 2, while 100 uses all three. A character outside 0 to 9, such as a minus sign,
        // hides its slot, and only the first three characters are ever shown.
        String s = String.valueOf(batteryInfo.batCapacity);
        int[] numsIds = new int[]{R.id.battery_num_img_0, R.id.battery_num_img_1, R.id.battery_num_img_2};
        int[] numResIds = new int[]{
                R.drawable.appwidget_stardewvalley_num_font_0,
                R.drawable.appwidget_stardewvalley_num_font_1,
                R.drawable.appwidget_stardewvalley_num_font_2,
                R.drawable.appwidget_stardewvalley_num_font_3,
                R.drawable.appwidget_stardewvalley_num_font_4,
                R.drawable.appwidget_stardewvalley_num_font_5,
                R.drawable.appwidget_stardewvalley_num_font_6,
                R.drawable.appwidget_stardewvalley_num_font_7,
                R.drawable.appwidget_stardewvalley_num_font_8,
                R.drawable.appwidget_stardewvalley_num_font_9};
        for(int i = 0; i < 3; ++i){
            if(i < s.length()){
                remoteViews.setViewVisibility(numsIds[i], View.VISIBLE);
                int v = s.charAt(i) - '0';
                if(v >= 0 && v < 10){
                    remoteViews.setImageViewResource(numsIds[i], numResIds[v]);
                }else {
                    remoteViews.setViewVisibility(numsIds[i], View.GONE);

                }
            } else {
                remoteViews.setViewVisibility(numsIds[i], View.GONE);
            }
        }

        // The thresholds cut 0 to 100 into roughly sixths. For example, 45 is not below 33 but is
        // below 50, so it gets img_3, and any value of 83 or above keeps the img_6 default.
        int bat = batteryInfo.batCapacity;
        int batteryRes = R.drawable.appwidget_stardewvalley_panel_battery_img_6;
        if (bat < 17) {
            batteryRes = R.drawable.appwidget_stardewvalley_panel_battery_img_1;
        } else if (bat < 33) {
            batteryRes = R.drawable.appwidget_stardewvalley_panel_battery_img_2;
        } else if (bat < 50) {
            batteryRes = R.drawable.appwidget_stardewvalley_panel_battery_img_3;
        } else if (bat < 67) {
            batteryRes = R.drawable.appwidget_stardewvalley_panel_battery_img_4;
        } else if (bat < 83) {
            batteryRes = R.drawable.appwidget_stardewvalley_panel_battery_img_5;
        }
        batteryBgContainer.setImageResource(batteryRes);

        // 设置星期图片
        int dateImageRes = R.drawable.appwidget_stardewvalley_panel_font_cn_5929; // 默认图片
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                dateImageRes = R.drawable.appwidget_stardewvalley_panel_font_cn_1;
                break;
            case Calendar.TUESDAY:
                dateImageRes = R.drawable.appwidget_stardewvalley_panel_font_cn_2;
                break;
            case Calendar.WEDNESDAY:
                dateImageRes = R.drawable.appwidget_stardewvalley_panel_font_cn_3;
                break;
            case Calendar.THURSDAY:
                dateImageRes = R.drawable.appwidget_stardewvalley_panel_font_cn_4;
                break;
            case Calendar.FRIDAY:
                dateImageRes = R.drawable.appwidget_stardewvalley_panel_font_cn_5;
                break;
            case Calendar.SATURDAY:
                dateImageRes = R.drawable.appwidget_stardewvalley_panel_font_cn_6;
                break;
        }
        cnContainer.setImageResource(dateImageRes);

        int[] dateResourceIds = new int[] {
                R.drawable.appwidget_stardewvalley_font_num_0,
                R.drawable.appwidget_stardewvalley_font_num_1,
                R.drawable.appwidget_stardewvalley_font_num_2,
                R.drawable.appwidget_stardewvalley_font_num_3,
                R.drawable.appwidget_stardewvalley_font_num_4,
                R.drawable.appwidget_stardewvalley_font_num_5,
                R.drawable.appwidget_stardewvalley_font_num_6,
                R.drawable.appwidget_stardewvalley_font_num_7,
                R.drawable.appwidget_stardewvalley_font_num_8,
                R.drawable.appwidget_stardewvalley_font_num_9
        };
        int[] resources;
        // The day of month is drawn as two digits with a leading zero, so 7 gives 0 and 7 and 23
        // gives 2 and 3.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if(day < 10){
            resources = new int[] {
                    dateResourceIds[0],
                    dateResourceIds[day],
            };
        }else {
            resources = new int[] {
                    dateResourceIds[day / 10],
                    dateResourceIds[day % 10],
            };
        }
        date1Container.setImageResource(resources[0]);
        date2Container.setImageResource(resources[1]);

        int[] timeResourceIds = new int[] {
                R.drawable.appwidget_stardewvalley_font_num_0,
                R.drawable.appwidget_stardewvalley_font_num_1,
                R.drawable.appwidget_stardewvalley_font_num_2,
                R.drawable.appwidget_stardewvalley_font_num_3,
                R.drawable.appwidget_stardewvalley_font_num_4,
                R.drawable.appwidget_stardewvalley_font_num_5,
                R.drawable.appwidget_stardewvalley_font_num_6,
                R.drawable.appwidget_stardewvalley_font_num_7,
                R.drawable.appwidget_stardewvalley_font_num_8,
                R.drawable.appwidget_stardewvalley_font_num_9
        };
        // Hour uses HOUR_OF_DAY, so the digits run from 00 to 23. For example, 14:05 draws 1, 4,
        // 0, 5 along with the afternoon image.
        Calendar clock = Calendar.getInstance();
        int hour = clock.get(Calendar.HOUR_OF_DAY);
        int minute = clock.get(Calendar.MINUTE);

        // Hours 0 to 11 get the first marker image and hours 12 to 23 get the second.
        if(hour < 12){
            pre0Container.setImageResource(R.drawable.appwidget_stardewvalley_panel_font_cn_4e0a);
        }else {
            pre0Container.setImageResource(R.drawable.appwidget_stardewvalley_panel_font_cn_4e0b);
        }


        if(hour < 10){
            time0Container.setImageResource(timeResourceIds[0]);
            time1Container.setImageResource(timeResourceIds[hour]);
        }else{
            time0Container.setImageResource(timeResourceIds[hour / 10]);
            time1Container.setImageResource(timeResourceIds[hour % 10]);
        }

        // Minutes are padded to two digits the same way as the day, so 5 gives 0 and 5.
        if(minute < 10){
            time2Container.setImageResource(timeResourceIds[0]);
            time3Container.setImageResource(timeResourceIds[minute]);
        } else {
            time2Container.setImageResource(timeResourceIds[minute / 10]);
            time3Container.setImageResource(timeResourceIds[minute % 10]);
        }

        // 返回 RemoteViews 对象
        return remoteViews;
    }

}
