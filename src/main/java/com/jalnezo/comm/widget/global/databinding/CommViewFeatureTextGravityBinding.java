/*
 * Holds typed references to the comm_view_feature_text_gravity layout: two title TextViews, a
 * RadioGroup and three RadioButtons under a LinearLayout root. A holder is created through
 * inflate, which always calls bind, or through bind on an existing tree. bind checks all six IDs
 * in a fixed order and constructs the holder only when each is found.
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
 * View references for layout comm_view_feature_text_gravity.
 */
public final class CommViewFeatureTextGravityBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView featureTitleTvVip;

  /**
   * The three RadioButtons are separate fields from textGravityGroup. The holder stores no state
   * besides these references, so which button is checked must be read from the views themselves.
   */
  public final RadioButton textCenterRb;

  public final RadioButton textEndRb;

  public final RadioGroup textGravityGroup;

  public final RadioButton textStartRb;

  private CommViewFeatureTextGravityBinding(LinearLayout rootView, TextView featureTitleTv, TextView featureTitleTvVip, RadioButton textCenterRb, RadioButton textEndRb, RadioGroup textGravityGroup, RadioButton textStartRb) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.textCenterRb = textCenterRb;
    this.textEndRb = textEndRb;
    this.textGravityGroup = textGravityGroup;
    this.textStartRb = textStartRb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureTextGravityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureTextGravityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The false passed here is fixed. Attachment is decided by attachToParent below, never by the
    // inflater, so the root is added exactly once when requested.
    View root = inflater.inflate(R.layout.comm_view_feature_text_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureTextGravityBinding bind(View rootView) {
    int id;
    // Every lookup goes through the root, so this fails the same way whether the root came from
    // inflate or from a caller. A root missing both text_center_rb and text_start_rb reports
    // text_center_rb, the earlier of the two.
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

      id = R.id.text_center_rb;
      RadioButton textCenterRb = rootView.findViewById(id);
      if (textCenterRb == null) {
        break missingId;
      }

      id = R.id.text_end_rb;
      RadioButton textEndRb = rootView.findViewById(id);
      if (textEndRb == null) {
        break missingId;
      }

      id = R.id.text_gravity_group;
      RadioGroup textGravityGroup = rootView.findViewById(id);
      if (textGravityGroup == null) {
        break missingId;
      }

      id = R.id.text_start_rb;
      RadioButton textStartRb = rootView.findViewById(id);
      if (textStartRb == null) {
        break missingId;
      }

      return new CommViewFeatureTextGravityBinding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, textCenterRb, textEndRb, textGravityGroup, textStartRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
