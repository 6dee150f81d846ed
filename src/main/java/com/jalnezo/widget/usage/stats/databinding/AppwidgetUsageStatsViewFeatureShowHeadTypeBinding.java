/*
 * Inflates the head-type option row and exposes its title, its RadioGroup and the two RadioButtons
 * inside it. A fresh view comes through inflate and an existing view through bind. Both paths end
 * in bind, so every lookup happens in one place, the private constructor.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View binding for R.layout.appwidget_usage_stats_view_feature_show_head_type.
 */
public final class AppwidgetUsageStatsViewFeatureShowHeadTypeBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioGroup showHeadGroup;

  public final RadioButton rbAppIcon;

  public final RadioButton rbCustomHead;

  /**
   * Each field holds exactly what findViewById returns, which is null for an id absent from the
   * layout. The buttons are searched from the root, so they are found at any depth.
   */
  private AppwidgetUsageStatsViewFeatureShowHeadTypeBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.featureTitleTv = rootView.findViewById(R.id.feature_title_tv);
    this.showHeadGroup = rootView.findViewById(R.id.show_head_group);
    this.rbAppIcon = rootView.findViewById(R.id.rb_app_icon);
    this.rbCustomHead = rootView.findViewById(R.id.rb_custom_head);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetUsageStatsViewFeatureShowHeadTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsViewFeatureShowHeadTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_usage_stats_view_feature_show_head_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view already inflated from this layout without inflating again. A root that is not a
   * LinearLayout throws ClassCastException at the cast.
   */
  public static AppwidgetUsageStatsViewFeatureShowHeadTypeBinding bind(View rootView) {
    return new AppwidgetUsageStatsViewFeatureShowHeadTypeBinding((LinearLayout) rootView);
  }
}
