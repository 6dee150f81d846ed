/*
 * Registers the 桌面图片 picture widget again at the 4x2 size. It inherits all behaviour from
 * MiuiPicture2x2Widget and differs only in its annotations: its own widget and search ids, a 4x2
 * preview and needed size, and its own provider class.
 */
package com.jalnezo.widget.picture.miui;

import android.content.Context;

import unnamed.DesignPageAnnotation;
import unnamed.NewPictureDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetProviderInfo;

/**
 * 桌面图片 in the MIUI 4x2 card size (see MiuiPicture2x2Widget).
 */
@DesignPageAnnotation(NewPictureDesign.class)
@WidgetProviderInfo(MiuiPicture4x2WidgetProvider.class)
@WidgetInfo(widgetId = 133, widgetName = "桌面图片", widgetDescription = "",
        searchId = 1133, previewHeight = 2, previewWidth = 4, needWidth = 4, needHeight = 2)
public class MiuiPicture4x2Widget extends MiuiPicture2x2Widget {

    public MiuiPicture4x2Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }
}
