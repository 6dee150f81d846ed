/*
 * Provider tied to MiuiPicture4x4Widget by WidgetBinding; the subclass adds nothing to
 * SDKWidgetProvider.
 */
package com.jalnezo.widget.picture.miui;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetBinding;

@WidgetBinding(MiuiPicture4x4Widget.class)
public class MiuiPicture4x4WidgetProvider extends SDKWidgetProvider {
}
