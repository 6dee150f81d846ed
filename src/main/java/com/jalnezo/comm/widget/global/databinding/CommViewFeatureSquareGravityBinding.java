/*
 * Holds typed references to the comm_view_feature_square_gravity layout: a RadioGroup, three
 * RadioButtons and two title TextViews under a LinearLayout root. The inflate overloads produce
 * the view tree and always finish with bind, so both paths share one validation. bind either
 * returns a complete holder or throws, so callers can use every field without null checks.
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
 * View references for layout comm_view_feature_square_gravity.
 */
public final class CommViewFeatureSquareGravityBinding implements BindingHolder {
  private final LinearLayout rootView;

  /**
   * The RadioButtons and the RadioGroup are looked up independently, so the holder does not itself
   * check that the buttons belong to the group.
   */
  public final RadioButton bottomRightRb;

  public final RadioButton centerRb;

  public final TextView featureTitleTv;

  public final TextView featureTitleTvVip;

  public final RadioGroup squareGravityToggleGroup;

  public final RadioButton topLetRb;

  private CommViewFeatureSquareGravityBinding(LinearLayout rootView, RadioButton bottomRightRb, RadioButton centerRb, TextView featureTitleTv, TextView featureTitleTvVip, RadioGroup squareGravityToggleGroup, RadioButton topLetRb) {
    this.rootView = rootView;
    this.bottomRightRb = bottomRightRb;
    this.centerRb = centerRb;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.squareGravityToggleGroup = squareGravityToggleGroup;
    this.topLetRb = topLetRb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
   * params from a container.
   */
  public static CommViewFeatureSquareGravityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureSquareGravityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_square_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureSquareGravityBinding bind(View rootView) {
    int id;
    // Six lookups run in field order. A break from any one skips the rest and the constructor, so
    // a partial holder is never built. If top_let_rb alone is absent, the first five succeed and
    // the message names top_let_rb.
    missingId: {
      id = R.id.bottom_right_rb;
      RadioButton bottomRightRb = rootView.findViewById(id);
      if (bottomRightRb == null) {
        break missingId;
      }

      id = R.id.center_rb;
      RadioButton centerRb = rootView.findViewById(id);
      if (centerRb == null) {
        break missingId;
      }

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

      id = R.id.square_gravity_toggle_group;
      RadioGroup squareGravityToggleGroup = rootView.findViewById(id);
      if (squareGravityToggleGroup == null) {
        break missingId;
      }

      id = R.id.top_let_rb;
      RadioButton topLetRb = rootView.findViewById(id);
      if (topLetRb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the return type of getRoot.
      return new CommViewFeatureSquareGravityBinding((LinearLayout) rootView, bottomRightRb, centerRb, featureTitleTv, featureTitleTvVip, squareGravityToggleGroup, topLetRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
