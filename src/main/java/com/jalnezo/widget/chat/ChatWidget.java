/*
 * Home-screen chat widget that draws two message bubbles, the other party on the left and the user
 * on the right, from stored strings and style prefs. A single static server-sent-events stream to
 * the chat endpoint is shared by every instance. onMessage writes the left nick and both message
 * texts for "online" and "send" events, then calls finishRefresh, and createLayout reads those
 * same keys when it draws. Saving, resuming and login call connect when a config exists, pause and
 * logout call disconnect, and onDestroy disconnects only when no other ChatWidget remains active.
 */
package com.jalnezo.widget.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.launchdarkly.eventsource.ConnectStrategy;
import com.launchdarkly.eventsource.EventSource;
import com.launchdarkly.eventsource.MessageEvent;
import com.launchdarkly.eventsource.ReadyState;
import com.launchdarkly.eventsource.background.BackgroundEventHandler;
import com.launchdarkly.eventsource.background.BackgroundEventSource;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.ApiConfig;
import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.BooleanSetting;
import unnamed.BubbleLeftColorItem;
import unnamed.ChatInputDialogFragment;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.DesignTabsFragment5;
import unnamed.FeatureBgRadiusItem;
import unnamed.FontLeftColorItem;
import unnamed.FontSizeSlider;
import unnamed.FontStyleItem;
import unnamed.HeadSizeFeature;
import unnamed.LayoutHolder;
import unnamed.Logger;
import unnamed.PrefStore;
import unnamed.RemoteViewsWrapper;
import unnamed.TemplateColorFeature;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(DesignTabsFragment5.class)
@WidgetInfo(
    widgetId = 8,
    widgetName = "实时聊天",
    widgetDescription = "",
    needWidth = 4,
    needHeight = 2,
    searchId = 1008,
    tags = "聊天",
    previewWidth = 4,
    previewHeight = 2)
public class ChatWidget extends WidgetBase {
    /**
     * Only its URL is used, in connect, where the stream strategy builds its own requests and adds
     * the API headers.
     */
    public static final Request connectRequest = new Request.Builder()
            .url(ApiConfig.BASE_URL + "/dialogwidget/chat-sse/connect")
            .build();
    /**
     * Static, so every stream this class opens, including ones made after a disconnect, uses this
     * one client.
     */
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .build();
    /**
     * One stream per process, not per widget. Null means that no stream has been made yet or that
     * disconnect has dropped it, and connect creates one lazily.
     */
    public static BackgroundEventSource eventSource;

    public ChatWidget(Context context, int serialId) {
        super(context, serialId);
    }

    /**
     * Chooses the action by clicked view ID, and any other ID does nothing.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int clickId) {
        if (clickId == R.id.parent_layout) {
            openEditor(context, null);
        } else if (clickId == R.id.right_bubble_img || clickId == R.id.right_head_img) {
            // Without a config, the right bubble and head show a login toast and open no dialog.
            if (!BaseApp.instance.hasConfig()) {
                ToastUtils.show(R.string.please_login);
                return;
            }
            SDKFunctionActivity.launchDialogFragment(this, context, ChatInputDialogFragment.class, null);
        }
    }

    /**
     * Ignores the saved prefs: saving only starts the shared stream when a config exists.
     */
    @Override
    public void onSave(PrefStore prefStore) {
        if (BaseApp.instance.hasConfig()) {
            connect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stream is shared, so it closes only with the last placed chat widget.
        for (int i = 0; i < AppWidgetCenter.instance.activeWidgets.size(); i++) {
            WidgetBase other = AppWidgetCenter.instance.activeWidgets.valueAt(i).widget;
            if (other != this && other instanceof ChatWidget) {
                return;
            }
        }
        // Reached only when the scan found no other ChatWidget.
        disconnect();
    }

    @Override
    public void onAction(String action, Bundle extra) {
        // Two separate checks, and extra is not read, so any other action has no effect.
        if ("ACTION_LOGIN".equals(action)) {
            connect();
        }
        if ("ACTION_LOGOUT".equals(action)) {
            disconnect();
        }
    }

    /**
     * Pausing closes the stream, and resuming reopens it if still logged in.
     */
    @Override
    public void onPause() {
        // The stream is static, so pausing any one chat widget closes it for all instances.
        disconnect();
    }

    @Override
    public void onResume() {
        // connect leaves an open or connecting stream alone, so resuming while already connected
        // does not restart it.
        if (BaseApp.instance.hasConfig()) {
            connect();
        }
    }

    /**
     * Builds the remote views from prefs: it reads colors, sizes and texts, picks the day or night
     * layout, styles the left (other) and right (self) sides, and then wires the clicks.
     */
    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore prefs = widgetContext.extras;
        String leftContent = layoutHelper.getString("chat_left_content", "(How are you?)");
        String rightContent = layoutHelper.getString("chat_right_content", "(I'm fine,Thank you.)");
        int defaultUseColor = widgetContext.fontColor;
        int color3 = prefs.get("template_color_3", int.class, defaultUseColor);
        int alpha = prefs.get("template_color_alpha_3", int.class, 255);
        // Keeps the RGB of the chosen color and replaces its alpha byte. For example, alpha 128
        // (0x80) and color 0xFF336699 give (0x80 << 24) | 0x336699 = 0x80336699.
        int selfContentColor = (alpha << 24) | (color3 & 0xFFFFFF);
        int leftContentColor = FontLeftColorItem.readColor(prefs, widgetContext.fontColor, 255);
        boolean bold = FontStyleItem.readBold(prefs, false);
        int textSize = FontSizeSlider.getFontSize(prefs, 14);
        int templateColor = TemplateColorFeature.loadColor(prefs, widgetContext.bgColor, widgetContext.getBgAlpha());
        int bubbleColor = BubbleLeftColorItem.readColor(prefs, widgetContext.bgColor, widgetContext.getBgAlpha());
        int bgRadius = FeatureBgRadiusItem.loadRadius(prefs, 4);
        int headSize = HeadSizeFeature.loadHeadSize(prefs, 50);
        int paddingValue = AppUtils.dpToPx(context, headSize);
        // getDimension returns pixels. For example, if head_size is 120 px and headSize 50 dp is
        // 100 px, then diff = (120 - 100) / 2 = 10 px of padding on each side, which shrinks the
        // avatar. A headSize larger than the dimension gives a negative diff.
        int diff = (int) ((context.getResources().getDimension(R.dimen.head_size) - paddingValue) / 2f);
        boolean showNick = BooleanSetting.readValue(prefs, true);

        int layout = widgetContext.night ? R.layout.appwidget_chat_dark : R.layout.appwidget_chat;
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, layout);

        Map<Integer, RemoteViewsWrapper> viewMap = new HashMap<>();
        LayoutHolder parentLayout = new LayoutHolder(remoteViews, R.id.parent_layout);
        viewMap.put(R.id.parent_layout, parentLayout);

        LayoutHolder leftHeadLayout = new LayoutHolder(remoteViews, R.id.left_head_layout);
        viewMap.put(R.id.left_head_layout, leftHeadLayout);

        WidgetBackgroundView leftHeadImg = new WidgetBackgroundView(remoteViews, R.id.left_head_img);
        viewMap.put(R.id.left_head_img, leftHeadImg);

        TextHolder leftNickTv = new TextHolder(remoteViews, R.id.left_nick_tv);
        viewMap.put(R.id.left_nick_tv, leftNickTv);

        WidgetBackgroundView leftBubbleTail = new WidgetBackgroundView(remoteViews, R.id.left_bubble_tail);
        viewMap.put(R.id.left_bubble_tail, leftBubbleTail);

        WidgetBackgroundView leftImgBubble = new WidgetBackgroundView(remoteViews, R.id.left_bubble_img);
        viewMap.put(R.id.left_bubble_img, leftImgBubble);

        TextHolder leftContentTv = new TextHolder(remoteViews, R.id.left_content);
        viewMap.put(R.id.left_content, leftContentTv);

        LayoutHolder rightHeadLayout = new LayoutHolder(remoteViews, R.id.right_head_layout);
        viewMap.put(R.id.right_head_layout, rightHeadLayout);

        WidgetBackgroundView rightHeadImg = new WidgetBackgroundView(remoteViews, R.id.right_head_img);
        viewMap.put(R.id.right_head_img, rightHeadImg);

        TextHolder rightNickTv = new TextHolder(remoteViews, R.id.right_nick_tv);
        viewMap.put(R.id.right_nick_tv, rightNickTv);

        WidgetBackgroundView rightImgTail = new WidgetBackgroundView(remoteViews, R.id.right_bubble_tail);
        viewMap.put(R.id.right_bubble_tail, rightImgTail);

        WidgetBackgroundView rightImgBubble = new WidgetBackgroundView(remoteViews, R.id.right_bubble_img);
        viewMap.put(R.id.right_bubble_img, rightImgBubble);

        TextHolder rightContentTv = new TextHolder(remoteViews, R.id.right_content);
        viewMap.put(R.id.right_content, rightContentTv);

        // Both bubbles use the same background image, chosen by corner radius: the left side is
        // tinted with bubbleColor and the right side with templateColor.
        leftImgBubble.setImageResource(ColorUtils.getBubbleBgRes(bgRadius));
        leftImgBubble.setTintWithAlpha(bubbleColor);
        leftBubbleTail.setTintWithAlpha(bubbleColor);
        leftContentTv.setText(leftContent, bold);
        leftContentTv.setTextColor(leftContentColor);
        leftContentTv.setTextSize(textSize);

        String nick = layoutHelper.getString("chat_left_nick", "大明");
        leftNickTv.setText(nick);

        // The avatar URI comes from the head_0 pref, with a default null when unset, and is passed
        // together with a drawable resource to setImageFromUri.
        String headSp = prefs.get("head_0", String.class, null);
        leftHeadImg.remoteViews.setImageFromUri(leftHeadImg.viewId, headSp, R.drawable.ic_launcher_circle_full);
        leftHeadImg.setPaddingAll(diff);

        rightImgBubble.setImageResource(ColorUtils.getBubbleBgRes(bgRadius));
        rightImgBubble.setTintWithAlpha(templateColor);
        rightImgTail.setTintWithAlpha(templateColor);
        rightContentTv.setText(rightContent, bold);
        rightContentTv.setTextColor(selfContentColor);
        // The right nick comes from the app config, not from layoutHelper like the left nick, so
        // stream messages never change it.
        rightNickTv.setText(BaseApp.instance.getFirstConfig());
        rightContentTv.setTextSize(textSize);

        String headSp2 = prefs.get("head_1", String.class, null);
        rightHeadImg.remoteViews.setImageFromUri(rightHeadImg.viewId, headSp2, R.drawable.ic_launcher_circle_full);
        rightHeadImg.setPaddingAll(diff);

        // One switch hides or shows both nicks together, and both nicks use the widget font color,
        // not the content colors.
        int visibility = showNick ? View.VISIBLE : View.GONE;
        leftNickTv.setVisibility(visibility);
        leftNickTv.setTextColor(defaultUseColor);
        rightNickTv.setVisibility(visibility);
        rightNickTv.setTextColor(defaultUseColor);

        // In one branch a single fill-in intent is passed through and reassigned by each bind call
        // for the three views. In the other, the parent opens the design page and the bubble and
        // head open the input dialog directly.
        if (isFeatureEnabled()) {
            Intent fillIntent = new Intent();
            fillIntent = TextBuilder.bindClickIntent(parentLayout.remoteViews, parentLayout.viewId, fillIntent);
            fillIntent = TextBuilder.bindClickIntent(rightImgBubble.remoteViews, rightImgBubble.viewId, fillIntent);
            rightHeadImg.remoteViews.bindClickIntent(rightHeadImg.viewId, fillIntent);
        } else {
            parentLayout.setOnClickPendingIntent(getDesignPendingIntent());
            rightImgBubble.setOnClickPendingIntent(SDKFunctionActivity.createClickPendingIntent(this, ChatInputDialogFragment.class));
            rightHeadImg.setOnClickPendingIntent(SDKFunctionActivity.createClickPendingIntent(this, ChatInputDialogFragment.class));
        }

        return remoteViews;
    }

    /**
     * eventSource is cleared at once; the close of the old stream runs later on the background
     * executor.
     */
    public void disconnect() {
        // The static field is cleared before the close is queued, so a connect right after this
        // builds a fresh source instead of reusing the one being closed.
        final BackgroundEventSource source = eventSource;
        eventSource = null;
        if (source == null) {
            return;
        }
        BackgroundExecutor.InstanceHolder.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                source.close();
            }
        });
    }

    /**
     * Creates the shared source if there is none, then starts it unless it is already running, so
     * calling it repeatedly is harmless.
     */
    public final void connect() {
        if (eventSource == null) {
            BackgroundEventHandler handler = new BackgroundEventHandler() {
                @Override
                public void onMessage(String event, MessageEvent messageEvent) throws Exception {
                    Logger.log(messageEvent.getData());
                    // Gson returns null for empty data, which is skipped. A "ping" returns before
                    // the refresh, so keep-alives never redraw.
                    ChatSendMsgBody msgBody = new Gson().fromJson(messageEvent.getData(), ChatSendMsgBody.class);
                    if (msgBody == null) {
                        return;
                    }
                    if ("ping".equals(msgBody.getType())) {
                        return;
                    }
                    // "online" and "send" are handled the same way: both overwrite the left nick
                    // and both message texts.
                    if ("online".equals(msgBody.getType())) {
                        layoutHelper.putString("chat_left_content", msgBody.getOtherMsg());
                        layoutHelper.putString("chat_left_nick", msgBody.getOtherNick());
                        layoutHelper.putString("chat_right_content", msgBody.getSelfMsg());
                    }
                    if ("send".equals(msgBody.getType())) {
                        layoutHelper.putString("chat_left_content", msgBody.getOtherMsg());
                        layoutHelper.putString("chat_left_nick", msgBody.getOtherNick());
                        layoutHelper.putString("chat_right_content", msgBody.getSelfMsg());
                    }
                    // Any type other than "ping" reaches this point, including ones that changed
                    // nothing above.
                    finishRefresh();
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(e.getMessage());
                }

                @Override
                public void onOpen() throws Exception {
                    Logger.log("");
                }

                @Override
                public void onClosed() throws Exception {
                    // When the stream closes after logout, the shared source is dropped, so the
                    // next connect has to build a new one.
                    Logger.log("");
                    if (!BaseApp.instance.hasConfig()) {
                        disconnect();
                    }
                }

                @Override
                public void onComment(String comment) throws Exception {
                    Logger.log("");
                }
            };
            // Headers are captured once, when the stream is created, and are reused until
            // disconnect clears eventSource. The stream shares httpClient's connection pool and
            // its timeouts.
            ConnectStrategy strategy = ConnectStrategy.http(connectRequest.url())
                    .headers(Headers.of(ApiConfig.getHeaders()))
                    .httpClient(httpClient);
            eventSource = new BackgroundEventSource.Builder(handler, new EventSource.Builder(strategy)).build();
        }
        ReadyState state = eventSource.getEventSource().getState();
        // An OPEN or CONNECTING stream is left alone; start() moves a new one from RAW to
        // CONNECTING and connects on the stream thread.
        if (state == ReadyState.RAW || state == ReadyState.SHUTDOWN) {
            eventSource.start();
        }
    }
}
