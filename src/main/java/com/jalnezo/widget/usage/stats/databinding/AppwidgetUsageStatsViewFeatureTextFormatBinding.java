/*
 * Inflates the text-format option row and exposes its title and a second TextView, textFormatTv,
 * both found once in the constructor. inflate delegates to bind, so a view inflated elsewhere from
 * this layout can be wrapped the same way.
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
 * View binding for R.layout.appwidget_usage_stats_view_feature_text_format.
 */
public final class AppwidgetUsageStatsViewFeatureTextFormatBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView textFormatTv;

  /**
   * Each lookup searches the whole tree under the root and stores null for an absent id. Nothing
   * here sets text or listeners; that is left to the caller.
   */
  private AppwidgetUsageStatsViewFeatureTextFormatBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.featureTitleTv = rootView.findViewById(R.id.feature_title_tv);
    this.textFormatTv = rootView.findViewById(R.id.text_format_tv);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetUsageStatsViewFeatureTextFormatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsViewFeatureTextFormatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_usage_stats_view_feature_text_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout throws ClassCastException at this cast.
   */
  public static AppwidgetUsageStatsViewFeatureTextFormatBinding bind(View rootView) {
    return new AppwidgetUsageStatsViewFeatureTextFormatBinding((LinearLayout) rootView);
  }
}
