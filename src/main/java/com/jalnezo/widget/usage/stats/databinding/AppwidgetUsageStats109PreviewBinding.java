/*
 * Inflates the preview layout and keeps only its root, which must be a RelativeLayout, and looks
 * up no child views. The one-argument inflate leaves the view detached, while the three-argument
 * form can attach it once inflation is done.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View binding for R.layout.appwidget_usage_stats_109_preview (the home-list preview).
 */
public final class AppwidgetUsageStats109PreviewBinding implements BindingHolder {
  private final RelativeLayout rootView;

  private AppwidgetUsageStats109PreviewBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetUsageStats109PreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStats109PreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view, so it is added at
    // most once, by the branch below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_109_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AppwidgetUsageStats109PreviewBinding((RelativeLayout) root);
  }
}
