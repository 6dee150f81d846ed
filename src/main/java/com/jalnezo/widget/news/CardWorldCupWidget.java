/*
 * Builds a 4x2 widget that shows one match card, with team names, scores, status, time and team
 * images, from data cached in layoutHelper. refreshData fetches that data through ApiHolder.api
 * and stores it as JSON under "data". createLayout later parses that string to fill the views. A
 * request timestamp kept in layoutHelper throttles refreshData, so calls less than ten seconds
 * apart skip the network. Button taps reach onBroadcast keyed by view id: refresh re-requests with
 * user toasts, two buttons open fixed pages, and the live button opens the URL that createLayout
 * attached to its click intent.
 */
package com.jalnezo.widget.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.WorldCupTodayResp;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiConfig;
import unnamed.ApiHolder;
import unnamed.Callback;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureBgRadiusItem;
import unnamed.ColorUtils;
import unnamed.ParentLayoutHolder;
import unnamed.Response;
import unnamed.SettingsLauncher;
import unnamed.TabsPageOne;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.RemoteViewsWrapper;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.Logger;
import unnamed.AppConstants;
import com.bumptech.glide.Glide;

/**
 * The annotation values give the grid size the widget needs and the size it is previewed at, and
 * they tie it to the TabsPageOne design page.
 */
@DesignPageAnnotation(TabsPageOne.class)
@WidgetInfo(widgetId = 21, searchId = 1021
        , widgetName = "2022卡塔尔世界杯",
        needWidth = 4, needHeight = 2,
        previewWidth = 4, previewHeight = 2,
        widgetDescription = "")
public class CardWorldCupWidget extends WidgetBase {
    public CardWorldCupWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Dispatches on the id of the tapped view; any other id is ignored. Only the refresh path
     * passes true, so only a manual refresh toasts its outcome.
     */
    @Override
    public void onBroadcast(Context context, Intent data, int data_FunctionCode) {
        if (data_FunctionCode == R.id.refresh_btn) {
            refreshData(true);
        } else if (data_FunctionCode == R.id.match_btn) {
            SettingsLauncher.openUrl(context, "https://tiyu.baidu.com/match/%E4%B8%96%E7%95%8C%E6%9D%AF/tab/%E8%B5%9B%E7%A8%8B");
        } else if (data_FunctionCode == R.id.news_btn) {
            SettingsLauncher.openUrl(context, "https://tiyu.baidu.com/match/%E4%B8%96%E7%95%8C%E6%9D%AF/tab/%E6%96%B0%E9%97%BB");
        } else if (data_FunctionCode == R.id.live_btn) {
            // The liveUrl extra comes from the fill intent set on liveBtn in createLayout, which
            // is only set when a match item was loaded.
            SettingsLauncher.openUrl(context, data.getStringExtra("liveUrl"));
        }
    }

    /**
     * Saving triggers a quiet refresh; the ten-second throttle in refreshData keeps back-to-back
     * saves and intercepts from each hitting the network.
     */
    @Override
    public void onSave(PrefStore data) {
        refreshData(false);
    }

    /**
     * Starts a quiet refresh and returns true without waiting, since the request completes
     * asynchronously.
     */
    @Override
    public boolean shouldIntercept(PrefStore data) {
        refreshData(false);
        return true;
    }

    @Override
    public View obtainView(WidgetContext context) {
        // Writes a zero corner radius into the extras before the preview view is built from them.
        FeatureBgRadiusItem.saveRadius(context.extras, 0);
        return createView(context);
    }

    /**
     * Builds the remote views in three stages: it wraps each view id in a holder, colors and wires
     * the buttons, then fills match fields from the cached JSON. Team images are fetched with
     * Glide's submit().get(), which blocks the calling thread until each bitmap loads or fails.
     */
    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext context) {
        WidgetRemoteViews remoteView = new WidgetRemoteViews(this, R.layout.appwidget_news_world_cup);

        // Each chain call receives idMap plus the previous view's id and holder, then wraps the
        // next id, so the calls follow one fixed sequence; news_btn, the last holder, is added to
        // idMap by hand.
        HashMap idMap = new HashMap<>();
        RemoteViewsWrapper parentLayout = new ParentLayoutHolder(remoteView, R.id.parent_layout);
        idMap.put(R.id.parent_layout, parentLayout);
        //设置背景
        TextHolder worldCupNameTv = TextBuilder.chainText(R.id.bg_img, idMap, new WidgetBackgroundView(remoteView, R.id.bg_img), remoteView, R.id.world_cup_name_tv);
        WidgetBackgroundView refreshBtn = TextBuilder.chainBackground(R.id.world_cup_name_tv, idMap, worldCupNameTv, remoteView, R.id.refresh_btn);

        WidgetBackgroundView leftTeamImgTv = TextBuilder.chainBackground(R.id.refresh_btn, idMap, refreshBtn, remoteView, R.id.left_team_img);
        TextHolder leftTeamTv = TextBuilder.chainText(R.id.left_team_img, idMap, leftTeamImgTv, remoteView, R.id.left_team_name_tv);
        TextHolder leftScoreTv = TextBuilder.chainText(R.id.left_team_name_tv, idMap, leftTeamTv, remoteView, R.id.left_score_tv);

        TextHolder lineClampTv = TextBuilder.chainText(R.id.left_score_tv, idMap, leftScoreTv, remoteView, R.id.line_clamp_tv);
        TextHolder statusTv = TextBuilder.chainText(R.id.line_clamp_tv, idMap, lineClampTv, remoteView, R.id.status_tv);
        TextHolder timeTv = TextBuilder.chainText(R.id.status_tv, idMap, statusTv, remoteView, R.id.time_tv);

        TextHolder scoreTv2 = TextBuilder.chainText(R.id.time_tv, idMap, timeTv, remoteView, R.id.right_score_tv);
        WidgetBackgroundView rightImgTv2 = TextBuilder.chainBackground(R.id.right_score_tv, idMap, scoreTv2, remoteView, R.id.right_team_img);
        TextHolder rightTextTv2 = TextBuilder.chainText(R.id.right_team_img, idMap, rightImgTv2, remoteView, R.id.right_team_name_tv);
        TextHolder matchBtn = TextBuilder.chainText(R.id.right_team_name_tv, idMap, rightTextTv2, remoteView, R.id.match_btn);
        TextHolder liveBtn = TextBuilder.chainText(R.id.match_btn, idMap, matchBtn, remoteView, R.id.live_btn);
        TextHolder newsBtn = TextBuilder.chainText(R.id.live_btn, idMap, liveBtn, remoteView, R.id.news_btn);
        idMap.put(R.id.news_btn, newsBtn);

        // 支持读取动态取色
        int primaryColor = ColorUtils.getTextColor(context);
        String wpPrimaryColor = AppConstants.brand;

        // 背景毛玻璃效果
        remoteView.applyBackground(R.id.bg_img, context, 16777215, 255, 15);

        refreshBtn.setTint(primaryColor);
        matchBtn.setTextColor(primaryColor);
        liveBtn.setTextColor(primaryColor);
        newsBtn.setTextColor(primaryColor);
        leftTeamTv.setTextColor(primaryColor);
        leftScoreTv.setTextColor(primaryColor);
        lineClampTv.setTextColor(primaryColor);
        statusTv.setTextColor(primaryColor);
        timeTv.setTextColor(primaryColor);
        rightTextTv2.setTextColor(primaryColor);
        scoreTv2.setTextColor(primaryColor);
        worldCupNameTv.setTextColor(primaryColor);

        // The background tap opens the design page. When the feature is enabled, the fill intent
        // built from the match, news and refresh buttons is bound on the parent layout. Otherwise
        // only match and news are folded into an intent bound on the refresh button. The live
        // button is wired further down, and only when a match item exists.
        parentLayout.setOnClickPendingIntent(getDesignPendingIntent());
        if (isFeatureEnabled()) {
            Intent fillIntent = new Intent();
            fillIntent = TextBuilder.buildClickIntent(matchBtn.remoteViews, matchBtn.viewId, fillIntent);
            fillIntent = TextBuilder.buildClickIntent(newsBtn.remoteViews, newsBtn.viewId, fillIntent);
            fillIntent = TextBuilder.buildClickIntent(refreshBtn.remoteViews, refreshBtn.viewId, fillIntent);
            parentLayout.remoteViews.bindClickIntent(parentLayout.viewId, fillIntent);
        } else {
            Intent fillIntent = new Intent();
            fillIntent = TextBuilder.buildClickIntent(matchBtn.remoteViews, matchBtn.viewId, fillIntent);
            fillIntent = TextBuilder.buildClickIntent(newsBtn.remoteViews, newsBtn.viewId, fillIntent);
            refreshBtn.remoteViews.bindClickIntent(refreshBtn.viewId, fillIntent);
        }

        // 更新最新数据
        WorldCupTodayResp.DataDTO dataDTO = null;
        // A missing string makes Gson return null, so the card keeps its empty views; a parse
        // exception also clears the stored value so later rebuilds do not parse the same bad JSON
        // again.
        String data = layoutHelper.getString("data", null);
        try {
            dataDTO = new Gson().fromJson(data, WorldCupTodayResp.DataDTO.class);
        } catch (Exception e) {
            layoutHelper.putString("data", null);
        }
        if (dataDTO != null) {
            worldCupNameTv.setText(dataDTO.getName());
            // Only the first match item is shown; with an empty list the card keeps just the name
            // set above.
            List<WorldCupTodayResp.DataDTO.TodayMathDTO.MatchItemListDTO> matchItemList = dataDTO.getTodayMath().getMatchItemList();
            WorldCupTodayResp.DataDTO.TodayMathDTO.MatchItemListDTO itemListDTO = null;
            if (!matchItemList.isEmpty()) {
                itemListDTO = matchItemList.get(0);
            }
            if (null != itemListDTO) {
                leftTeamTv.setText(itemListDTO.getTeamName1());
                leftScoreTv.setText(itemListDTO.getTeamScore1());
                // The left team image is loaded at 200x200; any failure, including an unparsable
                // URL, falls back to the bundled soccer icon and logs the message as an error.
                try {
                    Bitmap bm = Glide.with(this.context)
                            .asBitmap()
                            .load(Uri.parse(itemListDTO.getTeamUrl1()))
                            .override(200, 200)
                            .submit()
                            .get();
                    leftTeamImgTv.setBitmap(bm);
                } catch (Exception e) {
                    leftTeamImgTv.setImageResource(R.drawable.ic_baseline_sports_soccer_24);
                    Logger.error(e.getMessage());
                }
                lineClampTv.setText(itemListDTO.getLineClamp());
                statusTv.setText(itemListDTO.getStatus());
                timeTv.setText(itemListDTO.getTime());
                rightTextTv2.setText(itemListDTO.getTeamName2());
                scoreTv2.setText(itemListDTO.getTeamScore2());
                // Same load for the right team, except that a failure is logged at warn level.
                try {
                    Bitmap bm = Glide.with(this.context)
                            .asBitmap()
                            .load(Uri.parse(itemListDTO.getTeamUrl2()))
                            .override(200, 200)
                            .submit()
                            .get();
                    rightImgTv2.setBitmap(bm);
                } catch (Exception e) {
                    rightImgTv2.setImageResource(R.drawable.ic_baseline_sports_soccer_24);
                    Logger.warn(e.getMessage());
                }
                // Attaches the match's live URL as an extra so that onBroadcast can read liveUrl
                // when this button is tapped.
                liveBtn.setOnClickIntent(new Intent().putExtra("liveUrl", itemListDTO.getLiveUrl()));
            }
        }

        return remoteView;
    }

    /**
     * 刷新世界杯数据
     */
    public void refreshData(boolean tipUser) {
        // Without app config nothing is requested; only a user-triggered refresh shows the login
        // prompt.
        if (!BaseApp.instance.hasConfig()) {
            if (tipUser) {
                showToast(R.string.please_login);
            }
            return;
        }

        // The throttle measures from the last request, not the last successful update. For
        // example, a request stamped at 1,000,000 ms blocks others until 1,010,000 ms. abs() also
        // treats a stored time in the future as recent, and the default of 0 lets the first call
        // through.
        long lastTime = layoutHelper.getLong("data_request_time", 0L);
        long offset = Math.abs(lastTime - System.currentTimeMillis());
        if (offset < 10000L) {
            if (tipUser) {
                showToast(R.string.data_update_success);
            }
            // Inside the window it reports success and finishes the refresh without a network
            // call.
            finishRefresh();
            return;
        } else {
            // The timestamp is written before the call is sent, so a failed request still blocks
            // retries for ten seconds.
            layoutHelper.putLong("data_request_time", System.currentTimeMillis());
        }

        String baseUrl = ApiConfig.BASE_URL;

        // The callback runs later; refreshData returns right after enqueue.
        ApiHolder.api.getWorldCupToday().enqueue(new Callback<WorldCupTodayResp>() {
            @Override
            public void onResponse(ApiCall<WorldCupTodayResp> call, Response<WorldCupTodayResp> response) {
                try {
                    WorldCupTodayResp body = response.body;
                    // Success needs HTTP 200, a non-null body and an API code of 0. finishRefresh
                    // is called only on success, while every other outcome just toasts when
                    // tipUser is set.
                    if (response.code() == 200 && body != null) {
                        if (0 == body.getCode()) {
                            WorldCupTodayResp.DataDTO data = body.getData();
                            // 解析数据保存
                            layoutHelper.putLong("data_update_time", System.currentTimeMillis());
                            // Stores the data object re-serialized as JSON; createLayout parses
                            // this string back with the same DTO class.
                            layoutHelper.putString("data", new Gson().toJson(data));
                            finishRefresh();
                            if (tipUser) {
                                showToast(R.string.worldcup_hot_data_update_success);
                            }
                        } else {
                            if (tipUser) {
                                showToast(R.string.worldcup_hot_data_update_fail_format, body.getMsg());
                            }
                        }
                    } else {
                        if (tipUser) {
                            showToast(R.string.worldcup_hot_data_update_fail_format, response.message());
                        }
                    }
                } catch (Exception e) {
                    // An exception anywhere in handling or saving the response is printed and, for
                    // manual refreshes, shown with its message.
                    e.printStackTrace();
                    if (tipUser) {
                        showToast(R.string.worldcup_hot_data_update_fail_format, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<WorldCupTodayResp> call, Throwable t) {
                if (tipUser) {
                    showToast(R.string.worldcup_hot_data_update_fail_format, t.getMessage());
                }
            }
        });
    }
}
