/*
 * Subclass that keeps all of MusicWidget's behavior and only swaps in the 2x1 layout through
 * getLayoutId.
 */
package com.jalnezo.widget.music;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;

import unnamed.DesignPageAnnotation;
import unnamed.MusicSettingsFragment;
import unnamed.WidgetInfo;

/**
 * 音乐小部件 2x1: the one-row form of MusicWidget (cover, app icon and title, previous / play /
 * next). Clicks, the media session lookup and the style are MusicWidget's; only the layout
 * differs.
 */
@DesignPageAnnotation(MusicSettingsFragment.class)
@WidgetInfo(widgetName = "音乐小部件#5",
        needHeight = 1,
        needWidth = 2,
        previewWidth = 4,
        previewHeight = 1,
        widgetId = 80,
        widgetDescription = "",
        searchId = 1080)
public class XiaomiMusic2x1Widget extends MusicWidget {

    public XiaomiMusic2x1Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Returns the 2x1 layout resource; this override is the only member the class adds.
     */
    @Override
    public int getLayoutId() {
        return R.layout.appwidget_music_xiaomi_2x1;
    }
}
