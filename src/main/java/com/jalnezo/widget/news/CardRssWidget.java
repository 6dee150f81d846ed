/*
 * Drives an RSS card home-screen widget: createLayout builds the card shell and binds its list to
 * an RssItemAdapter, which renders each entry from getRssList() with an optional rounded
 * thumbnail. Clicks reach onBroadcast (the card and its refresh button) or onNotify (a list row),
 * which reads the saved settings to open either an external browser or the in-app RssWebFragment.
 * Feed loading is left to the BaseRssWidget methods refreshRss and getRssList; shouldIntercept
 * triggers a quiet refresh whenever an update rate is configured. The design screen gets a static
 * image from obtainView or a live preview from createPreviewView, filled with the sample items
 * from getPreviewEntities.
 */
package com.jalnezo.widget.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.news.data.entities.RssEntity;
import com.xxxlin.core.utils.ToastUtils;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.PrefStore;
import unnamed.WidgetContext;
import unnamed.ConfigListAdapter;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.ImageSettings;
import unnamed.BrowserSettings;
import unnamed.RssDesignPage;
import unnamed.RssUpdateRateFeature;
import unnamed.RssWebFragment;
import unnamed.SerialViewsFactory;
import unnamed.SettingsLauncher;
import unnamed.TabPage;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

@WidgetInfo(
        searchId = 1022
        , widgetId = 22
        , widgetName = "RSS订阅"
        , widgetDescription = ""
        , needWidth = 2
        , needHeight = 2
        , previewHeight = 2
        , previewWidth = 4
)
@DesignPageAnnotation(value = RssDesignPage.class)
public class CardRssWidget extends BaseRssWidget {


    public CardRssWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int appWidgetId) {
        // The appWidgetId argument is compared against view ids here: a click on the card body
        // opens the editor, and the refresh button forces a reload with the current settings (true
        // makes it user-triggered).
        if (appWidgetId == R.id.parent_layout) {
            openEditor(context, null);
            return;
        }
        if (appWidgetId == R.id.refresh_data_btn) {
            refreshRss(loadWidgetSettings(), true);
            return;
        }

    }

    @Override
    public void onSave(PrefStore extrasJson) {

    }

    @Override
    public TabPage createTab(String tabName) {
        return new RssItemAdapter();
    }

    @Override
    public boolean shouldIntercept(PrefStore extrasJson) {
        // -1 is the value that turns off the refresh here; any other update rate fires a
        // background refresh (false, so it is not user-triggered). The method returns true in both
        // cases.
        int updateRateType = RssUpdateRateFeature.readRssUpdateRate(extrasJson);
        if (updateRateType != -1) {
            refreshRss(extrasJson, false);
        }
        return true;
    }

    @Override
    public void onNotify(Context context, Intent intent, int appWidgetId, int viewId, int viewIndex) {
        // Settings are loaded before the view check, because the browser choice depends on them.
        ExtrasJson extrasJson = loadWidgetSettings();
        if (viewId == R.id.rss_item_layout) {
            String url = intent.getStringExtra("url");
            // Rows with an empty link show a toast instead of opening anything. createItemView
            // routes such rows here through fillIntent.
            if (!TextUtils.isEmpty(url)) {
                if (BrowserSettings.useExternalBrowser(extrasJson)) {
                    SettingsLauncher.openUrl(context, url, "浏览器启动失败");
                } else {
                    // The row's intent, which holds the title, description and url extras, is
                    // passed on unchanged, so the fragment reads the same extras.
                    SDKFunctionActivity.launchFragment(this, context, RssWebFragment.class, intent);
                }
            } else {
                ToastUtils.show("不存在链接", Toast.LENGTH_SHORT);
            }
            return;
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        // A static day or night screenshot of the card, cropped from the top, serves as the
        // lightweight preview in the widget picker.
        ScalableImageView scalableImageView = new ScalableImageView(widgetContext.context);
        scalableImageView.setScalableType(ScalableType.CENTER_TOP_CROP);
        scalableImageView.setImageResource(widgetContext.night ? R.drawable.appwidgetr_news_img_preview_card_rss_night : R.drawable.appwidget_news_img_preview_card_rss);
        scalableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return scalableImageView;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ExtrasJson extrasJson = widgetContext.extras;
        WidgetRemoteViews view = new WidgetRemoteViews(this, R.layout.appwidget_news_rss_card);

        view.applyPadding(R.id.parent_layout, widgetContext);
        // The empty layout shows whenever the adapter returns no items, for example before any
        // feed is loaded.
        view.setEmptyView(R.id.list, R.id.card_rss_empty_layout);
        String brand = AppConstants.brand;
        view.applyBackground(R.id.bg_img, widgetContext, 0xffffff, 255, 15);
        int textColor = ColorUtils.getTextColor(widgetContext);

        // These header texts are placeholders: a not-configured title, the current date and time,
        // and the app name. Real entries appear only as list rows.
        view.setTextViewText(R.id.rss_title, "当前RSS小部件未配置");
        view.setTextColor(R.id.rss_title, textColor);
        view.setTextViewText(R.id.pub_time_tv, android.text.format.DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
        view.setTextColor(R.id.pub_time_tv, textColor);
        view.setTextViewText(R.id.rss_title_tv, "万象小组件");
        view.setTextColor(R.id.rss_title_tv, textColor);

        view.setScrollPosition(R.id.list, 0);
        // The "rss" key links the list to the collection factory. Scrolling back to 0 and then
        // notifying the list makes each rebuild reload from the top.
        view.bindListAdapter(R.id.list, "rss");
        notifyDataChanged(R.id.list);

        // When the feature is enabled, both clicks come back to onBroadcast. Otherwise the card
        // body opens the design page directly, and only the refresh button is still routed.
        if (isFeatureEnabled()) {
            view.bindClickIntent(R.id.parent_layout, new Intent());
            view.bindClickIntent(R.id.refresh_data_btn, new Intent());
        } else {
            view.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            view.bindClickIntent(R.id.refresh_data_btn, new Intent());
        }
        return view;
    }

    @Override
    public List<RssEntity> getPreviewEntities() {
        List<RssEntity> entities = new ArrayList();
        entities.add(new RssEntity().setTitle("假设人类缺一只手，人类还会不会进化出文明?").setPubDateTime(new Date().getTime()).setRssTitle("知乎日报"));
        entities.add(new RssEntity().setTitle("为什么吃东西时会感觉第一口最好吃？").setPubDateTime(new Date().getTime()).setRssTitle("知乎日报"));
        return entities;
    }

    @Override
    public View createPreviewView(WidgetContext widgetContext, List<RssEntity> list) {
        // The real layout is inflated locally and the empty view is hidden, so the sample rows
        // from getPreviewEntities show through a ConfigListAdapter that uses the same row factory
        // as the live widget.
        View layoutView = createLayout(widgetContext).apply(widgetContext.context, null);
        View view = layoutView.findViewById(R.id.card_rss_empty_layout);
        view.setVisibility(View.GONE);
        ListView listview = layoutView.findViewById(R.id.list);

        ConfigListAdapter<RssEntity> configListAdapter = new ConfigListAdapter(widgetContext, new RssItemAdapter());
        configListAdapter.setItems(list);
        listview.setAdapter(configListAdapter);
        return layoutView;
    }

    /**
     * A row factory for the list: each RssEntity from getRssList() becomes one item view, and
     * createLoadingView supplies the placeholder row shown while items load.
     */
    public class RssItemAdapter extends SerialViewsFactory<RssEntity> {

        @Override
        public WidgetRemoteViews2 createItemView(WidgetContext colorParams, int i, RssEntity o) {
            RssEntity item = o;
            WidgetRemoteViews itemView = new WidgetRemoteViews(CardRssWidget.this, R.layout.appwidget_news_rss_card_item, i);
            itemView.setColorBackground(R.id.bg_img, colorParams, 8);
            int textColor = ColorUtils.getTextColor(colorParams);
            itemView.setTextViewText(R.id.rss_title, item.getTitle());
            itemView.setTextColor(R.id.rss_title, textColor);
            itemView.setTextViewText(R.id.pub_time_tv, android.text.format.DateUtils.formatDateTime(context, item.getPubDateTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
            itemView.setTextColor(R.id.pub_time_tv, textColor);
            itemView.setTextViewText(R.id.rss_title_tv, item.getRssTitle());
            itemView.setTextColor(R.id.rss_title_tv, textColor);
            // Glide's FutureTarget.get() blocks the calling thread until the bitmap is decoded.
            // The target is 48dp, center-cropped, with 4dp corners. A null result or any
            // exception, such as a load failure, hides the image slot, so a row never shows a
            // broken image.
            if (ImageSettings.isEnabled(colorParams.extras)) {
                try {
                    int imgRadius = AppUtils.dpToPx(context, 4.0F);
                    FutureTarget<Bitmap> imageTarget = Glide.with(context).asBitmap().override(AppUtils.dpToPx(context, 48.0F)).transform(new CenterCrop(), new RoundedCorners(imgRadius)).load(item.getPreviewImg()).submit();
                    Bitmap bitmap = imageTarget.get();
                    if (bitmap == null) {
                        itemView.setViewVisibility(R.id.rss_img, View.GONE);
                    } else {
                        itemView.setViewVisibility(R.id.rss_img, View.VISIBLE);
                        itemView.setImageViewBitmap(R.id.rss_img, bitmap);
                    }
                } catch (Exception e) {
                    itemView.setViewVisibility(R.id.rss_img, View.GONE);
                }
            } else {
                itemView.setViewVisibility(R.id.rss_img, View.GONE);
            }
            // fillIntent carries the extras that onNotify and RssWebFragment both read.
            Intent fillIntent = new Intent();
            fillIntent.putExtra("title", item.getTitle());
            fillIntent.putExtra("description", item.getDescription());
            fillIntent.putExtra("url", item.getLink());
            // When the feature is enabled, every row goes through onNotify, which makes the
            // browser choice at click time. Otherwise the choice is made now: rows for the
            // external browser or with an empty link still use fillIntent, and the other rows
            // launch RssWebFragment directly with the same extras.
            if (isFeatureEnabled()) {
                itemView.bindClickIntent(R.id.rss_item_layout, fillIntent);
            } else {
                if (BrowserSettings.useExternalBrowser(colorParams.extras) || TextUtils.isEmpty(item.getLink())) {
                    itemView.bindClickIntent(R.id.rss_item_layout, fillIntent);
                } else {
                    itemView.bindClickIntent(R.id.rss_item_layout, SDKFunctionActivity.createFragmentIntent(RssWebFragment.class)
                            .putExtra("title", item.getTitle())
                            .putExtra("description", item.getDescription())
                            .putExtra("url", item.getLink()));
                }
            }
            return itemView;
        }

        @Override
        public RemoteViews createLoadingView(WidgetContext colorParams) {
            // The loading row uses its own layout with a tinted feed icon and loading text, drawn
            // with the same background and text color as the real rows.
            WidgetRemoteViews itemView = new WidgetRemoteViews(CardRssWidget.this, R.layout.appwidget_news_rss_card_item_loading);
            itemView.setColorBackground(R.id.bg_img, colorParams, 8);
            int textColor = ColorUtils.getTextColor(colorParams);
            itemView.setImageViewResource(R.id.rss_img, R.drawable.appwidget_news_ic_rss_feed_black_24dp);
            itemView.setTintColor(R.id.rss_img, textColor);
            itemView.setTextViewText(R.id.rss_title, "加载中...");
            itemView.setTextColor(R.id.rss_title, textColor);
            return itemView;
        }

        @Override
        public List<RssEntity> getItems(WidgetContext colorParams) {
            return getRssList();
        }
    }


}
