/*
 * Binds a head size panel: a title text and the app's ControlSeekbar under a LinearLayout root.
 * Inflate creates the tree and calls bind, which requires both children and throws with the first
 * missing ID's resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_view_feature_head_size.
 */
public final class CommViewFeatureHeadSizeBinding implements BindingHolder {
  /**
   * Cast from the view given to bind; a non-LinearLayout root raises ClassCastException.
   */
  private final LinearLayout rootView;

  public final ControlSeekbar commHeadSizeSeekbar;

  public final TextView featureTitleTv;

  private CommViewFeatureHeadSizeBinding(LinearLayout rootView, ControlSeekbar commHeadSizeSeekbar, TextView featureTitleTv) {
    this.rootView = rootView;
    this.commHeadSizeSeekbar = commHeadSizeSeekbar;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureHeadSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added afterwards, so this returns the root itself;
   * attachToParent true needs a non-null parent.
   */
  public static CommViewFeatureHeadSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_head_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureHeadSizeBinding bind(View rootView) {
    int id;
    // The seekbar is checked before the title, so with both absent the message names
    // comm_head_size_seekbar.
    missingId: {
      id = R.id.comm_head_size_seekbar;
      ControlSeekbar commHeadSizeSeekbar = rootView.findViewById(id);
      if (commHeadSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      return new CommViewFeatureHeadSizeBinding((LinearLayout) rootView, commHeadSizeSeekbar, featureTitleTv);
    }
    // The resource name makes the error name the missing view instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
