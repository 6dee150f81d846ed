/*
 * Draws a web-page widget and handles taps on it, with both paths reading the URL through
 * UrlConfigFeature using an empty default. createLayout reads it from widgetContext.extras and
 * fills a title line, a URL line and a tinted icon in the widget's text color. onBroadcast reads
 * it from loadWidgetSettings, so a tap acts on the saved settings rather than on what was last
 * drawn.
 */
package com.jalnezo.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;

import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.PrefStore;
import unnamed.UrlConfigFeature;
import unnamed.WebConfigTabsFragment;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 网页：显示用户设置的网址（"web_url"）的站点名，点击在内置浏览器中打开；未设置时点击打开设计页
 */
@DesignPageAnnotation(WebConfigTabsFragment.class)
@WidgetInfo(
        widgetId = 156,
        searchId = 1156,
        widgetName = "网页",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        tags = {"网页", "网址", "浏览器"}
)
public class WebViewWidget extends WidgetBase {

    public WebViewWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Only the parent_layout id, the one createLayout binds a click to, is handled; taps on
        // other view ids do nothing.
        if (viewId == R.id.parent_layout) {
            String url = UrlConfigFeature.readUrl(loadWidgetSettings(), "");
            if (TextUtils.isEmpty(url)) {
                openEditor(context, null);
            } else {
                BuiltInWebActivity.open(context, url);
            }
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore style = widgetContext.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_webview);
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        int color = ColorUtils.getTextColor(widgetContext);
        String url = UrlConfigFeature.readUrl(style, "");
        if (TextUtils.isEmpty(url)) {
            views.setTextViewText(R.id.web_title_tv, context.getString(R.string.web_no_url));
            views.setTextViewText(R.id.web_url_tv, "");
        } else {
            // Uri.getHost returns null for text without a scheme and authority, so in that case
            // the whole URL serves as the title.
            String host = Uri.parse(url).getHost();
            views.setTextViewText(R.id.web_title_tv, TextUtils.isEmpty(host) ? url : host);
            views.setTextViewText(R.id.web_url_tv, url);
        }
        views.setTextColor(R.id.web_title_tv, color);
        // Keeps the RGB of the text color and sets alpha to 0xB3 (179 of 255, about 70%), so the
        // URL line is a fainter shade of the title; for example, 0xFF202020 becomes 0xB3202020.
        views.setTextColor(R.id.web_url_tv, (color & 0x00FFFFFF) | 0xB3000000);
        views.setTintColor(R.id.web_icon_img, color);
        views.bindClickIntent(R.id.parent_layout, new Intent());
        return views;
    }
}
