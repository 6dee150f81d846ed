/*
 * Builds a one-line chip reading "name：trace", where the trace comes from a synchronous express
 * query made while the layout is built. createLayout resolves the number from the widget extras
 * and expressText turns it into display text. A tap on the content view comes back through
 * onBroadcast, which opens the editor when no number is stored and otherwise calls finishRefresh.
 */
package com.jalnezo.widget.express;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.express.bean.ExpressItem;

import unnamed.ChipRemoteViews;
import unnamed.DesignPageAnnotation;
import unnamed.ExpressNumFeature;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;
import unnamed.WidgetSkinFragment;

/**
 * 弹幕快递：快递名称（"text_content"，默认"快递"）和设计页设置的单号（"express_num"）的最新一条物流信息
 * （后台快递查询），点击刷新；没有单号时点击打开设计页
 */
@DesignPageAnnotation(WidgetSkinFragment.class)
@WidgetInfo(
        widgetId = 153,
        searchId = 1153,
        widgetName = "弹幕快递",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 3,
        needHeight = 1,
        tags = {"快递", "物流"}
)
public class ChipExpressWidget extends WidgetBase {

    public ChipExpressWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.content_tv) {
            // The number is read from the saved settings at tap time, not from the extras the
            // layout was built with.
            if (TextUtils.isEmpty(ExpressNumFeature.getExpressNum(loadWidgetSettings()))) {
                openEditor(context, null);
            } else {
                finishRefresh();
            }
        }
    }

    /**
     * 显示的文字：单号未设置 / 查询失败 / 暂无物流信息 / 最新一条物流信息
     */
    public String expressText(String num) {
        if (TextUtils.isEmpty(num)) {
            return context.getString(R.string.express_no_num);
        }
        // A throwaway item whose id and number are both the tracking number, with no remark;
        // ExpressApi.query fills state and lastContext on it in place.
        ExpressItem item = new ExpressItem(num, num, null);
        if (!ExpressApi.query(item)) {
            return context.getString(R.string.express_query_fail);
        }
        if (TextUtils.isEmpty(item.lastContext)) {
            return context.getString(R.string.express_no_record);
        }
        return item.lastContext;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ChipRemoteViews views = new ChipRemoteViews(this, widgetContext);
        String name = TextPresenter.resolveText(widgetContext.extras, context.getString(R.string.design_express));
        // Because expressText calls the network synchronously, building this layout blocks until
        // the query returns or fails.
        views.setContent(name + "：" + expressText(ExpressNumFeature.getExpressNum(widgetContext.extras)));
        views.bindClickIntent(R.id.content_tv, new Intent());
        return views;
    }
}
