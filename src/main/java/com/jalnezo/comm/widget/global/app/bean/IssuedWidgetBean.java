/*
 * Plain public fields with no accessors; the preview size is given as two ints.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * 远程配置下发的新品小部件：首页“新品”栏目的一项
 */
public class IssuedWidgetBean {
    public int widgetId;
    public String widgetName;
    public String previewImg;
    public int widgetPreviewWidth;
    public int widgetPreviewHeight;
}
