/*
 * Inflates the grid-column option row, a LinearLayout holding a title TextView and a RadioGroup of
 * column choices. Both views are found once in the constructor. Callers label the row through
 * featureTitleTv and read or listen to gridColToggleGroup.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View binding for R.layout.appwidget_usage_stats_view_feature_grid_col.
 */
public final class AppwidgetUsageStatsViewFeatureGridColBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioGroup gridColToggleGroup;

  private AppwidgetUsageStatsViewFeatureGridColBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.featureTitleTv = rootView.findViewById(R.id.feature_title_tv);
    this.gridColToggleGroup = rootView.findViewById(R.id.grid_col_toggle_group);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetUsageStatsViewFeatureGridColBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsViewFeatureGridColBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params. With attachToParent true the branch below
    // needs a non-null parent, so the one-argument overload passes null together with false.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_view_feature_grid_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AppwidgetUsageStatsViewFeatureGridColBinding((LinearLayout) root);
  }
}
