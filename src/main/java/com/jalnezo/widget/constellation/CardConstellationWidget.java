/*
 * Shows today's horoscope for a chosen constellation name in a card holding a one-item list. The
 * fetched result is kept as Gson JSON under "data", next to an "update_date" string;
 * loadCachedConstellation reads it back and putConstellation writes both keys.
 * refreshConstellation first checks for a stored name and for BaseApp's config. It calls
 * fetchConstellation only when nothing is cached or the stored date differs from today, and hands
 * the result to a ConstellationRefreshCallback. createLayout builds the card and binds its list to
 * ConstellationAdapter, which renders the cached item; taps go through broadcast handlers or
 * PendingIntents depending on isFeatureEnabled() and on whether a name is set.
 */
package com.jalnezo.widget.constellation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.widget.constellation.data.Constellation;
import com.jalnezo.widget.constellation.data.ConstellationTodayResp;
import com.jalnezo.widget.constellation.databinding.AppwidgetConstellationCardBinding;
import com.xxxlin.core.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ApiCall;
import unnamed.AppUtils;
import unnamed.Callback;
import unnamed.ColorUtils;
import unnamed.ConfigListAdapter;
import unnamed.ConstellationApi;
import unnamed.ConstellationRefreshCallback;
import unnamed.ConstellationUtils;
import unnamed.DatabaseSettings;
import unnamed.DesignPageAnnotation;
import unnamed.DesignTabsFragment;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.FontSizeSlider;
import unnamed.Logger;
import unnamed.Response;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;

/**
 * 星座运势
 */
// 设计页面
@DesignPageAnnotation(DesignTabsFragment.class)
@WidgetInfo(widgetId = 2, needHeight = 2, previewHeight = 2, needWidth = 2, previewWidth = 4, searchId = 1002,
        widgetName = "星座运势", widgetDescription = "")
public class CardConstellationWidget extends WidgetBase {

    public CardConstellationWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Every tab name yields a new ConstellationAdapter; tabName itself is not consulted.
     */
    @Override
    public TabPage createTab(String tabName) {
        return new ConstellationAdapter();
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Settings are read again on each click rather than held in a field.
        ExtrasJson extras = loadWidgetSettings();
        if (viewId == R.id.parent_layout) {
            // A parent tap opens the constellation design tab only while no name is stored. Once a
            // name is set, this handler does nothing for that tap.
            if (TextUtils.isEmpty(extras.get("constellation_name", String.class, null))) {
                openEditorTab(context, this.context.getString(R.string.design_constellation));
            }
        } else if (viewId == R.id.refresh_btn) {
            // The refresh button always goes through refreshConstellation with toasts on, so a
            // missing name or login is reported to the user.
            refreshConstellation(extras, true);
        }
    }

    /**
     * Guards run in a fixed order, each returning early: first a missing stored name, then a
     * missing config on BaseApp, each with an optional toast. Only after both pass is the cache
     * consulted.
     */
    public final void refreshConstellation(ExtrasJson extras, boolean toast) {
        String constellationName = extras.get("constellation_name", String.class, null);
        if (TextUtils.isEmpty(constellationName)) {
            if (toast) {
                ToastUtils.show(R.string.not_set_constellation);
            }
            return;
        }
        if (!BaseApp.instance.hasConfig()) {
            if (toast) {
                ToastUtils.show(R.string.please_login);
            }
            return;
        }
        List<Constellation> data = loadCachedConstellation();
        // The cache yields at most one item, so the first element is the whole cache.
        Constellation cached = data.isEmpty() ? null : data.get(0);
        String updateDate = layoutHelper.getString("update_date", null);
        // The yyy year pattern formats the full year, giving a year-month-day string of digits. A
        // fetch is skipped only when this string equals the stored update_date exactly.
        String curDate = new SimpleDateFormat("yyyMMdd", Locale.getDefault()).format(new Date());
        Logger.log("constellation updateDate:" + updateDate + " curDate:" + curDate);
        // A cached item whose update_date equals today's string only shows a success toast and
        // makes no request. A missing cache, or any other stored value including null, starts a
        // fetch.
        if (cached == null || !curDate.equals(updateDate)) {
            fetchConstellation(constellationName, toast, new ConstellationRefreshCallback(this));
        } else {
            if (toast) {
                ToastUtils.show(R.string.data_update_success);
            }
        }
    }

    @Override
    public boolean shouldIntercept(PrefStore extras) {
        // Runs a silent refresh with no toasts and returns true whatever the refresh does.
        refreshConstellation(extras, false);
        return true;
    }

    @Override
    public void onNotify(Context context, Intent intent, int code, int viewId, int flags) {
        // Unlike onBroadcast, a parent tap delivered here forces a refresh with toasts, whether or
        // not a name is set.
        if (viewId == R.id.parent_layout) {
            refreshConstellation(loadWidgetSettings(), true);
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        // A static preview image, switched to its night drawable when widgetContext.night is set;
        // no stored data is read.
        ImageView imageView = new ImageView(widgetContext.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(widgetContext.night ? R.drawable.appwidget_constellation_img_preview_night : R.drawable.appwidget_constellation_img_preview);
        return imageView;
    }

    @Override
    public View createView(WidgetContext widgetContext) {
        // The same RemoteViews built by createLayout are applied into a real View with a null
        // parent.
        View view = createLayout(widgetContext).apply(widgetContext.context, null);
        AppwidgetConstellationCardBinding binding = AppwidgetConstellationCardBinding.bind(view);
        // The list in this inflated view is filled by a ConfigListAdapter wrapping a
        // ConstellationAdapter, given the cached item directly.
        ConfigListAdapter adapter = new ConfigListAdapter(widgetContext, new ConstellationAdapter());
        adapter.setItems(loadCachedConstellation());
        binding.constellationList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews createLayout(WidgetContext widgetContext) {
        ExtrasJson extras = widgetContext.extras;

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_constellation_card);
        remoteViews.applyBackground(R.id.bg_img, widgetContext, 0xFFFFFF, 255, 15);
        remoteViews.applyPadding(R.id.parent_layout, widgetContext);

        // One text colour from widgetContext tints both icons and colours the title.
        final int textColor = ColorUtils.getTextColor(widgetContext);
        remoteViews.setTintColor(R.id.constellation_img, textColor);
        remoteViews.setTextColor(R.id.constellation_title, textColor);
        remoteViews.setTintColor(R.id.refresh_btn, textColor);
        String constellationName = ConstellationUtils.getConstellationName(extras);
        // Without a name, the title falls back to the generic horoscope string and the tips view
        // is shown in the same colour. With a name, the title is that name and the tips view is
        // hidden.
        if (TextUtils.isEmpty(constellationName)) {
            remoteViews.setTextViewText(R.id.constellation_title, context.getString(R.string.horoscope));
            remoteViews.setTextColor(R.id.tips, textColor);
            remoteViews.setViewVisibility(R.id.tips, View.VISIBLE);
        } else {
            remoteViews.setTextViewText(R.id.constellation_title, constellationName);
            remoteViews.setViewVisibility(R.id.tips, View.GONE);
        }

        // The list is scrolled back to the top, and the refresh button is registered as its empty
        // view. With nothing cached, loadCachedConstellation returns an empty list.
        remoteViews.setScrollPosition(R.id.constellation_list, 0);
        remoteViews.setEmptyView(R.id.constellation_list, R.id.refresh_btn);
        // The list is bound under the key "constellation", and then notifyDataChanged is called
        // for the same list id.
        remoteViews.bindListAdapter(R.id.constellation_list, "constellation");
        notifyDataChanged(R.id.constellation_list);

        // There are three click setups. With the flag on, the parent and the refresh button get
        // empty intents. Otherwise, with no name, the parent opens the constellation design tab,
        // and with a name it opens the design page. Only the first case wires the refresh button.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
            remoteViews.bindClickIntent(R.id.refresh_btn, new Intent());
        } else if (TextUtils.isEmpty(constellationName)) {
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, createTabPendingIntent(context.getString(R.string.design_constellation)));
        } else {
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return remoteViews;
    }

    public final List<Constellation> loadCachedConstellation() {
        // Gson returns null for a null string, so a missing "data" key gives an empty list;
        // otherwise the list holds exactly one item.
        String str = layoutHelper.getString("data", null);
        Logger.log("constellation=" + str);
        Constellation data = new Gson().fromJson(str, Constellation.class);
        List<Constellation> dataList = new ArrayList<>();
        if (data != null) {
            dataList.add(data);
        }
        return dataList;
    }

    public static void fetchConstellation(String constellationName, boolean toast, ConstellationCallback callBack) {
        // The call is enqueued, so this returns at once and callBack runs later from one of the
        // two Callback methods.
        ConstellationApi api = AppUtils.createApiService(ConstellationApi.class, ConstellationApi.BASE_URL);
        ApiCall<ConstellationTodayResp> call = api.getConstellationToday(constellationName, "today");
        call.enqueue(new Callback<ConstellationTodayResp>() {
            @Override
            public void onResponse(ApiCall<ConstellationTodayResp> call, Response<ConstellationTodayResp> response) {
                try {
                    ConstellationTodayResp todayResp = response.body;
                    // A null body reports failure with no toast, even when toast is true.
                    if (todayResp == null) {
                        callBack.onResult(false, null);
                        return;
                    }
                    // Any nonzero code counts as failure.
                    if (todayResp.getCode() != 0) {
                        if (toast) {
                            ToastUtils.show(R.string.data_update_fail);
                        }
                        callBack.onResult(false, null);
                        return;
                    }
                    ConstellationTodayResp.Data data = todayResp.getData();
                    // Every field of the response data is copied into a Constellation, the type
                    // that the cache and the list adapter use. A null getData() throws here and
                    // ends in the catch.
                    Constellation constellation = new Constellation()
                            .setAll(data.getAll())
                            .setColor(data.getColor())
                            .setDate(data.getDate())
                            .setDatetime(data.getDatetime())
                            .setHealth(data.getHealth())
                            .setLove(data.getLove())
                            .setMoney(data.getMoney())
                            .setWork(data.getWork())
                            .setName(data.getName())
                            .setSummary(data.getSummary())
                            .setNumber(data.getNumber())
                            .setQfriend(data.getQfriend());
                    if (toast) {
                        ToastUtils.show(R.string.data_update_success);
                    }
                    callBack.onResult(true, constellation);
                } catch (Exception e) {
                    // The failure callback runs before the stack trace and the optional toast.
                    callBack.onResult(false, null);
                    e.printStackTrace();
                    if (toast) {
                        ToastUtils.show(R.string.data_update_fail);
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<ConstellationTodayResp> call, Throwable t) {
                // A transport failure reports failure first, then shows the optional toast.
                callBack.onResult(false, null);
                if (toast) {
                    ToastUtils.show(R.string.data_update_fail);
                }
            }
        });
    }

    /**
     * Items always come from the cache, so the list shows zero or one entry and never starts a
     * fetch itself.
     */
    public class ConstellationAdapter extends SerialViewsFactory<Constellation> {

        @Override
        public List<Constellation> getItems(WidgetContext params) {
            return loadCachedConstellation();
        }

        @Override
        public WidgetRemoteViews createItemView(WidgetContext params, int position, Constellation constellation) {
            WidgetRemoteViews remoteViews = new WidgetRemoteViews(CardConstellationWidget.this, R.layout.appwidget_constellation_card_item, position);
            final int textColor = ColorUtils.getTextColor(params);
            // All sizes derive from one font size, with 14 passed as the fallback. If it returns
            // 14, the value views get 16 dp, the *_t_tv views get 10 dp and the summary gets 14
            // dp.
            final int titleTextSize = FontSizeSlider.getFontSize(params.extras, 14);
            final int textSize = titleTextSize + 2;
            final int textSize2 = titleTextSize - 4;
            remoteViews.setTextColor(R.id.all_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.all_tv, TypedValue.COMPLEX_UNIT_DIP, textSize);
            remoteViews.setTextColor(R.id.all_t_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.all_t_tv, TypedValue.COMPLEX_UNIT_DIP, textSize2);
            remoteViews.setTextColor(R.id.health_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.health_tv, TypedValue.COMPLEX_UNIT_DIP, textSize);
            remoteViews.setTextColor(R.id.health_t_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.health_t_tv, TypedValue.COMPLEX_UNIT_DIP, textSize2);
            remoteViews.setTextColor(R.id.love_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.love_tv, TypedValue.COMPLEX_UNIT_DIP, textSize);
            remoteViews.setTextColor(R.id.love_t_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.love_t_tv, TypedValue.COMPLEX_UNIT_DIP, textSize2);
            remoteViews.setTextColor(R.id.q_friend_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.q_friend_tv, TypedValue.COMPLEX_UNIT_DIP, textSize);
            remoteViews.setTextColor(R.id.q_friend_t_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.q_friend_t_tv, TypedValue.COMPLEX_UNIT_DIP, textSize2);
            remoteViews.setTextColor(R.id.work_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.work_tv, TypedValue.COMPLEX_UNIT_DIP, textSize);
            remoteViews.setTextColor(R.id.work_t_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.work_t_tv, TypedValue.COMPLEX_UNIT_DIP, textSize2);
            remoteViews.setTextColor(R.id.money_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.money_tv, TypedValue.COMPLEX_UNIT_DIP, textSize);
            remoteViews.setTextColor(R.id.money_t_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.money_t_tv, TypedValue.COMPLEX_UNIT_DIP, textSize2);
            remoteViews.setTextColor(R.id.num_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.num_tv, TypedValue.COMPLEX_UNIT_DIP, textSize);
            remoteViews.setTextColor(R.id.num_t_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.num_t_tv, TypedValue.COMPLEX_UNIT_DIP, textSize2);
            remoteViews.setTextColor(R.id.color_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.color_tv, TypedValue.COMPLEX_UNIT_DIP, textSize);
            remoteViews.setTextColor(R.id.color_t_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.color_t_tv, TypedValue.COMPLEX_UNIT_DIP, textSize2);
            remoteViews.setTextColor(R.id.summary_tv, textColor);
            remoteViews.setTextViewTextSize(R.id.summary_tv, TypedValue.COMPLEX_UNIT_DIP, titleTextSize);

            // Empty or null fields keep the layout's own text. The all, health, money, love and
            // work values get a "%" suffix, while color, qfriend and summary are shown as they
            // are.
            if (!TextUtils.isEmpty(constellation.getAll())) {
                remoteViews.setTextViewText(R.id.all_tv, constellation.getAll() + "%");
            }
            if (!TextUtils.isEmpty(constellation.getHealth())) {
                remoteViews.setTextViewText(R.id.health_tv,  constellation.getHealth() + "%");
            }
            if (!TextUtils.isEmpty(constellation.getColor())) {
                remoteViews.setTextViewText(R.id.color_tv, constellation.getColor());
            }
            if (!TextUtils.isEmpty(constellation.getMoney())) {
                remoteViews.setTextViewText(R.id.money_tv,  constellation.getMoney() + "%");
            }
            // The number is always set, through string concatenation, with no emptiness check.
            remoteViews.setTextViewText(R.id.num_tv, constellation.getNumber() + "");
            if (!TextUtils.isEmpty(constellation.getLove())) {
                remoteViews.setTextViewText(R.id.love_tv, constellation.getLove() + "%");
            }
            if (!TextUtils.isEmpty(constellation.getWork())) {
                remoteViews.setTextViewText(R.id.work_tv, constellation.getWork() + "%");
            }
            if (!TextUtils.isEmpty(constellation.getQfriend())) {
                remoteViews.setTextViewText(R.id.q_friend_tv, constellation.getQfriend());
            }
            if (!TextUtils.isEmpty(constellation.getSummary())) {
                remoteViews.setTextViewText(R.id.summary_tv, constellation.getSummary());
            }
            // Each item's parent layout gets an empty click intent through TextBuilder.
            TextBuilder.bindClickIntent(remoteViews, R.id.parent_layout, new Intent());
            return remoteViews;
        }
    }

    public static void putConstellation(DatabaseSettings setting, Constellation constellation) {
        // Both keys are overwritten together: the JSON that loadCachedConstellation parses and the
        // date string that refreshConstellation compares with today.
        setting.putString("data", new Gson().toJson(constellation));
        setting.putString("update_date", String.valueOf(constellation.getDate()));
    }

    /**
     * fetchConstellation passes true with a filled Constellation on success, and false with null
     * on every failure path.
     */
    public interface ConstellationCallback {
        void onResult(boolean success, Constellation cache);
    }
}
