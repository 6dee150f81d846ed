/*
 * Wraps the list-sort feature row, holding its title text view and sort button. inflate builds the
 * view tree, adds it to the parent when asked, and hands the root to the private constructor,
 * which finds both children by id.
 */
package com.jalnezo.widget.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View binding for R.layout.appwidget_express_view_feature_list_sort.
 */
public final class AppwidgetExpressViewFeatureListSortBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final Button sortBtn;

  /**
   * Fields come from findViewById without checks, so either may be null if the layout lacks its
   * id.
   */
  private AppwidgetExpressViewFeatureListSortBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.featureTitleTv = rootView.findViewById(R.id.feature_title_tv);
    this.sortBtn = rootView.findViewById(R.id.sort_btn);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetExpressViewFeatureListSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetExpressViewFeatureListSortBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params are generated; attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_express_view_feature_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AppwidgetExpressViewFeatureListSortBinding((LinearLayout) root);
  }
}
