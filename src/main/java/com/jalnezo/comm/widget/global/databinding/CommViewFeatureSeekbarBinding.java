/*
 * Holds typed references to the comm_view_feature_seekbar layout: a ControlSeekbar and two title
 * TextViews under a LinearLayout root. The inflate overloads create the tree and hand it to bind,
 * which looks the three children up in order and fails fast on the first one absent.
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
 * View references for layout comm_view_feature_seekbar.
 */
public final class CommViewFeatureSeekbarBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final ControlSeekbar controlSeekbar;

  public final TextView featureTitleTv;

  public final TextView featureTitleTvVip;

  private CommViewFeatureSeekbarBinding(LinearLayout rootView, ControlSeekbar controlSeekbar, TextView featureTitleTv, TextView featureTitleTvVip) {
    this.rootView = rootView;
    this.controlSeekbar = controlSeekbar;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, so the layout_ attributes on
   * the layout's root element are not applied.
   */
  public static CommViewFeatureSeekbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureSeekbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureSeekbarBinding bind(View rootView) {
    int id;
    // Lookup order decides which ID is reported. If control_seekbar and feature_title_tv_vip are
    // both absent, only control_seekbar appears in the message, because the break happens at the
    // first null.
    missingId: {
      id = R.id.control_seekbar;
      ControlSeekbar controlSeekbar = rootView.findViewById(id);
      if (controlSeekbar == null) {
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

      return new CommViewFeatureSeekbarBinding((LinearLayout) rootView, controlSeekbar, featureTitleTv, featureTitleTvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
