/*
 * Shows a scrolling RSS list widget. createLayout sets up the header, colors, refresh button and a
 * list adapter bound under "rss", and the inner RssItemFactory turns each RssEntity from
 * getRssList into a row with a title, an optional thumbnail and a click intent. Row taps come back
 * through onNotify, which opens the link in an external browser or in RssWebFragment depending on
 * settings. The refresh button reaches onBroadcast and calls refreshRss. The design-page preview
 * reuses createLayout but fills its list with fixed sample entities through a ConfigListAdapter.
 */
package com.jalnezo.widget.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.news.data.entities.RssEntity;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BrowserSettings;
import unnamed.ConfigListAdapter;
import unnamed.ColorUtils;
import unnamed.PrefStore;
import unnamed.WidgetContext;
import unnamed.ExtrasJson;
import unnamed.FontSizeSlider;
import unnamed.ImageSettings;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.RssUpdateRateFeature;
import unnamed.RssWebFragment;
import unnamed.SettingsLauncher;
import unnamed.TabPage;
import unnamed.DesignPageAnnotation;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.SerialViewsFactory;
import unnamed.MainTabsFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Declares a 2x2 minimum size with a 4x2 preview; refreshRss, getRssList and bindRssList are
 * inherited from BaseRssWidget.
 */
@DesignPageAnnotation(MainTabsFragment.class)
@WidgetInfo(widgetId = 6, searchId = 1006,
        widgetName = "RSS订阅",
        needWidth = 2, needHeight = 2,
        previewWidth = 4, previewHeight = 2,
        widgetDescription = "")
public class RssWidget extends BaseRssWidget {

    public RssWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Reloads the saved settings on every broadcast; only the refresh button is handled, with user
     * feedback on.
     */
    @Override
    public void onBroadcast(Context context, Intent data, int data_FunctionCode) {
        ExtrasJson extras = loadWidgetSettings();
        if (data_FunctionCode == R.id.refresh_data_btn) {
            refreshRss(extras, true);
        }
    }

    /**
     * Does nothing on save; automatic refreshing is left to shouldIntercept.
     */
    @Override
    public void onSave(PrefStore data) {

    }

    @Override
    public TabPage createTab(String action) {
        return new RssItemFactory();
    }

    /**
     * An update rate of -1 disables the quiet refresh here, and any other value starts one; it
     * returns true in both cases.
     */
    @Override
    public boolean shouldIntercept(PrefStore data) {
        if (RssUpdateRateFeature.readRssUpdateRate(data) != -1) {
            refreshRss(data, false);
        }
        return true;
    }

    /**
     * Only taps on a row layout are handled, and a row whose url extra is empty or missing does
     * nothing. The extras come from the fill intent built in createItemView.
     */
    @Override
    public void onNotify(Context context, Intent data, int mode, int viewTypeId, int notifierCoder) {
        ExtrasJson extras = loadWidgetSettings();
        if (viewTypeId == R.id.rss_item_layout) {
            String url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                if (BrowserSettings.useExternalBrowser(extras)) {
                    SettingsLauncher.openUrl(context, url, context.getString(R.string.browser_launch_failed));
                } else {
                    // Forwards the whole incoming intent, so the fragment gets the title,
                    // description and url extras.
                    SDKFunctionActivity.launchFragment(this, context, RssWebFragment.class, data);
                }
            }
        }
    }

    /**
     * The design-page thumbnail is a static image chosen by night mode, not a rendered layout.
     */
    @Override
    public View obtainView(WidgetContext context) {
        ScalableImageView imageView = new ScalableImageView(context.context);
        imageView.setScalableType(ScalableType.CENTER_TOP_CROP);
        imageView.setImageResource(context.night ? R.drawable.appwidget_news_img_preview_rss_night : R.drawable.appwidget_news_img_preview_rss);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext context) {
        ExtrasJson settings = context.extras;
        WidgetRemoteViews remoteView = new WidgetRemoteViews(this, R.layout.appwidget_news_rss);

        // 背景毛玻璃效果
        String wpPrimaryColor = AppConstants.brand;
        remoteView.applyBackground(R.id.bg_img, context, 16777215, 255, 15);
        remoteView.applyPadding(R.id.parent_layout, context);

        int primaryColor = ColorUtils.getTextColor(context);
        // RSS Icon
        remoteView.setTintColor(R.id.rss_img, primaryColor);
        // RSS标题
        remoteView.setTextColor(R.id.rss_title, primaryColor);
        // 刷新按钮
        remoteView.setTintColor(R.id.refresh_data_btn, primaryColor);

        // Action Bar
        if (settings.get("rss_show_action_bar", boolean.class, Boolean.TRUE)) {
            // The title text is only set while the action bar is visible, and a missing
            // text_content setting falls back to the default caption.
            remoteView.setViewVisibility(R.id.action_layout, View.VISIBLE);
            remoteView.setTextViewText(R.id.rss_title, settings.get("text_content", String.class, "RSS订阅"));
        } else {
            remoteView.setViewVisibility(R.id.action_layout, View.GONE);
        }

        // Resets the list to its first row on every rebuild before binding it to the adapter named
        // "rss" and loading the feed rows.
        remoteView.setScrollPosition(R.id.list, 0);
        remoteView.bindListAdapter(R.id.list, "rss");

        bindRssList(R.id.list);

        // The refresh button gets a fill intent in both branches. Only the parent layout differs:
        // it gets a fill intent when the feature is enabled and the design page otherwise.
        if (isFeatureEnabled()) {
            remoteView.bindClickIntent(R.id.parent_layout, new Intent());
            remoteView.bindClickIntent(R.id.refresh_data_btn, new Intent());
        } else {
            remoteView.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            remoteView.bindClickIntent(R.id.refresh_data_btn, new Intent());
        }
        return remoteView;
    }

    /**
     * Fixed sample rows, all stamped with the current time, used only by the preview.
     */
    @Override
    public List<RssEntity> getPreviewEntities() {
        List<RssEntity> items = new ArrayList<>();
        items.add(new RssEntity()
                .setTitle("谷歌新一代操作系统 Fuchsia OS 将支持安卓的 ADB 工具")
                .setPubDateTime(new Date().getTime()).setRssTitle("ITHome"));
        items.add(new RssEntity()
                .setTitle("我国无人机装备发展已达到世界先进水平")
                .setPubDateTime(new Date().getTime()).setRssTitle("ITHome"));
        items.add(new RssEntity()
                .setTitle("马斯克炮轰环保主义者：关闭核电站是“反人类”行为")
                .setPubDateTime(new Date().getTime()).setRssTitle("ITHome"));
        return items;
    }

    @Override
    public View createPreviewView(WidgetContext context, List<RssEntity> previewItems) {
        // Applies the real widget layout locally, then sets a ConfigListAdapter on its ListView so
        // the sample rows render through the same RssItemFactory row builder.
        View layout = createLayout(context).apply(context.context, null);
        ListView rootView = layout.findViewById(R.id.list);
        ConfigListAdapter adapter = new ConfigListAdapter<>(context, new RssItemFactory());
        adapter.setItems(previewItems);
        rootView.setAdapter(adapter);
        return layout;
    }

    /**
     * 数据 item 加载
     */
    public class RssItemFactory extends SerialViewsFactory {

        /**
         * Rows come straight from the widget's current feed list, so the factory holds no copy of
         * its own.
         */
        @Override
        public List<RssEntity> getItems(WidgetContext context) {
            return RssWidget.this.getRssList();
        }

        /**
         * bindData must be an RssEntity, or the cast throws.
         */
        @Override
        public WidgetRemoteViews2 createItemView(final WidgetContext context, int position, final Object bindData) {
            final RssEntity data = (RssEntity) bindData;
            WidgetRemoteViews2 rssItemRemoteView = new WidgetRemoteViews2(RssWidget.this, R.layout.appwidget_news_rss_item, position);

            int primaryColor = ColorUtils.getTextColor(context);
            // The font size defaults to 14 when no setting is stored and is applied in dip units.
            int fontSize = FontSizeSlider.getFontSize(context.extras, 14);

            // 标题
            rssItemRemoteView.setTextViewText(R.id.rss_title, data.getTitle());
            rssItemRemoteView.setTextColor(R.id.rss_title, primaryColor);
            rssItemRemoteView.setTextViewTextSize(R.id.rss_title, TypedValue.COMPLEX_UNIT_DIP, fontSize);
            // 图片
            if (ImageSettings.isEnabled(context.extras)) {

                try {
                    // The thumbnail is loaded synchronously at 48 dp, center-cropped with 4 dp
                    // rounded corners. A null bitmap or any load error hides the image view, so
                    // rows without pictures collapse.
                    int dynamicRadiusSize = AppUtils.dpToPx(RssWidget.this.context, 4.0F);
                    Bitmap bitmap = Glide.with(RssWidget.this.context).asBitmap()
                            .override(AppUtils.dpToPx(RssWidget.this.context, 48.0F))
                            .transform(new CenterCrop(), new RoundedCorners(dynamicRadiusSize))
                            .load(data.getPreviewImg()).submit().get();
                    if (bitmap == null) {
                        rssItemRemoteView.setViewVisibility(R.id.rss_img, View.GONE);
                    } else {
                        rssItemRemoteView.setViewVisibility(R.id.rss_img, View.VISIBLE);
                        rssItemRemoteView.setImageViewBitmap(R.id.rss_img, bitmap);
                    }
                } catch (Exception e) {
                    rssItemRemoteView.setViewVisibility(R.id.rss_img, View.GONE);
                }
            } else {
                rssItemRemoteView.setViewVisibility(R.id.rss_img, View.GONE);
            }

            // Carries the title, description and url that onNotify reads when the row is tapped.
            Intent intentFill = new Intent();
            intentFill.putExtra("title", data.getTitle());
            intentFill.putExtra("description", data.getDescription());
            intentFill.putExtra("url", data.getLink());
            // When the feature is enabled, the external browser is chosen or the link is empty,
            // the fill intent is bound and the tap goes through onNotify, which ignores empty
            // links. Otherwise the row opens RssWebFragment directly with the same three extras.
            if (RssWidget.this.isFeatureEnabled()) {
                rssItemRemoteView.bindClickIntent(R.id.rss_item_layout, intentFill);
            } else if (BrowserSettings.useExternalBrowser(context.extras) || TextUtils.isEmpty(data.getLink())) {
                //无应用内
                rssItemRemoteView.bindClickIntent(R.id.rss_item_layout, intentFill);
            } else {
                //应用内
                rssItemRemoteView.bindClickIntent(R.id.rss_item_layout,
                        SDKFunctionActivity.createFragmentIntent(RssWebFragment.class)
                                .putExtra("title", data.getTitle())
                                .putExtra("description", data.getDescription())
                                .putExtra("url", data.getLink()));
            }
            return rssItemRemoteView;
        }

        @Override
        public RemoteViews createLoadingView(WidgetContext context) {
            // 动态取色
            int themePrimaryColor = ColorUtils.getTextColor(context);
            // Placeholder row shown while items load: a feed icon and a loading caption, both in
            // the theme text color.
            WidgetRemoteViews remoteViews = new WidgetRemoteViews(RssWidget.this, R.layout.appwidget_news_rss_item_loading);
            // 加载占位Icon
            remoteViews.setImageViewResource(R.id.rss_img, R.drawable.appwidget_news_ic_rss_feed_black_24dp);
            remoteViews.setTintColor(R.id.rss_img, themePrimaryColor);
            // Icon标题
            remoteViews.setTextViewText(R.id.rss_title, "加载中...");
            remoteViews.setTextColor(R.id.rss_title, themePrimaryColor);
            return remoteViews;
        }
    }
}
