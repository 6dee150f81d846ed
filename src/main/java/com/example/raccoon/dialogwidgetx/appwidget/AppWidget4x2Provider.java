/*
 * Reports a span of 4 wide by 2 high to the inherited SDKWidgetProvider; everything else is
 * inherited.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

/**
 * 4x2 的通用桌面小部件入口
 */
public class AppWidget4x2Provider extends SDKWidgetProvider {

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 2;
    }
}
