package com.example.raccoon.dialogwidgetx.appwidget;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

/**
 * 额外的桌面小部件入口 W，可在设置中启用，使同一桌面可放更多独立的小部件
 */
public class ExtraWWidget extends SDKWidgetProvider {
}
