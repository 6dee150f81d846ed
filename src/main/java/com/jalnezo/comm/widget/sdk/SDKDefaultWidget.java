/*
 * Base for the default widget that obtainWidget builds reflectively; obtainWidget fills its size
 * and resize fields, and shouldPromptUpgrade always returns true.
 */
package com.jalnezo.comm.widget.sdk;

import android.content.Context;

import unnamed.WidgetBase;

public abstract class SDKDefaultWidget extends WidgetBase {

    public int minWidth;
    public int minHeight;
    public boolean canVerResize;
    public boolean canHorResize;

    public SDKDefaultWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public boolean shouldPromptUpgrade() {
        return true;
    }

}
