/*
 * Holds typed references to the comm_view_feature_tip layout: a title TextView and a tip TextView
 * under a LinearLayout root. inflate builds the tree, and bind checks both IDs, returning a holder
 * or throwing a NullPointerException that names the missing one.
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
 * View references for layout comm_view_feature_tip.
 */
public final class CommViewFeatureTipBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView tipTv;

  private CommViewFeatureTipBinding(LinearLayout rootView, TextView featureTitleTv, TextView tipTv) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.tipTv = tipTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout params but attached only when attachToParent is
   * true. A null parent with true fails in addView.
   */
  public static CommViewFeatureTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureTipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // This line is reached only after both lookups return non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new CommViewFeatureTipBinding((LinearLayout) rootView, featureTitleTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
