/*
 * Registers the 桌面图片 picture widget again at the 4x4 size. It inherits all behaviour from
 * MiuiPicture2x2Widget and differs only in its annotations: its own widget and search ids, a 4x4
 * preview and needed size, and its own provider class.
 */
package com.jalnezo.widget.picture.miui;

import android.content.Context;

import unnamed.DesignPageAnnotation;
import unnamed.NewPictureDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetProviderInfo;

/**
 * 桌面图片 in the MIUI 4x4 card size (see MiuiPicture2x2Widget).
 */
@DesignPageAnnotation(NewPictureDesign.class)
@WidgetProviderInfo(MiuiPicture4x4WidgetProvider.class)
@WidgetInfo(widgetId = 134, widgetName = "桌面图片", widgetDescription = "",
        searchId = 1134, previewHeight = 4, previewWidth = 4, needWidth = 4, needHeight = 4)
public class MiuiPicture4x4Widget extends MiuiPicture2x2Widget {

    public MiuiPicture4x4Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }
}
