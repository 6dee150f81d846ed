/*
 * Provider tied to MiuiPicture4x2Widget by WidgetBinding; the subclass adds nothing to
 * SDKWidgetProvider.
 */
package com.jalnezo.widget.picture.miui;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetBinding;

@WidgetBinding(MiuiPicture4x2Widget.class)
public class MiuiPicture4x2WidgetProvider extends SDKWidgetProvider {
}
