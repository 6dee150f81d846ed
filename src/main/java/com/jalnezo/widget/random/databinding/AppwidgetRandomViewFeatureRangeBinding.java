/*
 * Binds the random-range settings layout: the title and the TextViews for the minimum and maximum.
 * Unlike the other bindings it has no bind method; inflate casts the root and the constructor
 * looks each view up directly.
 */
package com.jalnezo.widget.random.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View binding for R.layout.appwidget_random_view_feature_range.
 */
public final class AppwidgetRandomViewFeatureRangeBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView randomMinTv;

  public final TextView randomMaxTv;

  private AppwidgetRandomViewFeatureRangeBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // No null checks are made here, so an id absent from the layout leaves its field null instead
    // of throwing.
    this.featureTitleTv = rootView.findViewById(R.id.feature_title_tv);
    this.randomMinTv = rootView.findViewById(R.id.random_min_tv);
    this.randomMaxTv = rootView.findViewById(R.id.random_max_tv);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetRandomViewFeatureRangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetRandomViewFeatureRangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_random_view_feature_range, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return new AppwidgetRandomViewFeatureRangeBinding((LinearLayout) root);
  }
}
