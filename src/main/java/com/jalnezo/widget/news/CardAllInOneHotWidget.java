/*
 * Drives a home-screen widget that shows one of five hot-search lists at a time. The list on
 * screen is picked by a power-of-two flag (1, 2, 4, 8 or 16) stored as cur_flag in layoutHelper,
 * while a bitmask from HotTypeFeature marks which sources are disabled. The update methods fetch
 * each source over the network and cache its list as JSON under its own key; the row factory later
 * decodes only the cached list for the picked flag and builds one row per item. createLayout draws
 * the header icons, the indicator under the picked icon, the empty text and the list binding,
 * while onBroadcast and onNotify handle taps on icons, the refresh button and rows. Every read of
 * cur_flag goes through pickHotType, which keeps the pick on an enabled source.
 */
package com.jalnezo.widget.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.news.data.WeiboHotResp;
import com.xxxlin.core.utils.ToastUtils;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiResponse;
import unnamed.AppUtils;
import unnamed.BiliHotResp;
import unnamed.ButtonHolder;
import unnamed.Callback;
import unnamed.ColorUtils;
import unnamed.CommonUtils;
import unnamed.ConfigListAdapter;
import unnamed.ConfigProvider;
import unnamed.DesignPageAnnotation;
import unnamed.DesignTabsPage;
import unnamed.HotNewsRemoteView;
import unnamed.HotSearchResp;
import unnamed.HotTypeFeature;
import unnamed.ListHolder;
import unnamed.DialogFragmentHost2;
import unnamed.ParentLayoutHolder;
import unnamed.PrefStore;
import unnamed.Response;
import unnamed.RemoteViewsWrapper;
import unnamed.RootHolder;
import unnamed.SerialViewsFactory;
import unnamed.SettingsLauncher;
import unnamed.SuggestionResponse;
import unnamed.TabPage;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.AppSizeSlider;
import com.google.gson.reflect.TypeToken;
import unnamed.ViewGroupHolder;
import unnamed.HotItemRemoteViews;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.Logger;

/**
 * 多合一热搜榜
 */
@DesignPageAnnotation(DesignTabsPage.class)
@WidgetInfo(
        widgetId = 69,
        widgetName = "多合一热搜榜",
        widgetDescription = "",
        needHeight = 2,
        needWidth = 2,
        previewWidth = 4,
        previewHeight = 2,
        searchId = 1069
)
public class CardAllInOneHotWidget extends WidgetBase {

    /**
     * This class declares no fields of its own, so the context and home-screen id go straight to
     * WidgetBase, and cached data lives in the inherited layoutHelper.
     */
    public CardAllInOneHotWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }


    /**
     * Every tab name gets the same factory, so list content never depends on the tab argument; the
     * source shown comes from pickHotType instead.
     */
    @Override
    public TabPage createTab(String tab) {
        return new HotItemAdapter();
    }


    /**
     * Row factory for the list: getItems supplies cached items for the picked source, and
     * createItemView turns each item into a row, choosing the layout by the item's runtime class.
     * All five sources share one Object list type, so that class check is what keeps each row on
     * its matching layout.
     */
    private class HotItemAdapter extends SerialViewsFactory<Object> {

        @Override
        public List<Object> getItems(WidgetContext config) {
            // A logged-out user always gets an empty list, so the list's empty view shows the text
            // chosen for the logged-out case in createLayout.
            if (!RaccoonComm.isLogin()) {
                return new ArrayList<>();
            }
            // Stays null when the picked flag is none of the five values, and also when nothing
            // has been cached yet, because Gson returns null for a null JSON string.
            List<?> itemList = null;
            Gson gson = new Gson();
            // pickHotType may rewrite cur_flag here if the stored choice has since been disabled;
            // for example, a stored 1 with bit 0 disabled becomes 2.
            int flag = pickHotType(config.extras);
            if (flag == 1) {
                // Each branch pairs a cache key with the element type its update method
                // serialized, so a key and its TypeToken must change together; with a mismatch
                // Gson would build objects of the wrong class with unfilled fields.
                itemList = gson.fromJson(layoutHelper.getString("weibo_data", null), new TypeToken<List<WeiboHotResp.HotItem>>() {
                }.getType());
            } else if (flag == 2) {
                itemList = gson.fromJson(layoutHelper.getString("douyin_data", null), new TypeToken<List<HotSearchResp.HotWord>>() {
                }.getType());
            } else if (flag == 4) {
                itemList = gson.fromJson(layoutHelper.getString("baidu_data", null), new TypeToken<List<ApiResponse.KeywordItem>>() {
                }.getType());
            } else if (flag == 8) {
                itemList = gson.fromJson(layoutHelper.getString("zhihu_data", null), new TypeToken<List<SuggestionResponse.Suggestion>>() {
                }.getType());
            } else if (flag == 16) {
                itemList = gson.fromJson(layoutHelper.getString("bili_data", null), new TypeToken<List<BiliHotResp.ApiItem>>() {
                }.getType());
            }
            // The raw cast lets a list of any decoded element type be returned as List<Object>,
            // and the fallback means callers never receive null.
            return itemList != null ? (List) itemList : new ArrayList<>();
        }

        @Override
        public WidgetRemoteViews createItemView(WidgetContext config, int widgetId, Object item) {
            // Two sources are built by their own RemoteViews classes; the other three layouts are
            // filled inline below.
            if (item instanceof WeiboHotResp.HotItem) {
                return new HotItemRemoteViews(CardAllInOneHotWidget.this, config, widgetId, (WeiboHotResp.HotItem) item);
            } else if (item instanceof HotSearchResp.HotWord) {
                return new HotNewsRemoteView(CardAllInOneHotWidget.this, config, widgetId, (HotSearchResp.HotWord) item);
            } else if (item instanceof ApiResponse.KeywordItem) {
                CardAllInOneHotWidget widget = CardAllInOneHotWidget.this;
                ApiResponse.KeywordItem keywordItem = (ApiResponse.KeywordItem) item;
                // Title text takes the theme color and the user's size, default 14; the hot count
                // and badge use two less, so a title size of 14 gives 12.
                int themeColor = ColorUtils.getTextColor(config);
                int titleSize = AppSizeSlider.readSize(config.extras, 14);
                int smallSize = titleSize - 2;
                // Each row gets its own RemoteViews for the given widget id, inflated from this
                // source's row layout.
                WidgetRemoteViews remoteViews = new WidgetRemoteViews(widget, R.layout.appwidget_news_card_baidu_hot_item, widgetId);
                HashMap<Integer, RemoteViewsWrapper> holderMap = new HashMap<>();
                RootHolder parentHolder = new RootHolder(remoteViews, R.id.baidu_item_parent_layout);
                holderMap.put(R.id.baidu_item_parent_layout, parentHolder);
                RootHolder flagLayoutHolder = new RootHolder(remoteViews, R.id.flag_layout);
                holderMap.put(R.id.flag_layout, flagLayoutHolder);
                WidgetBackgroundView flagImgHolder = new WidgetBackgroundView(remoteViews, R.id.flag_img);
                holderMap.put(R.id.flag_img, flagImgHolder);
                TextHolder flagTvHolder = new TextHolder(remoteViews, R.id.flag_tv);
                holderMap.put(R.id.flag_tv, flagTvHolder);
                TextHolder titleTvHolder = new TextHolder(remoteViews, R.id.title_tv);
                holderMap.put(R.id.title_tv, titleTvHolder);
                TextHolder hotNumTvHolder = new TextHolder(remoteViews, R.id.hot_num_tv);
                holderMap.put(R.id.hot_num_tv, hotNumTvHolder);
                titleTvHolder.setTextColor(themeColor);
                titleTvHolder.setText(keywordItem.getWord());
                titleTvHolder.setTextSize(titleSize);
                hotNumTvHolder.setTextColor(themeColor);
                // Concatenating with an empty string turns the score into its text form.
                hotNumTvHolder.setText("" + keywordItem.getHotScore());
                hotNumTvHolder.setTextSize(smallSize);
                //"热" tag
                if ("热".equals(keywordItem.getTag())) {
                    flagLayoutHolder.setVisibility(View.VISIBLE);
                    // -1 as a packed ARGB color is opaque white, used for the badge text on the
                    // tinted background.
                    flagTvHolder.setTextColor(-1);
                    flagTvHolder.remoteViews.setTextViewText(flagTvHolder.viewId, "热");
                    flagTvHolder.setTextSize(smallSize);
                    flagImgHolder.setImageResource(R.drawable.appwidget_news_drawable_round_rectangle);
                    flagImgHolder.setTint(-1092784);
                } else {
                    flagLayoutHolder.setVisibility(View.INVISIBLE);
                }
                // The search word travels under the key word; onNotify reads it back when the
                // baidu_item_parent_layout row is tapped.
                Intent intent = new Intent();
                intent.putExtra("word", keywordItem.getWord());
                parentHolder.remoteViews.bindClickIntent(parentHolder.viewId, intent);
                return remoteViews;
            } else if (item instanceof SuggestionResponse.Suggestion) {
                // This row sets only the title and the badge text style; the visibility of the
                // badge and count views is left as the layout defines it.
                CardAllInOneHotWidget widget = CardAllInOneHotWidget.this;
                SuggestionResponse.Suggestion suggestion = (SuggestionResponse.Suggestion) item;
                WidgetRemoteViews remoteViews = new WidgetRemoteViews(widget, R.layout.appwidget_news_card_zhihu_hot_item, widgetId);
                HashMap<Integer, RemoteViewsWrapper> holderMap = new HashMap<>();
                RootHolder parentHolder = new RootHolder(remoteViews, R.id.zhihu_item_parent_layout);
                holderMap.put(R.id.zhihu_item_parent_layout, parentHolder);
                RootHolder flagLayoutHolder = new RootHolder(remoteViews, R.id.flag_layout);
                holderMap.put(R.id.flag_layout, flagLayoutHolder);
                WidgetBackgroundView flagImgHolder = new WidgetBackgroundView(remoteViews, R.id.flag_img);
                holderMap.put(R.id.flag_img, flagImgHolder);
                TextHolder flagTvHolder = new TextHolder(remoteViews, R.id.flag_tv);
                holderMap.put(R.id.flag_tv, flagTvHolder);
                TextHolder titleTvHolder = new TextHolder(remoteViews, R.id.title_tv);
                holderMap.put(R.id.title_tv, titleTvHolder);
                TextHolder hotNumTvHolder = new TextHolder(remoteViews, R.id.hot_num_tv);
                holderMap.put(R.id.hot_num_tv, hotNumTvHolder);
                int themeColor = ColorUtils.getTextColor(config);
                int titleSize = AppSizeSlider.readSize(config.extras, 14);
                flagTvHolder.setTextColor(-1);
                // Badge text is two sizes below the title; for example, 14 gives 12.
                flagTvHolder.setTextSize(titleSize - 2);
                titleTvHolder.setTextColor(themeColor);
                titleTvHolder.setText(suggestion.getQuery());
                titleTvHolder.setTextSize(titleSize);
                // onNotify reads both extras: query builds the app search link, and url is the
                // fallback when that link cannot be opened.
                Intent intent = new Intent();
                intent.putExtra("query", suggestion.getQuery());
                intent.putExtra("url", suggestion.getUrl());
                parentHolder.remoteViews.bindClickIntent(parentHolder.viewId, intent);
                return remoteViews;
            } else if (item instanceof BiliHotResp.ApiItem) {
                CardAllInOneHotWidget widget = CardAllInOneHotWidget.this;
                BiliHotResp.ApiItem apiItem = (BiliHotResp.ApiItem) item;
                int themeColor = ColorUtils.getTextColor(config);
                int titleSize = AppSizeSlider.readSize(config.extras, 14);
                int smallSize = titleSize - 2;
                WidgetRemoteViews remoteViews = new WidgetRemoteViews(widget, R.layout.appwidget_news_card_bili_hot_item, widgetId);
                HashMap<Integer, RemoteViewsWrapper> holderMap = new HashMap<>();
                RootHolder parentHolder = new RootHolder(remoteViews, R.id.bili_item_parent_layout);
                holderMap.put(R.id.bili_item_parent_layout, parentHolder);
                RootHolder flagLayoutHolder = new RootHolder(remoteViews, R.id.flag_layout);
                holderMap.put(R.id.flag_layout, flagLayoutHolder);
                WidgetBackgroundView flagImgHolder = new WidgetBackgroundView(remoteViews, R.id.flag_img);
                holderMap.put(R.id.flag_img, flagImgHolder);
                TextHolder flagTvHolder = new TextHolder(remoteViews, R.id.flag_tv);
                holderMap.put(R.id.flag_tv, flagTvHolder);
                TextHolder titleTvHolder = new TextHolder(remoteViews, R.id.title_tv);
                holderMap.put(R.id.title_tv, titleTvHolder);
                TextHolder hotNumTvHolder = new TextHolder(remoteViews, R.id.hot_num_tv);
                holderMap.put(R.id.hot_num_tv, hotNumTvHolder);
                flagTvHolder.setTextColor(-1);
                flagTvHolder.setTextSize(smallSize);
                titleTvHolder.setTextColor(themeColor);
                // The row displays getShowName, but the click carries getKeyword under the key
                // name, so the text searched can differ from the text shown.
                titleTvHolder.setText(apiItem.getShowName());
                titleTvHolder.setTextSize(titleSize);
                Intent intent = new Intent();
                intent.putExtra("name", apiItem.getKeyword());
                // The url extra is the fallback that onNotify opens if the app link fails.
                intent.putExtra("url", apiItem.getUrl());
                parentHolder.remoteViews.bindClickIntent(parentHolder.viewId, intent);
                return remoteViews;
            }
            // Any other item class yields null, so every element type that getItems can decode
            // needs a branch above.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // Five matches the five item classes handled in createItemView; adding a source means
            // raising this count too.
            return 5;
        }
    }

    @Override
    public WidgetRemoteViews createLayout(WidgetContext widgetContext) {
        PrefStore prefInfo = widgetContext.extras;
        int themeColor = ColorUtils.getTextColor(widgetContext);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_news_card_all_in_one_hot);
        HashMap<Integer, RemoteViewsWrapper> holderMap = new HashMap<>();

        RootHolder rootHolder = new RootHolder(remoteViews, R.id.parent_layout);
        // The background holder is created through TextBuilder with the root layout as its parent.
        // The first icon uses the same helper with the action_layout row as parent, while the
        // other icons are plain holders.
        WidgetBackgroundView bgImgHolder = TextBuilder.createBackground(R.id.parent_layout, holderMap, rootHolder,
                remoteViews, R.id.bg_img);
        holderMap.put(R.id.bg_img, bgImgHolder);

        WidgetBackgroundView weiboIconImgHolder = TextBuilder.createBackground(R.id.action_layout, holderMap, new RootHolder(remoteViews, R.id.action_layout),
                remoteViews, R.id.weibo_icon_img);
        holderMap.put(R.id.weibo_icon_img, weiboIconImgHolder);

        ParentLayoutHolder weiboIndicatorLayoutHolder = new ParentLayoutHolder(remoteViews, R.id.weibi_icon_indicator_layout);
        holderMap.put(R.id.weibi_icon_indicator_layout, weiboIndicatorLayoutHolder);

        WidgetBackgroundView douyinIconImgHolder = new WidgetBackgroundView(remoteViews, R.id.douyin_icon_img);
        holderMap.put(R.id.douyin_icon_img, douyinIconImgHolder);
        ParentLayoutHolder douyinIndicatorLayoutHolder = new ParentLayoutHolder(remoteViews, R.id.douyin_icon_indicator_layout);
        holderMap.put(R.id.douyin_icon_indicator_layout, douyinIndicatorLayoutHolder);

        WidgetBackgroundView baiduIconImgHolder = new WidgetBackgroundView(remoteViews, R.id.baidu_icon_img);
        holderMap.put(R.id.baidu_icon_img, baiduIconImgHolder);
        ParentLayoutHolder baiduIndicatorLayoutHolder = new ParentLayoutHolder(remoteViews, R.id.baidu_icon_indicator_layout);
        holderMap.put(R.id.baidu_icon_indicator_layout, baiduIndicatorLayoutHolder);

        WidgetBackgroundView zhihuIconImgHolder = new WidgetBackgroundView(remoteViews, R.id.zhihu_icon_img);
        holderMap.put(R.id.zhihu_icon_img, zhihuIconImgHolder);
        ParentLayoutHolder zhihuIndicatorLayoutHolder = new ParentLayoutHolder(remoteViews, R.id.zhihu_icon_indicator_layout);
        holderMap.put(R.id.zhihu_icon_indicator_layout, zhihuIndicatorLayoutHolder);

        WidgetBackgroundView biliIconImgHolder = new WidgetBackgroundView(remoteViews, R.id.bili_icon_img);
        holderMap.put(R.id.bili_icon_img, biliIconImgHolder);
        ParentLayoutHolder biliIndicatorLayoutHolder = new ParentLayoutHolder(remoteViews, R.id.bili_icon_indicator_layout);
        holderMap.put(R.id.bili_icon_indicator_layout, biliIndicatorLayoutHolder);

        TextHolder titleTvHolder = new TextHolder(remoteViews, R.id.title_tv);
        holderMap.put(R.id.title_tv, titleTvHolder);
        ButtonHolder refreshDataBtnHolder = new ButtonHolder(remoteViews, R.id.refresh_data_btn);
        holderMap.put(R.id.refresh_data_btn, refreshDataBtnHolder);
        ParentLayoutHolder dividingLineHolder = new ParentLayoutHolder(remoteViews, R.id.dividing_line);
        holderMap.put(R.id.dividing_line, dividingLineHolder);

        ListHolder listHolder = new ListHolder(remoteViews, R.id.list);
        holderMap.put(R.id.list, listHolder);

        ViewGroupHolder emptyLayoutHolder = new ViewGroupHolder(remoteViews, R.id.empty_layout);
        holderMap.put(R.id.empty_layout, emptyLayoutHolder);
        TextHolder emptyTvHolder = new TextHolder(remoteViews, R.id.empty_tv);
        holderMap.put(R.id.empty_tv, emptyTvHolder);

        bgImgHolder.applyDefaultBackground(widgetContext);
        rootHolder.applyGravityPadding(widgetContext.size, prefInfo, false);

        {
            //title
            titleTvHolder.setTextColor(themeColor);
            // The refresh icon is tinted with the same color as the title, so both follow the text
            // color from ColorUtils.getTextColor.
            refreshDataBtnHolder.setTintColor(themeColor);
        }
        {
            // flag is the disabled-source bitmask (a set bit hides a source), and pickFlag is the
            // value currently shown. For example, flag 0b00010 with cur_flag 2 gives a pickFlag of
            // 1, because pickHotType moves off the disabled bit.
            int flag = HotTypeFeature.getHotTypeFlag(prefInfo);
            int pickFlag = pickHotType(prefInfo);
            //weibo icon
            weiboIndicatorLayoutHolder.setVisibility(pickFlag == 1 ? View.VISIBLE : View.GONE);
            // Each indicator is compared against a different value, so at most one of the five is
            // visible: the one under the source being shown.
            weiboIndicatorLayoutHolder.setBackgroundColor(themeColor);
            //douyin icon
            douyinIndicatorLayoutHolder.setVisibility(pickFlag == 2 ? View.VISIBLE : View.GONE);
            douyinIndicatorLayoutHolder.setBackgroundColor(themeColor);
            //baidu icon
            baiduIndicatorLayoutHolder.setVisibility(pickFlag == 4 ? View.VISIBLE : View.GONE);
            baiduIndicatorLayoutHolder.setBackgroundColor(themeColor);
            //zhihu icon
            zhihuIndicatorLayoutHolder.setVisibility(pickFlag == 8 ? View.VISIBLE : View.GONE);
            zhihuIndicatorLayoutHolder.setBackgroundColor(themeColor);
            //bili icon
            biliIndicatorLayoutHolder.setVisibility(pickFlag == 16 ? View.VISIBLE : View.GONE);
            biliIndicatorLayoutHolder.setBackgroundColor(themeColor);

            //weibo icon img
            weiboIconImgHolder.setVisibility(AppUtils.isBitSet(flag, 0) ? View.GONE : View.VISIBLE);
            // Icons for disabled sources are GONE; bits 0 to 4 follow the same order as flags 1 to
            // 16. Each intent carries no extras, so the view id is the only thing that identifies
            // a tapped icon, and onBroadcast branches on it.
            Intent weiboBtnIntent = new Intent();
            weiboIconImgHolder.remoteViews.bindClickIntent(weiboIconImgHolder.viewId, weiboBtnIntent);
            //douyin icon img
            douyinIconImgHolder.setVisibility(AppUtils.isBitSet(flag, 1) ? View.GONE : View.VISIBLE);
            Intent douyinBtnIntent = new Intent();
            douyinIconImgHolder.remoteViews.bindClickIntent(douyinIconImgHolder.viewId, douyinBtnIntent);
            //baidu icon img
            baiduIconImgHolder.setVisibility(AppUtils.isBitSet(flag, 2) ? View.GONE : View.VISIBLE);
            Intent baiduBtnIntent = new Intent();
            baiduIconImgHolder.remoteViews.bindClickIntent(baiduIconImgHolder.viewId, baiduBtnIntent);
            //zhihu icon img
            zhihuIconImgHolder.setVisibility(AppUtils.isBitSet(flag, 3) ? View.GONE : View.VISIBLE);
            Intent zhihuBtnIntent = new Intent();
            zhihuIconImgHolder.remoteViews.bindClickIntent(zhihuIconImgHolder.viewId, zhihuBtnIntent);
            //bili icon img
            biliIconImgHolder.setVisibility(AppUtils.isBitSet(flag, 4) ? View.GONE : View.VISIBLE);
            Intent biliBtnIntent = new Intent();
            biliIconImgHolder.remoteViews.bindClickIntent(biliIconImgHolder.viewId, biliBtnIntent);

        }
        {
            //empty
            if (RaccoonComm.isLogin()) {
                // Logged in, an empty list means no data is cached for this source yet. Logged
                // out, getItems returns nothing, so the text asks for login instead.
                emptyTvHolder.setText(context.getString(R.string.not_data_try_login));
            } else {
                emptyTvHolder.setText(context.getString(R.string.fun_need_login));
            }

        }
        {
            //list
            listHolder.remoteViews.bindListAdapter(listHolder.viewId, "all_hot");
            // The list is bound under the key all_hot before its empty view is set, and
            // notifyDataChanged is called on the same id once the binding and empty view are in
            // place.
            listHolder.setEmptyView(emptyLayoutHolder.viewId);
            // Padding is cleared so the list takes its full area inside the root padding set
            // above.
            listHolder.setPaddingAll(0);

            notifyDataChanged(listHolder.viewId);
        }
        {
            //action
            if (hasStateFlags()) {
                Intent reloadIntent = new Intent();
                Intent parentIntent = TextBuilder.buildClickIntent(rootHolder.remoteViews, rootHolder.viewId, reloadIntent);
                refreshDataBtnHolder.remoteViews.bindClickIntent(refreshDataBtnHolder.viewId, parentIntent);
            } else {
                rootHolder.setOnClickPendingIntent(getDesignPendingIntent());
                // Logged out, the refresh button opens DialogFragmentHost2 directly instead of
                // sending a reload intent.
                if (RaccoonComm.isLogin()) {
                    Intent reloadIntent = new Intent();
                    refreshDataBtnHolder.remoteViews.bindClickIntent(refreshDataBtnHolder.viewId, reloadIntent);
                } else {
                    refreshDataBtnHolder.setOnClickPendingIntent(SDKFunctionActivity.createClickPendingIntent(this, DialogFragmentHost2.class));
                }
            }
        }
        return remoteViews;
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // The settings are loaded up front, but only the refresh branch uses them.
        PrefStore data = loadWidgetSettings();
        if (viewId == R.id.refresh_data_btn) {
            if (RaccoonComm.isLogin()) {
                // true marks a manual refresh, so the fetch shows a success or failure toast.
                refreshHotData(data, true);
            } else {
                SDKFunctionActivity.launchDialogFragment(this, context, DialogFragmentHost2.class, null);
            }
        } else if (viewId == R.id.parent_layout && !RaccoonComm.isLogin()) {
            // This check comes after the refresh button's branch, so a logged-out root tap reaches
            // the editor only when the refresh button was not the target.
            openEditor(context, null);
        } else {
            if (!RaccoonComm.isLogin()) {
                SDKFunctionActivity.launchDialogFragment(this, context, DialogFragmentHost2.class, null);
            } else {
                if (viewId == R.id.weibo_icon_img) {
                    // Switching source only stores the new flag and refreshes; no fetch starts in
                    // this method, so the list comes from whatever JSON is already cached for that
                    // source.
                    layoutHelper.putInt("cur_flag", 1);
                    finishRefresh();
                } else if (viewId == R.id.douyin_icon_img) {
                    layoutHelper.putInt("cur_flag", 2);
                    finishRefresh();
                } else if (viewId == R.id.baidu_icon_img) {
                    layoutHelper.putInt("cur_flag", 4);
                    finishRefresh();
                } else if (viewId == R.id.zhihu_icon_img) {
                    layoutHelper.putInt("cur_flag", 8);
                    finishRefresh();
                } else if (viewId == R.id.bili_icon_img) {
                    layoutHelper.putInt("cur_flag", 16);
                    finishRefresh();
                }
            }
        }

    }

    @Override
    public void onAction(String action, Bundle bundle) {
        // Login and logout are handled alike: getItems, the empty text and the refresh button's
        // target all read the login state when built, so one refresh covers both.
        if ("ACTION_LOGIN".equals(action)) {
            finishRefresh();
        } else if ("ACTION_LOGOUT".equals(action)) {
            finishRefresh();
        }

    }

    @Override
    public View createView(WidgetContext widgetContext) {
        View layoutView = createLayout(widgetContext).apply(widgetContext.context, null);
        ListView listView = layoutView.findViewById(R.id.list);
        ConfigListAdapter mAdapter = new ConfigListAdapter(widgetContext, new HotItemAdapter());
        // Items are read synchronously, so this shows only what is already cached, or an empty
        // list when logged out.
        mAdapter.setItems(mAdapter.factory.getItems(widgetContext));
        listView.setAdapter(mAdapter);
        return layoutView;
    }


    @Override
    public void onNotify(Context context, Intent data, int widgetId, int viewId, int position) {
        if (viewId == R.id.weibo_item_parent_layout) {
            String key = data.getStringExtra("keyword");
            // The keyword is wrapped as a topic, for example abc becomes #abc#, before encoding;
            // the same encoded form is reused for the web fallback.
            key = TextBuilder.of("#").append(key).append("#").toString();
            key = CommonUtils.urlEncode(key);
            String appScheme = "sinaweibo://searchall?q=" + key;
            String errorTips = context.getString(R.string.call_weibo_hot_fail_tip);
            // The three-argument openUrl is given the failure tip. When it reports failure, the
            // mobile web search opens with no tip of its own.
            boolean result = SettingsLauncher.openUrl(context, appScheme, errorTips);
            if (!result) {
                String h5Scheme = "http://m.weibo.cn/search?containerid=100103type%3D1%26t%3D10%26q%3D" + key;
                SettingsLauncher.openUrl(context, h5Scheme, null);
            }
        } else if (viewId == R.id.douyin_item_parent_layout) {
            String keyword = data.getStringExtra("word");
            String errorTips = context.getString(R.string.call_douyin_hot_fail_tip);
            // This branch has no fallback; only the app link is tried, with the tip passed along.
            SettingsLauncher.openUrl(context, "snssdk1128://search/result?keyword=" + CommonUtils.urlEncode(keyword), errorTips);
        } else if (viewId == R.id.baidu_item_parent_layout) {
            String keyword = data.getStringExtra("word");
            // This branch skips the app link step and builds a web search address from the encoded
            // word.
            String url = TextBuilder.of("https://www.baidu.com/s?wd=")
                    .append(CommonUtils.urlEncode(keyword)).toString();
            String errorTips = context.getString(R.string.browser_launch_failed);
            SettingsLauncher.openUrl(context, url, errorTips);
        } else if (viewId == R.id.zhihu_item_parent_layout) {
            String keyword = data.getStringExtra("query");
            String fallback = data.getStringExtra("url");
            String schemeUrl = TextBuilder.of("zhihu://search?q=")
                    .append(CommonUtils.urlEncode(keyword)).toString();
            String errorTips = context.getString(R.string.call_zhihu_hot_fail_tip);
            // The tip is not passed to these calls. It is shown once at the end, only after the
            // app link and then the stored url (when non-empty) have both failed.
            boolean launch = SettingsLauncher.openUrl(context, schemeUrl);
            if (!launch && !TextUtils.isEmpty(fallback)) {
                launch = SettingsLauncher.openUrl(context, fallback);
            }
            if (!launch && !TextUtils.isEmpty(errorTips)) {
                ToastUtils.show(errorTips, Toast.LENGTH_SHORT);
            }

        } else if (viewId == R.id.bili_item_parent_layout) {
            String keyword = data.getStringExtra("name");
            String fallback = data.getStringExtra("url");
            String schemeUrl = TextBuilder.of("bilibili://search?keyword=")
                    .append(CommonUtils.urlEncode(keyword)).toString();
            String errorTips = context.getString(R.string.cal_bilibili_hot_fail_tip);
            // Same three steps as the branch above: app link, then the non-empty stored url, then
            // the tip only if both fail.
            boolean launch = SettingsLauncher.openUrl(context, schemeUrl);
            if (!launch && !TextUtils.isEmpty(fallback)) {
                launch = SettingsLauncher.openUrl(context, fallback);
            }
            if (!launch && !TextUtils.isEmpty(errorTips)) {
                ToastUtils.show(errorTips, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        // Returns a static preview image, choosing the night drawable when widgetContext.night is
        // set; it reads neither the cache nor the settings.
        ScalableImageView imageView = new ScalableImageView(widgetContext.context);
        imageView.setScalableType(ScalableType.CENTER_TOP_CROP);
        imageView.setImageResource(widgetContext.night ? R.drawable.appwidget_news_img_preview_card_all_hot_night : R.drawable.appwidget_news_img_preview_card_all_hot);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public boolean shouldIntercept(PrefStore widgetData) {
        int flag = HotTypeFeature.getHotTypeFlag(widgetData);
        int pickFlag = pickHotType(widgetData);
        //避免在短时间内无休止的刷新数据
        long intervalTime = Math.abs(layoutHelper.getLong("data_request_time", 0) - System.currentTimeMillis());
        if (intervalTime < 10 * 1000) {
            finishRefresh();
        } else {
            // The time is stored before the fetches start, so calls arriving while they run are
            // throttled too.
            layoutHelper.putLong("data_request_time", System.currentTimeMillis());
            // These fetches are not manual, so they never toast. Only the source equal to pickFlag
            // refreshes the widget on success; the others only update their cache.
            if (!AppUtils.isBitSet(flag, 0)) {
                //没有禁用微博热搜榜
                updateWeiboData(false, pickFlag == 1);
            }
            if (!AppUtils.isBitSet(flag, 1)) {
                //没有禁用抖音热搜
                updateDouyinData(false, pickFlag == 2);
            }
            if (!AppUtils.isBitSet(flag, 2)) {
                //没有禁用百度热搜
                updateBaiduData(false, pickFlag == 4);
            }
            if (!AppUtils.isBitSet(flag, 3)) {
                //没有禁用知乎热搜
                updateZhihuData(false, pickFlag == 8);
            }
            if (!AppUtils.isBitSet(flag, 4)) {
                //没有禁用哔哩哔哩热搜
                updateBiliData(false, pickFlag == 16);
            }
        }
        return false;
    }


    /**
     * Returns the source flag to show. A set bit in flag means disabled; if the stored cur_flag
     * hits a disabled bit, the lowest enabled bit among 0 to 4 replaces it and is saved. For
     * example, flag 0b00101 with cur_flag 4 gives 5 & 4 = 4; bit 0 is set and bit 1 is clear, so 2
     * is stored and returned. If all five bits are set, nothing is saved and the disabled flag
     * comes back. cur_flag defaults to 1.
     */
    public final int pickHotType(PrefStore widgetData) {
        int flag = HotTypeFeature.getHotTypeFlag(widgetData);
        int hotFlag = layoutHelper.getInt("cur_flag", 1);
        // Both values are logged in binary; for example, a flag of 5 logs as 101.
        Logger.info(TextBuilder.of("pickHotTypeFlag=").append(Integer.toBinaryString(flag)).append(",currentHotFlag=")
                .append(Integer.toBinaryString(hotFlag)).toString());
        //判断当前选中的flag是否禁用了，如果禁用了，就选一个可用的。
        if ((flag & hotFlag) != 0) {
            for (int bitIndex = 0; bitIndex < 5; bitIndex++) {
                if (!AppUtils.isBitSet(flag, bitIndex)) {
                    // 1 << bitIndex turns the bit position back into a flag value, so bit 3 gives
                    // 8.
                    hotFlag = 1 << bitIndex;
                    // Saving here means later reads skip the loop until the settings change again.
                    layoutHelper.putInt("cur_flag", hotFlag);
                    break;
                }
            }
        }
        return hotFlag;
    }


    @Override
    public void onSave(PrefStore data) {
        refreshHotData(data, false);
    }


    /**
     * Fetches only the picked source and refreshes on success. Without a BaseApp config nothing is
     * fetched, and only a manual call tells the user to log in.
     */
    public void refreshHotData(PrefStore widgetData, boolean isManual) {
        if (!BaseApp.instance.hasConfig()) {
            if (isManual) {
                showToast(R.string.please_login);
            }
        } else {
            // A flag outside the five values matches no branch, so nothing is fetched.
            int flag = pickHotType(widgetData);
            if (flag == 1) {
                updateWeiboData(isManual, true);
            } else if (flag == 2) {
                updateDouyinData(isManual, true);
            } else if (flag == 4) {
                updateBaiduData(isManual, true);
            } else if (flag == 8) {
                updateZhihuData(isManual, true);
            } else if (flag == 16) {
                updateBiliData(isManual, true);
            }
        }
    }

    /**
     * Starts an asynchronous fetch. On HTTP 200 with a body whose code is 0, the items and the
     * current time are cached under baidu_data and baidu_data_update_time; getItems reads
     * baidu_data for flag 4. refresh decides whether the widget refreshes afterwards, and manual
     * decides whether any toast appears. Any failure leaves the old cache as it was.
     */
    public void updateBaiduData(boolean manual, boolean refresh) {
        ConfigProvider.getConfig().getBaiduApi().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(ApiCall<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    ApiResponse baseContentResponse = response.body;
                    if (response.code() == 200 && baseContentResponse != null) {
                        if (baseContentResponse.getCode() == 0) {
                            List<ApiResponse.KeywordItem> data = baseContentResponse.getItems();
                            layoutHelper.putLong("baidu_data_update_time", System.currentTimeMillis());
                            // Serialized with Gson as a list of KeywordItem, matching the
                            // TypeToken in getItems. A null list is stored as the JSON text null,
                            // which decodes back to null and so to an empty list.
                            layoutHelper.putString("baidu_data", new Gson().toJson(data));
                            if (refresh) {
                                finishRefresh();
                            }

                            if (manual) {
                                showToast(R.string.baidu_hot_data_update_success);
                            }
                        } else {
                            if (manual) {
                                // The server's own message fills the failure format when the HTTP
                                // call worked but the body reported a nonzero code.
                                showToast(R.string.baidu_hot_data_update_fail_format, baseContentResponse.getMessage());
                            }
                        }
                    } else {
                        if (manual) {
                            showToast(R.string.baidu_hot_data_update_fail_format, response.message());
                        }
                    }
                } catch (Exception ex) {
                    // Exceptions while reading or storing the body are caught here, so none
                    // escapes the callback; the message reaches a toast only on a manual call.
                    ex.printStackTrace();
                    if (manual) {
                        showToast(R.string.baidu_hot_data_update_fail_format, ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<ApiResponse> call, Throwable throwable) {
                if (manual) {
                    // Call or network failures surface only as a toast on a manual refresh; silent
                    // fetches fail with no other record.
                    showToast(R.string.baidu_hot_data_update_fail_format, throwable.getMessage());
                }
            }
        });

    }

    /**
     * Same flow as updateBaiduData for flag 16, caching the data list under bili_data and the time
     * under bili_data_update_time.
     */
    public void updateBiliData(boolean manual, boolean refresh) {
        ConfigProvider.getConfig().getBiliApi().enqueue(new Callback<BiliHotResp>() {
            @Override
            public void onResponse(ApiCall<BiliHotResp> call, Response<BiliHotResp> response) {
                try {
                    BiliHotResp baseContentResponse = response.body;
                    if (response.code() == 200 && baseContentResponse != null) {
                        if (baseContentResponse.getCode() == 0) {
                            List<BiliHotResp.ApiItem> data = baseContentResponse.getData();
                            layoutHelper.putLong("bili_data_update_time", System.currentTimeMillis());
                            // Must stay a JSON list of ApiItem to match the TypeToken that
                            // getItems uses for flag 16.
                            layoutHelper.putString("bili_data", new Gson().toJson(data));
                            if (refresh) {
                                finishRefresh();
                            }

                            if (manual) {
                                showToast(R.string.bilibili_hot_data_update_success);
                            }
                        } else {
                            if (manual) {
                                showToast(R.string.bilibili_hot_data_update_fail_format, baseContentResponse.getMessage());
                            }
                        }
                    } else {
                        if (manual) {
                            showToast(R.string.bilibili_hot_data_update_fail_format, response.message());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (manual) {
                        showToast(R.string.bilibili_hot_data_update_fail_format, ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<BiliHotResp> call, Throwable throwable) {
                if (manual) {
                    showToast(R.string.bilibili_hot_data_update_fail_format, throwable.getMessage());
                }
            }
        });

    }

    /**
     * Same flow for flag 2, caching under douyin_data, with the time under douyin_update_time.
     */
    public void updateDouyinData(boolean manual, boolean refresh) {
        ConfigProvider.getConfig().getDouyinApi().enqueue(new Callback<HotSearchResp>() {
            @Override
            public void onResponse(ApiCall<HotSearchResp> call, Response<HotSearchResp> response) {
                try {
                    HotSearchResp baseContentResponse = response.body;
                    if (response.code() == 200 && baseContentResponse != null) {
                        if (baseContentResponse.getCode() == 0) {
                            List<HotSearchResp.HotWord> data = baseContentResponse.getData();
                            layoutHelper.putLong("douyin_update_time", System.currentTimeMillis());
                            layoutHelper.putString("douyin_data", new Gson().toJson(data));
                            // refresh is true only when this source is on screen or was asked for
                            // directly, so a background prefetch does not trigger an extra
                            // refresh.
                            if (refresh) {
                                finishRefresh();
                            }

                            if (manual) {
                                showToast(R.string.douyin_hot_data_update_success);
                            }
                        } else {
                            if (manual) {
                                showToast(R.string.douyin_hot_data_update_fail_format, baseContentResponse.getMessage());
                            }
                        }
                    } else {
                        if (manual) {
                            showToast(R.string.douyin_hot_data_update_fail_format, response.message());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (manual) {
                        showToast(R.string.douyin_hot_data_update_fail_format, ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<HotSearchResp> call, Throwable throwable) {
                if (manual) {
                    showToast(R.string.douyin_hot_data_update_fail_format, throwable.getMessage());
                }
            }
        });

    }


    /**
     * Same flow for flag 1, caching under weibo_data and weibo_data_update_time; the failure text
     * comes from getMsg.
     */
    public void updateWeiboData(boolean manual, boolean refresh) {
        ConfigProvider.getConfig().getWeiboApi().enqueue(new Callback<WeiboHotResp>() {
            @Override
            public void onResponse(ApiCall<WeiboHotResp> call, Response<WeiboHotResp> response) {
                try {
                    WeiboHotResp baseContentResponse = response.body;
                    if (response.code() == 200 && baseContentResponse != null) {
                        if (baseContentResponse.getCode() == 0) {
                            List<WeiboHotResp.HotItem> data = baseContentResponse.getData();
                            layoutHelper.putLong("weibo_data_update_time", System.currentTimeMillis());
                            layoutHelper.putString("weibo_data", new Gson().toJson(data));
                            if (refresh) {
                                // Redrawing after the cache write means the list decodes the new
                                // JSON rather than the old one.
                                finishRefresh();
                            }

                            if (manual) {
                                showToast(R.string.weibo_hot_data_update_success);
                            }
                        } else {
                            if (manual) {
                                showToast(R.string.weibo_hot_data_update_fail_format, baseContentResponse.getMsg());
                            }
                        }
                    } else {
                        if (manual) {
                            showToast(R.string.weibo_hot_data_update_fail_format, response.message());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (manual) {
                        showToast(R.string.weibo_hot_data_update_fail_format, ex.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(ApiCall<WeiboHotResp> call, Throwable throwable) {
                if (manual) {
                    showToast(R.string.weibo_hot_data_update_fail_format, throwable.getMessage());
                }
            }
        });

    }

    /**
     * Same flow for flag 8, caching under zhihu_data and zhihu_data_update_time; the failure text
     * comes from getMsg.
     */
    public void updateZhihuData(boolean manual, boolean refresh) {
        ConfigProvider.getConfig().getZhihuApi().enqueue(new Callback<SuggestionResponse>() {
            @Override
            public void onResponse(ApiCall<SuggestionResponse> call, Response<SuggestionResponse> response) {
                try {
                    SuggestionResponse baseContentResponse = response.body;
                    if (response.code() == 200 && baseContentResponse != null) {

                        if (baseContentResponse.getCode() == 0) {
                            List<SuggestionResponse.Suggestion> data = baseContentResponse.getData();
                            layoutHelper.putLong("zhihu_data_update_time", System.currentTimeMillis());
                            // Must stay a JSON list of Suggestion so getItems can decode it for
                            // flag 8 and the row can read its query and url.
                            layoutHelper.putString("zhihu_data", new Gson().toJson(data));

                            if (refresh) {
                                finishRefresh();
                            }

                            if (manual) {
                                showToast(R.string.zhihu_hot_data_update_success);
                            }
                        } else {
                            if (manual) {
                                showToast(R.string.zhihu_hot_data_update_fail_format, baseContentResponse.getMsg());
                            }
                        }
                    } else {
                        if (manual) {
                            showToast(R.string.zhihu_hot_data_update_fail_format, response.message());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (manual) {
                        showToast(R.string.zhihu_hot_data_update_fail_format, ex.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(ApiCall<SuggestionResponse> call, Throwable throwable) {
                if (manual) {
                    // As with the other sources, a failed silent fetch shows nothing and keeps the
                    // previously cached list.
                    showToast(R.string.zhihu_hot_data_update_fail_format, throwable.getMessage());
                }
            }
        });

    }

}
