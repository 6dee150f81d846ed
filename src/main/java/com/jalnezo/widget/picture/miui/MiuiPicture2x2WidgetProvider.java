/*
 * Provider bound to MiuiPicture2x2Widget through the WidgetBinding annotation; it adds nothing to
 * SDKWidgetProvider.
 */
package com.jalnezo.widget.picture.miui;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetBinding;

@WidgetBinding(MiuiPicture2x2Widget.class)
public class MiuiPicture2x2WidgetProvider extends SDKWidgetProvider {
}
