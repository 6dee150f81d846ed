/*
 * Wraps the inflated text-format feature row and exposes its title and content text views as final
 * fields, found once when the binding is made. Callers get an instance only through inflate, which
 * builds the view tree, optionally attaches it to the parent, and hands the root to the private
 * constructor.
 */
package com.jalnezo.widget.count.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View binding for R.layout.appwidget_count_tool_view_feature_text_format.
 */
public final class AppwidgetCountToolViewFeatureTextFormatBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView textContent;

  /**
   * Lookups are plain findViewById calls with no check, so an id absent from the layout leaves
   * that field null instead of failing here.
   */
  private AppwidgetCountToolViewFeatureTextFormatBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.featureTitleTv = rootView.findViewById(R.id.feature_title_tv);
    this.textContent = rootView.findViewById(R.id.text_content);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCountToolViewFeatureTextFormatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCountToolViewFeatureTextFormatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; attaching is then done explicitly below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_count_tool_view_feature_text_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AppwidgetCountToolViewFeatureTextFormatBinding((LinearLayout) root);
  }
}
