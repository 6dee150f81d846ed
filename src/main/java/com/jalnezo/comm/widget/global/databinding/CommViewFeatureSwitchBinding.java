/*
 * Holds typed references to the comm_view_feature_switch layout: a SwitchCompat and a title
 * TextView under a LinearLayout root. inflate creates the tree and calls bind, which requires both
 * children and throws naming the first one missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_view_feature_switch.
 */
public final class CommViewFeatureSwitchBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final SwitchCompat featureSwitch;

  public final TextView featureTitleTv;

  private CommViewFeatureSwitchBinding(LinearLayout rootView, SwitchCompat featureSwitch, TextView featureTitleTv) {
    this.rootView = rootView;
    this.featureSwitch = featureSwitch;
    this.featureTitleTv = featureTitleTv;
  }

  /**
   * Returns the root passed to bind, which on the inflate paths is the newly inflated view. That
   * view is attached to a parent only if inflate was asked to attach it.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation and only when attachToParent is true. parent
   * must then be non-null, or addView throws NullPointerException.
   */
  public static CommViewFeatureSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureSwitchBinding bind(View rootView) {
    int id;
    // With feature_switch missing, the break leaves id on R.id.feature_switch, and
    // feature_title_tv is never searched.
    missingId: {
      id = R.id.feature_switch;
      SwitchCompat featureSwitch = rootView.findViewById(id);
      if (featureSwitch == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      return new CommViewFeatureSwitchBinding((LinearLayout) rootView, featureSwitch, featureTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
