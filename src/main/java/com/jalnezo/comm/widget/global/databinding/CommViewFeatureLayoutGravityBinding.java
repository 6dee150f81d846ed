/*
 * Holds typed references to the views of the comm_view_feature_layout_gravity layout: a title
 * TextView and five LinearLayouts. Both inflate overloads end in bind, and bind can also wrap a
 * root inflated elsewhere. bind builds the holder only after every child is found, so no field is
 * ever null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_view_feature_layout_gravity.
 */
public final class CommViewFeatureLayoutGravityBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final LinearLayout bottom;

  public final TextView featureTitleTv;

  public final LinearLayout gravityLayout;

  public final LinearLayout left;

  public final LinearLayout right;

  public final LinearLayout top;

  private CommViewFeatureLayoutGravityBinding(LinearLayout rootView, LinearLayout bottom, TextView featureTitleTv, LinearLayout gravityLayout, LinearLayout left, LinearLayout right, LinearLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.featureTitleTv = featureTitleTv;
    this.gravityLayout = gravityLayout;
    this.left = left;
    this.right = right;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureLayoutGravityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. A non-null parent only supplies layout params,
   * and addView attaches the root when asked. Passing true with a null parent makes addView throw
   * NullPointerException.
   */
  public static CommViewFeatureLayoutGravityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_layout_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureLayoutGravityBinding bind(View rootView) {
    int id;
    // id keeps the ID of the latest lookup, so a break leaves it on the first missing view. For
    // example, with bottom found but feature_title_tv absent, the error names feature_title_tv
    // even if left or top are also gone.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.gravity_layout;
      LinearLayout gravityLayout = rootView.findViewById(id);
      if (gravityLayout == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, though only after all six
      // lookups succeed.
      return new CommViewFeatureLayoutGravityBinding((LinearLayout) rootView, bottom, featureTitleTv, gravityLayout, left, right, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
