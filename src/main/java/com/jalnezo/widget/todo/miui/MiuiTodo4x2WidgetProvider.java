package com.jalnezo.widget.todo.miui;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetBinding;

/**
 * Binds the 4x2 MIUI to-do widget to this provider. The body is empty on purpose.
 */
@WidgetBinding(MiuiTodo4x2Widget.class)
public class MiuiTodo4x2WidgetProvider extends SDKWidgetProvider {
}
