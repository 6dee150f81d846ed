/*
 * Keeps a counter's value and display text in the widget's settings store. The count sits under
 * "count_value" and falls back to the initial value from InitValPresenter. increase and reset load
 * the settings, write a new count, save the store under the widget's serialId and then call
 * finishRefresh.
 */
package com.jalnezo.widget.count.tool;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.ExtrasJson;
import unnamed.InitValPresenter;
import unnamed.PrefStore;
import unnamed.WidgetBase;

/**
 * 计数器的数据：当前计数 "count_value" 与样式存在一起（默认为初始值 "init_val"），
 * 显示规则 "text_format" 中的 %d 换成计数
 */
public final class CountToolData {

    /**
     * If "count_value" was never written, the initial value is returned, so a new widget starts at
     * its initial value.
     */
    public static int readCount(ExtrasJson store) {
        return store.get("count_value", int.class, InitValPresenter.readInitVal(store));
    }

    /**
     * 例如 "今日喝水次数：%d" 与 5 为 "今日喝水次数：5"；规则不能格式化整数时只显示数字
     */
    public static String formatText(ExtrasJson store) {
        int count = readCount(store);
        try {
            // With the default "%d" and a count of 5 the result is "5". A rule such as "%.2f"
            // cannot format an int and throws, so the catch returns "5", and a rule with no
            // specifier is returned unchanged because String.format ignores the extra argument.
            return String.format(store.get("text_format", String.class, "%d"), count);
        } catch (Exception e) {
            return String.valueOf(count);
        }
    }

    /**
     * 计数加一并保存，然后刷新小部件
     */
    public static void increase(WidgetBase widget) {
        PrefStore store = widget.loadWidgetSettings();
        // Reads the current count, which may be the initial value, and adds one; at
        // Integer.MAX_VALUE the int sum wraps to Integer.MIN_VALUE.
        store.put("count_value", readCount(store) + 1);
        // The whole store is saved before finishRefresh is called, so the write is complete before
        // the refresh starts.
        AppWidgetCenter.instance.widgetTableStore.save(widget.serialId, store);
        widget.finishRefresh();
    }

    /**
     * 计数回到初始值并保存，然后刷新小部件
     */
    public static void reset(WidgetBase widget) {
        PrefStore store = widget.loadWidgetSettings();
        // Reset writes the initial value explicitly instead of removing the key.
        store.put("count_value", InitValPresenter.readInitVal(store));
        AppWidgetCenter.instance.widgetTableStore.save(widget.serialId, store);
        widget.finishRefresh();
    }
}
