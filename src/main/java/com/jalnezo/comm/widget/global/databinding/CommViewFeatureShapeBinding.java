/*
 * Holds typed references to the comm_view_feature_shape layout: two title TextViews, a RadioGroup
 * and two RadioButtons, all beneath a LinearLayout root. inflate creates the tree from the layout
 * resource and delegates to bind. bind can also be called on any View containing these IDs, since
 * findViewById searches the root and its descendants. Every field is final and set once in the
 * private constructor.
 */
package com.jalnezo.comm.widget.global.databinding;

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
 * View references for layout comm_view_feature_shape.
 */
public final class CommViewFeatureShapeBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView featureTitleTvVip;

  public final RadioButton shapeFillRb;

  public final RadioGroup shapeGroup;

  public final RadioButton shapeSquareRb;

  private CommViewFeatureShapeBinding(LinearLayout rootView, TextView featureTitleTv, TextView featureTitleTvVip, RadioButton shapeFillRb, RadioGroup shapeGroup, RadioButton shapeSquareRb) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.shapeFillRb = shapeFillRb;
    this.shapeGroup = shapeGroup;
    this.shapeSquareRb = shapeSquareRb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureShapeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureShapeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets the root get layout params for
    // that parent without being added twice.
    View root = inflater.inflate(R.layout.comm_view_feature_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureShapeBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the point where the block is left
    // carries the ID used in the message. Reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = rootView.findViewById(id);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.shape_fill_rb;
      RadioButton shapeFillRb = rootView.findViewById(id);
      if (shapeFillRb == null) {
        break missingId;
      }

      id = R.id.shape_group;
      RadioGroup shapeGroup = rootView.findViewById(id);
      if (shapeGroup == null) {
        break missingId;
      }

      id = R.id.shape_square_rb;
      RadioButton shapeSquareRb = rootView.findViewById(id);
      if (shapeSquareRb == null) {
        break missingId;
      }

      return new CommViewFeatureShapeBinding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, shapeFillRb, shapeGroup, shapeSquareRb);
    }
    // getResourceName turns the integer ID into its full resource name for the message. The
    // exception type is NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
