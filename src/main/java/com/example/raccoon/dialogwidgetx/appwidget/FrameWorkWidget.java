package com.example.raccoon.dialogwidgetx.appwidget;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

/**
 * 1x1 的通用桌面小部件入口，放置后显示默认小部件，再由用户选择小部件类型
 */
public class FrameWorkWidget extends SDKWidgetProvider {
}
