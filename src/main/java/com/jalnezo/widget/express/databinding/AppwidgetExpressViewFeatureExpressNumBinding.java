/*
 * Wraps the express-number feature row: a title, a text view for the number and an input button,
 * each found by id when the binding is built. inflate is the only way in; it creates the row,
 * optionally attaches it to the parent, and passes the root to the private constructor.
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
 * View binding for R.layout.appwidget_express_view_feature_express_num.
 */
public final class AppwidgetExpressViewFeatureExpressNumBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView expressNumTv;

  public final Button inputBtn;

  /**
   * No null checks here: an id missing from the layout leaves its field null.
   */
  private AppwidgetExpressViewFeatureExpressNumBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.featureTitleTv = rootView.findViewById(R.id.feature_title_tv);
    this.expressNumTv = rootView.findViewById(R.id.express_num_tv);
    this.inputBtn = rootView.findViewById(R.id.input_btn);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetExpressViewFeatureExpressNumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetExpressViewFeatureExpressNumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_express_view_feature_express_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to LinearLayout, so a layout with any other root type throws a
    // ClassCastException here.
    return new AppwidgetExpressViewFeatureExpressNumBinding((LinearLayout) root);
  }
}
