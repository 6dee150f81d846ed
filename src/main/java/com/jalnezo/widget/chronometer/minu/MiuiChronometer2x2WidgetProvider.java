/*
 * Connects the SDK widget provider to MiuiChronometer2x2Widget through the WidgetBinding
 * annotation.
 */
package com.jalnezo.widget.chronometer.minu;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetBinding;

@WidgetBinding(MiuiChronometer2x2Widget.class)
public class MiuiChronometer2x2WidgetProvider extends SDKWidgetProvider {
}
