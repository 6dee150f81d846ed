/*
 * Holds the widget SDK's shared MMKV store.
 */
package com.jalnezo.comm.widget.sdk.utils;

import com.tencent.mmkv.MMKV;

/**
 * 小部件 SDK 的 MMKV 数据：待创建小部件(固定到桌面请求发出后，绑定时取用)
 */
public class SDKWidgetMMKVUtils {

    public static MMKV mmkv;

    /**
     * Must run before any other use of mmkv, which stays null until then; MULTI_PROCESS_MODE lets
     * the app's processes share one store.
     */
    public static void init() {
        mmkv = MMKV.mmkvWithID("comm_widget_sdk", MMKV.MULTI_PROCESS_MODE);
    }

    public static void clearWillCreateWidget() {
        mmkv.removeValueForKey("will_create_widget");
    }

    /**
     * 待创建的小部件：类型 id 和预先生成的 serialId
     */
    public static class WillCreateWidgetBean {
        public int widgetId;
        public String serialId;
    }
}
