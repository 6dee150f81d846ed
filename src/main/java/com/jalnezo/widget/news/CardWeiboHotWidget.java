/*
 * Drives a Weibo hot-search widget whose list is shown only to logged-in users. refreshHotData
 * fetches the list through the configured Weibo API, stores it as JSON under the "data" key of
 * layoutHelper, and calls finishRefresh. WeiboHotItemAdapter.getItems reads that JSON back to
 * build the rows. Requests are throttled by a timestamp under "data_request_time". Toasts appear
 * only for user-triggered refreshes. Login state, read from RaccoonComm.isLogin(), decides the
 * empty-state text, what the refresh button does, and whether any items are returned. Tapping a
 * row searches the keyword in the Weibo app, falling back to the mobile website.
 */
package com.jalnezo.widget.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.news.data.WeiboHotResp;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSizeSlider;
import unnamed.AppConstants;
import unnamed.Callback;
import unnamed.ColorUtils;
import unnamed.CommonUtils;
import unnamed.ConfigListAdapter;
import unnamed.ConfigProvider;
import unnamed.DialogFragmentHost2;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.Logger;
import unnamed.Response;
import unnamed.SerialViewsFactory;
import unnamed.SettingsLauncher;
import unnamed.TabPage;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.ApiCall;
import unnamed.WeiboHotDesignPage;
import com.google.gson.reflect.TypeToken;

@WidgetInfo(
        searchId = 1063
        , widgetId = 63
        , widgetName = "微博热搜"
        , widgetDescription = ""
        , needWidth = 2
        , needHeight = 2
        , previewHeight = 2
        , previewWidth = 4
)
@DesignPageAnnotation(value = WeiboHotDesignPage.class)
public class CardWeiboHotWidget extends WidgetBase {
    public CardWeiboHotWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int appWidgetId) {
        // The refresh button forces a user-triggered refresh when logged in, and opens the login
        // dialog otherwise. A click anywhere else opens the editor only when logged out; when
        // logged in, it does nothing.
        if (appWidgetId == R.id.refresh_data_btn) {
            if (RaccoonComm.isLogin()) {
                refreshHotData(true);
            } else {
                SDKFunctionActivity.launchDialogFragment(this, context, DialogFragmentHost2.class, null);
            }
            return;
        }
        if (!RaccoonComm.isLogin()) {
            openEditor(context, null);
        }
    }

    @Override
    public void onSave(PrefStore extrasJson) {
        // Saving settings starts a quiet refresh; the 10-second throttle in refreshHotData still
        // applies.
        refreshHotData(false);
    }

    @Override
    public TabPage createTab(String tabName) {
        Logger.info("adapterName="+tabName);
        return new WeiboHotItemAdapter();
    }

    @Override
    public View createView(WidgetContext widgetContext) {
        // Builds a live preview from the real layout, filled with whatever items are cached now.
        // When logged out or with no cache, the list is empty.
        View layoutView = createLayout(widgetContext).apply(widgetContext.context, null);
        ListView listview = layoutView.findViewById(R.id.list);

        ConfigListAdapter<WeiboHotResp.HotItem> configListAdapter = new ConfigListAdapter(widgetContext, new WeiboHotItemAdapter());
        configListAdapter.setItems(configListAdapter.factory.getItems(widgetContext));
        listview.setAdapter(configListAdapter);
        return layoutView;
    }


    @Override
    public void onAction(String action, Bundle extras) {
        // Login and logout both call finishRefresh, because getItems returns nothing while logged
        // out and the list must be read again.
        if ("ACTION_LOGIN".equals(action)) {
            finishRefresh();
        } else if ("ACTION_LOGOUT".equals(action)) {
            finishRefresh();
        }
    }

    @Override
    public boolean shouldIntercept(PrefStore extrasJson) {
        // Every intercept attempts a quiet refresh and returns true. Repeated calls within 10
        // seconds only call finishRefresh and send no request.
        refreshHotData(false);
        return true;
    }

    @Override
    public void onNotify(Context context, Intent intent, int appWidgetId, int viewId, int viewIndex) {
        String encode;
        if (viewId == R.id.weibo_item_parent_layout) {
            // The keyword is wrapped as #keyword# and URL-encoded. openUrl returns false when the
            // Weibo app scheme cannot be opened, which shows the given tip and tries the mobile
            // web search with the same query.
            encode = CommonUtils.urlEncode(TextBuilder.of("#").append(intent.getStringExtra("keyword")).append("#").toString());
            if (!SettingsLauncher.openUrl(context, "sinaweibo://searchall?q=" + encode, context.getString(R.string.call_weibo_hot_fail_tip))) {
                SettingsLauncher.openUrl(context, "http://m.weibo.cn/search?containerid=100103type%3D1%26t%3D10%26q%3D" + encode, null);
            }
            return;
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        ScalableImageView scalableImageView = new ScalableImageView(widgetContext.context);
        scalableImageView.setScalableType(ScalableType.CENTER_TOP_CROP);
        scalableImageView.setImageResource(widgetContext.night ? R.drawable.appwidget_news_img_preview_weibo_night : R.drawable.appwidget_news_img_preview_weibo);
        scalableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return scalableImageView;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ExtrasJson extrasJson = widgetContext.extras;
        // Mirrors the RSS card's shell, with the same background parameters and padding, but on
        // the hot-search layout.
        WidgetRemoteViews view = new WidgetRemoteViews(this, R.layout.appwidget_news_card_weibo_hot);
        String brand = AppConstants.brand;
        view.applyBackground(R.id.bg_img, widgetContext, 0xffffff, 255, 15);

        view.applyPadding(R.id.parent_layout, widgetContext);

        int textColor = ColorUtils.getTextColor(widgetContext);

        view.setTextColor(R.id.title_tv,textColor);

        view.setTintColor(R.id.refresh_data_btn, textColor);
        view.setTextColor(R.id.empty_tv, textColor);
        // The empty-state text depends on login: logged in, it suggests the data may appear after
        // logging in again; logged out, it says the feature needs login.
        if (RaccoonComm.isLogin()) {
            view.setTextViewText(R.id.empty_tv, context.getString(R.string.not_data_try_login));
        } else {
            view.setTextViewText(R.id.empty_tv, context.getString(R.string.fun_need_login));
        }


        view.setScrollPosition(R.id.list, 0);
        view.bindListAdapter(R.id.list, "weibo");
        view.setEmptyView(R.id.list, R.id.empty_layout);
        notifyDataChanged(R.id.list);

        // When the feature is disabled, the card body opens the design page. The refresh button
        // then depends on login at build time: a routed click when logged in, the login dialog
        // pending intent otherwise. After a login change, the layout has to be rebuilt for this to
        // update.
        if (isFeatureEnabled()) {
            view.bindClickIntent(R.id.parent_layout, new Intent());
            view.bindClickIntent(R.id.refresh_data_btn, new Intent());
        } else {
            view.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            if (RaccoonComm.isLogin()) {
                TextBuilder.bindClickIntent(view, R.id.refresh_data_btn, new Intent());
            } else {
                view.setOnClickPendingIntent(R.id.refresh_data_btn, SDKFunctionActivity.createClickPendingIntent(this, DialogFragmentHost2.class));
            }
        }
        return view;
    }


    /**
     * The row factory renders each cached HotItem as one row and returns no items while logged
     * out.
     */
    public class WeiboHotItemAdapter extends SerialViewsFactory<WeiboHotResp.HotItem> {

        @Override
        public WidgetRemoteViews2 createItemView(WidgetContext colorParams, int i, WeiboHotResp.HotItem o) {
            String hotTag;
            WeiboHotResp.HotItem weiboHotItem = o;
            WidgetRemoteViews weiboItemView = new WidgetRemoteViews(CardWeiboHotWidget.this, R.layout.appwidget_news_card_weibo_hot_item, i);
            int textColor = ColorUtils.getTextColor(colorParams);

            // The font size comes from the user slider, 14 by default. The count and tag text use
            // it minus 2, so the default gives 12. Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
            int fontSize = AppSizeSlider.readSize(colorParams.extras, 14);
            weiboItemView.setTextViewText(R.id.title_tv, weiboHotItem.getHotWord());
            weiboItemView.setTextColor(R.id.title_tv, textColor);
            weiboItemView.setTextViewTextSize(R.id.title_tv, 1, (float) fontSize);
            weiboItemView.setTextViewText(R.id.hot_num_tv, weiboHotItem.getHotWordNum());
            weiboItemView.setTextColor(R.id.hot_num_tv, textColor);
            weiboItemView.setTextViewTextSize(R.id.hot_num_tv, 1, (float) (fontSize - 2));
            if (!TextUtils.isEmpty(weiboHotItem.getHotTag())) {
                weiboItemView.setTextColor(R.id.flag_tv, -1);
                weiboItemView.setTextViewText(R.id.flag_tv, weiboHotItem.getHotTag());
                weiboItemView.setTextViewTextSize(R.id.flag_tv, 1, (float) (fontSize - 2));
                // Visibility 0 is View.VISIBLE. Rows without a tag use 4 (View.INVISIBLE), which
                // keeps the flag's space so the titles stay aligned.
                weiboItemView.setViewVisibility(R.id.flag_layout, 0);
                hotTag = weiboHotItem.getHotTag();
                // flag tint depends on the tag; "新" and unknown tags share the default color
                switch (hotTag) {
                    case "沸":
                        weiboItemView.setTintColor(R.id.flag_img, -26624);
                        break;
                    case "热":
                        weiboItemView.setTintColor(R.id.flag_img, -18611);
                        break;
                    case "新":
                    default:
                        weiboItemView.setTintColor(R.id.flag_img, -1092784);
                        break;
                }
            } else {
                weiboItemView.setViewVisibility(R.id.flag_layout, 4);
            }
            Intent fillIntent = new Intent();
            fillIntent.putExtra("keyword", weiboHotItem.getHotWord());
            weiboItemView.bindClickIntent(R.id.weibo_item_parent_layout, fillIntent);
            return weiboItemView;
        }

        @Override
        public List<WeiboHotResp.HotItem> getItems(WidgetContext colorParams) {
            List<WeiboHotResp.HotItem> hotItems;
            if (!RaccoonComm.isLogin()) {
                hotItems = new ArrayList();
            } else {
                // When nothing is cached, Gson returns null for null input, and the list falls
                // back to empty. Malformed JSON clears the cache so the next read does not fail
                // again.
                String weiboInfo = layoutHelper.getString("data", null);
                List<WeiboHotResp.HotItem> weiboHotItems = null;
                try {
                    weiboHotItems = new Gson().fromJson(weiboInfo, new TypeToken<List<WeiboHotResp.HotItem>>() {
                    }.getType());
                } catch (Exception e) {
                    layoutHelper.putString("data", null);
                }
                hotItems = weiboHotItems == null ? new ArrayList<>() : weiboHotItems;
            }
            return hotItems;
        }
    }

    public void refreshHotData(final boolean isRefreshTrigger) {
        // Without app config, nothing is requested. Only a user-triggered call explains why, with
        // a login toast.
        if (!BaseApp.instance.hasConfig()) {
            if (!isRefreshTrigger) {
                return;
            }
            showToast(R.string.please_login);
            return;
        }
        // skip the request if the last one was made less than 10 seconds ago
        long lastRefresh = layoutHelper.getLong("data_request_time", 0L);
        // Math.abs makes this a two-sided window. For example, with the last request at 1,000 ms
        // and now at 8,000 ms, the gap is 7,000 < 10,000, so the call is skipped. A stored time up
        // to 10 seconds in the future is skipped too. A skipped user refresh still reports success
        // and re-reads the cache.
        if (Math.abs(lastRefresh - System.currentTimeMillis()) < 10000) {
            if (isRefreshTrigger) {
                showToast(R.string.weibo_hot_data_update_success);
            }
            finishRefresh();

            return;
        }
        // The timestamp is written before the request is sent, so a failed request also blocks
        // retries for 10 seconds.
        layoutHelper.putLong("data_request_time", System.currentTimeMillis());

        ConfigProvider.getConfig().getWeiboApi().enqueue(new Callback<WeiboHotResp>() {
            @Override
            public void onResponse(ApiCall<WeiboHotResp> call, Response<WeiboHotResp> response) {
                WeiboHotResp body2 = null;
                try {
                    body2 = response.body;
                    // Three outcomes are errors: an HTTP code other than 200, a missing body, or
                    // an API code other than 0. Each one leaves the cached JSON and the list
                    // untouched and shows a toast only for a user-triggered refresh.
                    if (response.code() != 200 || body2 == null) {
                        if (isRefreshTrigger) {
                            showToast(R.string.weibo_hot_data_update_fail_format, response.message());
                        }
                        return;
                    }
                    if (body2.getCode() != 0) {
                        if (isRefreshTrigger) {
                            showToast(R.string.weibo_hot_data_update_fail_format, body2.getMsg());
                        }
                        return;
                    }
                    List<WeiboHotResp.HotItem> weiboHotItems = body2.getData();
                    String weiboInfo = new Gson().toJson(weiboHotItems);

                    // The new list replaces the cache as JSON in the format getItems parses, and
                    // finishRefresh then redraws the rows from it.
                    layoutHelper.putString("data", weiboInfo);
                    finishRefresh();
                    if (isRefreshTrigger) {
                        showToast(R.string.weibo_hot_data_update_success);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isRefreshTrigger) {
                        showToast(R.string.weibo_hot_data_update_fail_format, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<WeiboHotResp> call, Throwable t) {
                if (isRefreshTrigger) {
                    showToast(R.string.weibo_hot_data_update_fail_format, t.getMessage());
                }
            }
        });
    }
}
