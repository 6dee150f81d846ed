/*
 * Abstract WidgetBase subclass that adds only a constructor forwarding context and widget id.
 */
package com.jalnezo.comm.widget.sdk;

import android.content.Context;

import unnamed.WidgetBase;

public abstract class SDKExtWidget extends WidgetBase {

    public SDKExtWidget(Context context, int widgetId) {
        super(context, widgetId);
    }
}
