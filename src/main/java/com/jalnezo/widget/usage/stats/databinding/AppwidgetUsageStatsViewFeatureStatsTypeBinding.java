/*
 * Inflates the stats-type option row and exposes its title, a RadioGroup with the btnOneApp and
 * btnAllApp RadioButtons, and btnSelectOneAppChip, typed as a plain TextView. inflate hands its
 * fresh view to bind, which a caller can also use on an existing view; both paths end in the
 * constructor's lookups.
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
 * View binding for R.layout.appwidget_usage_stats_view_feature_stats_type.
 */
public final class AppwidgetUsageStatsViewFeatureStatsTypeBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioGroup toggleGroupStatsType;

  public final RadioButton btnOneApp;

  public final RadioButton btnAllApp;

  public final TextView btnSelectOneAppChip;

  /**
   * All five views are looked up from the root rather than from the group, so each is found
   * wherever it sits in the layout tree. An id absent from the layout leaves its field null, and
   * nothing fails until that field is used.
   */
  private AppwidgetUsageStatsViewFeatureStatsTypeBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.featureTitleTv = rootView.findViewById(R.id.feature_title_tv);
    this.toggleGroupStatsType = rootView.findViewById(R.id.toggle_group_stats_type);
    this.btnOneApp = rootView.findViewById(R.id.btn_one_app);
    this.btnAllApp = rootView.findViewById(R.id.btn_all_app);
    this.btnSelectOneAppChip = rootView.findViewById(R.id.btn_select_one_app_chip);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetUsageStatsViewFeatureStatsTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsViewFeatureStatsTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_usage_stats_view_feature_stats_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of any type other than LinearLayout throws ClassCastException here before any lookup
   * runs.
   */
  public static AppwidgetUsageStatsViewFeatureStatsTypeBinding bind(View rootView) {
    return new AppwidgetUsageStatsViewFeatureStatsTypeBinding((LinearLayout) rootView);
  }
}
