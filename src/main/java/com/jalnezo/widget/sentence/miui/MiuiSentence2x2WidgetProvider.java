/*
 * Binds the 2x2 sentence widget class to a provider built on SDKWidgetProvider.
 */
package com.jalnezo.widget.sentence.miui;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetBinding;

@WidgetBinding(MiuiSentence2x2Widget.class)
public class MiuiSentence2x2WidgetProvider extends SDKWidgetProvider {
}
