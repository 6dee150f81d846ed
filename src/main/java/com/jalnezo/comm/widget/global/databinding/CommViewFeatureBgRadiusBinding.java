/*
 * Binds the background-radius feature layout: a LinearLayout root with a ControlSeekbar and two
 * text views found by id. bind returns a binding only when all three exist, and otherwise throws
 * with the name of the first missing id. The inflate overloads build the views from the layout
 * resource and hand them to bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BindingHolder;

public final class CommViewFeatureBgRadiusBinding implements BindingHolder {
  /**
   * The outermost view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlSeekbar controlSeekbar;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  /**
   * Private, so instances only come from bind after all three lookups succeed.
   */
  private CommViewFeatureBgRadiusBinding(@NonNull LinearLayout rootView,
      @NonNull ControlSeekbar controlSeekbar, @NonNull TextView featureTitleTv,
      @NonNull TextView featureTitleTvVip) {
    this.rootView = rootView;
    this.controlSeekbar = controlSeekbar;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBgRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBgRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root. false keeps the returned view
    // the root, with any attaching done next.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_radius, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBgRadiusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in a fixed order: controlSeekbar, then feature_title_tv, then
    // feature_title_tv_vip. The first missing one is reported.
    missingId: {
      id = R.id.controlSeekbar;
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CommViewFeatureBgRadiusBinding((LinearLayout) rootView, controlSeekbar,
          featureTitleTv, featureTitleTvVip);
    }
    // getResourceName yields package:type/entry, and an id it cannot resolve throws
    // NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
