/*
 * Registers a 4x2 sentence widget with its own ids and provider class. Its layout, requests and
 * click handling are all inherited unchanged from MiuiSentence2x2Widget.
 */
package com.jalnezo.widget.sentence.miui;

import android.content.Context;

import unnamed.DesignTabsFullPage;
import unnamed.WidgetProviderInfo;
import unnamed.DesignPageAnnotation;
import unnamed.WidgetInfo;

@WidgetInfo(previewHeight = 2, previewWidth = 4, searchId = 1087, widgetDescription = "", widgetId = 87, widgetName = "句子集 4x2")
@DesignPageAnnotation(DesignTabsFullPage.class)
@WidgetProviderInfo(MiuiSentence4x2WidgetProvider.class)
public class MiuiSentence4x2Widget extends MiuiSentence2x2Widget {
    public MiuiSentence4x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }
}
