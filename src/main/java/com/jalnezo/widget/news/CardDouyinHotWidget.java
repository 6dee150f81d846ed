/*
 * Hot-search list widget. refreshHotData fetches words through ConfigProvider's API, stores them
 * as JSON under "data" in layoutHelper, and then calls finishRefresh.
 * DouyinHotItemAdapter.getItems parses that JSON back for the list bound in createLayout.
 * "data_request_time" throttles requests to one per 10 seconds, for user taps from onBroadcast and
 * for silent calls from onSave and shouldIntercept alike. The login state is read at every layout
 * build and every item read. It chooses between the cached list and an empty list with a login
 * prompt. onNotify opens a search for a tapped row, trying the app link first and then the web
 * page.
 */
package com.jalnezo.widget.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.jni.RaccoonComm;
import unnamed.HotSearchResp;
import unnamed.HotNewsRemoteView;
import unnamed.DouyinHotTask;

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

/**
 * 抖音热搜列表：refreshHotData 把热搜词以 JSON 存在 "data"，getItems 读回；未登录时列表为空。
 */
@WidgetInfo(
        searchId = 1120
        , widgetId = 120
        , widgetName = "抖音热搜"
        , widgetDescription = ""
        , needWidth = 2
        , needHeight = 2
        , previewHeight = 2
        , previewWidth = 4
)
@DesignPageAnnotation(value = WeiboHotDesignPage.class)
public class CardDouyinHotWidget extends WidgetBase {
    public CardDouyinHotWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * The refresh button reloads only when logged in, and otherwise opens DialogFragmentHost2. Any
     * other tap while logged out opens the editor.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int appWidgetId) {
        // appWidgetId is compared with a view id here, so this branch handles the refresh button
        // click.
        if (appWidgetId == R.id.refresh_data_btn) {
            if (RaccoonComm.isLogin()) {
                refreshHotData(true);
            } else {
                SDKFunctionActivity.launchDialogFragment(this, context, DialogFragmentHost2.class, null);
            }
            // Returning here keeps a refresh tap from also reaching the editor branch below.
            return;
        }
        // When logged in, taps outside the refresh button do nothing here.
        if (!RaccoonComm.isLogin()) {
            openEditor(context, null);
        }
    }

    /**
     * The reload is not user-triggered, so it is silent and subject to the 10-second limit.
     */
    @Override
    public void onSave(PrefStore extrasJson) {
        refreshHotData(false);
    }

    @Override
    public TabPage createTab(String tabName) {
        // tabName is only logged. Every tab gets a new item adapter of the same kind.
        Logger.info("adapterName="+tabName);
        return new DouyinHotItemAdapter();
    }

    @Override
    public View createView(WidgetContext widgetContext) {
        // Inflates the remote layout locally, then fills its list straight from getItems, so the
        // view shows whatever is cached at call time.
        View layoutView = createLayout(widgetContext).apply(widgetContext.context, null);
        ListView listview = layoutView.findViewById(R.id.list);

        ConfigListAdapter<HotSearchResp.HotWord> configListAdapter = new ConfigListAdapter(widgetContext, new DouyinHotItemAdapter());
        configListAdapter.setItems(configListAdapter.factory.getItems(widgetContext));
        listview.setAdapter(configListAdapter);
        return layoutView;
    }


    /**
     * Both actions call finishRefresh. createLayout and getItems read the login state, so their
     * output changes after either action.
     */
    @Override
    public void onAction(String action, Bundle extras) {
        if ("ACTION_LOGIN".equals(action)) {
            finishRefresh();
        } else if ("ACTION_LOGOUT".equals(action)) {
            finishRefresh();
        }
    }

    /**
     * Every call requests a silent reload, and the 10-second check in refreshHotData keeps this to
     * at most one request per window.
     */
    @Override
    public boolean shouldIntercept(PrefStore extrasJson) {
        // Returns true on every call, whatever the outcome of the refresh.
        refreshHotData(false);
        return true;
    }

    /**
     * The keyword is wrapped as a topic before encoding, for example "abc" becomes "#abc#". The
     * same encoded value serves the app link and the web fallback, which is used only when
     * tryOpenApp returns false.
     */
    @Override
    public void onNotify(Context context, Intent intent, int appWidgetId, int viewId, int viewIndex) {
        // Taps on any other item view are ignored.
        if (viewId == R.id.douyin_item_parent_layout) {
            // The row's keyword comes from the "word" extra and is encoded once for both URLs.
            String encode = CommonUtils.urlEncode(intent.getStringExtra("word"));
            // 先试着用 App 搜索，打不开时用网页
            if (!SettingsLauncher.openUrl(context, "snssdk1128://search/result?keyword=" + encode, context.getString(R.string.call_douyin_hot_fail_tip))) {
                SettingsLauncher.openUrl(context, "https://www.douyin.com/search/" + encode, null);
            }
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        // Builds a new view on every call; nothing is reused between calls.
        return createView(widgetContext);
    }

    /**
     * The empty text and the refresh button's click both depend on the login state, so this layout
     * must be rebuilt after login or logout.
     */
    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ExtrasJson extrasJson = widgetContext.extras;
        WidgetRemoteViews view = new WidgetRemoteViews(this, R.layout.appwidget_news_card_douyin_hot);
        String brand = AppConstants.brand;
        view.applyBackground(R.id.bg_img, widgetContext, 0xffffff, 255, 15);

        view.applyPadding(R.id.parent_layout, widgetContext);

        // Alpha 255 keeps the header text fully opaque.
        int textColor = ColorUtils.getTextColor(widgetContext);

        // One text color from ColorUtils is shared by the title, the refresh icon tint and the
        // empty text.
        view.setTextColor(R.id.title_tv,textColor);

        view.setTintColor(R.id.refresh_data_btn, textColor);
        view.setTextColor(R.id.empty_tv, textColor);
        // Logged in with no cached rows shows not_data_try_login. Logged out shows fun_need_login,
        // which matches getItems always returning an empty list in that state.
        if (RaccoonComm.isLogin()) {
            view.setTextViewText(R.id.empty_tv, context.getString(R.string.not_data_try_login));
        } else {
            view.setTextViewText(R.id.empty_tv, context.getString(R.string.fun_need_login));
        }


        // Each rebuild scrolls back to the top, binds the list under the key "douyin", and shows
        // empty_layout when there are no rows.
        view.setScrollPosition(R.id.list, 0);
        view.bindListAdapter(R.id.list, "douyin");
        view.setEmptyView(R.id.list, R.id.empty_layout);
        notifyDataChanged(R.id.list);

        // When isFeatureEnabled is true, both views get plain click intents whatever the login
        // state. Otherwise the body opens the design page and the refresh button depends on login.
        if (isFeatureEnabled()) {
            view.bindClickIntent(R.id.parent_layout, new Intent());
            view.bindClickIntent(R.id.refresh_data_btn, new Intent());
        } else {
            view.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            if (RaccoonComm.isLogin()) {
                TextBuilder.bindClickIntent(view, R.id.refresh_data_btn, new Intent());
            } else {
                // Logged out, the refresh button opens DialogFragmentHost2 directly, the same
                // target onBroadcast uses.
                view.setOnClickPendingIntent(R.id.refresh_data_btn, SDKFunctionActivity.createClickPendingIntent(this, DialogFragmentHost2.class));
            }
        }
        return view;
    }


    public class DouyinHotItemAdapter extends SerialViewsFactory<HotSearchResp.HotWord> {

        /**
         * Sizes use unit 1 (dip). If scaledSize returns 14, the title is 14dp and the count and
         * tag are 12dp.
         */
        @Override
        public WidgetRemoteViews2 createItemView(WidgetContext colorParams, int i, HotSearchResp.HotWord o) {
            return new HotNewsRemoteView(CardDouyinHotWidget.this, colorParams, i, o);
        }

        /**
         * Logged out always yields an empty list, so the empty layout shows. Without a cache, Gson
         * returns null for the null string, which becomes an empty list. Unparseable JSON clears
         * the cache so the next read starts clean.
         */
        @Override
        public List<HotSearchResp.HotWord> getItems(WidgetContext colorParams) {
            List<HotSearchResp.HotWord> hotItems;
            if (!RaccoonComm.isLogin()) {
                hotItems = new ArrayList();
            } else {
                String hotInfo = layoutHelper.getString("data", null);
                List<HotSearchResp.HotWord> hotItems2 = null;
                try {
                    // The target type comes from getType on a DouyinHotTask built with this
                    // widget. Gson uses that type to build the HotWord list.
                    hotItems2 = new Gson().fromJson(hotInfo, new DouyinHotTask(CardDouyinHotWidget.this).getType());
                } catch (Exception e) {
                    // Only a failed parse clears the key. This read still returns an empty list
                    // below.
                    layoutHelper.putString("data", null);
                }
                hotItems = hotItems2 == null ? new ArrayList<>() : hotItems2;
            }
            return hotItems;
        }
    }

    /**
     * isRefreshTrigger marks a user request. Only user requests produce toasts, and without a
     * config a silent call simply returns.
     */
    public void refreshHotData(final boolean isRefreshTrigger) {
        // A missing config stops both kinds of call before any request time is written, so the
        // first call after a config appears is not throttled.
        if (!BaseApp.instance.hasConfig()) {
            if (!isRefreshTrigger) {
                return;
            }
            showToast(R.string.please_login);
            return;
        }
        // skip the request if the last one was made less than 10 seconds ago
        long lastRefresh = layoutHelper.getLong("data_request_time", 0L);
        // abs() also treats a stored time up to 10 s in the future as recent. A user request
        // inside the window still gets the success toast and finishRefresh.
        if (Math.abs(lastRefresh - System.currentTimeMillis()) < 10000) {
            // For example, if the last request was at t and the user taps at t+4000 ms, then
            // |−4000| < 10000. No request is made, but the success toast shows and finishRefresh
            // redraws from the existing cache.
            if (isRefreshTrigger) {
                showToast(R.string.douyin_hot_data_update_success);
            }
            finishRefresh();

            return;
        }
        // The time is stored before the request, so a failed or pending request also blocks
        // retries for 10 seconds.
        layoutHelper.putLong("data_request_time", System.currentTimeMillis());

        // The request runs asynchronously, and refreshHotData returns before either callback runs.
        ConfigProvider.getConfig().getDouyinApi().enqueue(new Callback<HotSearchResp>() {
            @Override
            public void onResponse(ApiCall<HotSearchResp> call, Response<HotSearchResp> response) {
                HotSearchResp body2 = null;
                try {
                    body2 = response.body;
                    // A non-200 status or missing body, and then a nonzero code in the body, both
                    // leave the cached data untouched.
                    if (response.code() != 200 || body2 == null) {
                        if (isRefreshTrigger) {
                            showToast(R.string.douyin_hot_data_update_fail_format, response.message());
                        }
                        return;
                    }
                    // 0 is the only code in the body that is accepted as success.
                    if (body2.getCode() != 0) {
                        if (isRefreshTrigger) {
                            showToast(R.string.douyin_hot_data_update_fail_format, body2.getMessage());
                        }
                        return;
                    }
                    // This response type exposes the list through getData.
                    List<HotSearchResp.HotWord> hotItems2 = body2.getData();
                    // A null data list is stored as "null", which getItems parses back to null and
                    // shows as an empty list.
                    String hotInfo = new Gson().toJson(hotItems2);

                    // The cache is written before finishRefresh so that the redraw reads the new
                    // JSON.
                    layoutHelper.putString("data", hotInfo);
                    finishRefresh();
                    if (isRefreshTrigger) {
                        showToast(R.string.douyin_hot_data_update_success);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isRefreshTrigger) {
                        showToast(R.string.douyin_hot_data_update_fail_format, e.getMessage());
                    }
                }
            }

            // Network failures only report to the user and neither write the cache nor call
            // finishRefresh.
            @Override
            public void onFailure(ApiCall<HotSearchResp> call, Throwable t) {
                // Silent calls fail without any sign, and the request time already stored still
                // blocks retries for 10 seconds.
                if (isRefreshTrigger) {
                    showToast(R.string.douyin_hot_data_update_fail_format, t.getMessage());
                }
            }
        });
    }
}
