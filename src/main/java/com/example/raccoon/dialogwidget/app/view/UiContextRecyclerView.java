/*
 * RecyclerView that carries a second, separately scaled context for laying out its items and
 * exposes it through getUiContext. Until setUiContext is called, it uses its own context.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项按另一个（缩放了密度的）界面上下文排版的 RecyclerView：
 * 设置后列表的内边距也按该上下文的密度换算
 */
public class UiContextRecyclerView extends RecyclerView {
    public Context uiContext;

    public UiContextRecyclerView(@NonNull Context context) {
        super(context);
        uiContext = context;
    }

    public UiContextRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        uiContext = context;
    }

    public void setUiContext(Context uiContext) {
        // The ratio of the two densities rescales the current padding; for example, ui density 2
        // and own density 3 give 0.667, so a padding of 30 px becomes 20 px. Each call rescales
        // whatever padding is set at the time.
        float scale = uiContext.getResources().getDisplayMetrics().density
                / getContext().getResources().getDisplayMetrics().density;
        setPadding(Math.round(getPaddingLeft() * scale), Math.round(getPaddingTop() * scale),
                Math.round(getPaddingRight() * scale), Math.round(getPaddingBottom() * scale));
        this.uiContext = uiContext;
    }

    public Context getUiContext() {
        return uiContext;
    }
}
