/*
 * Collects typed references to a titled radio group whose three buttons choose a square gravity,
 * plus a second title text. Inflation hands the root to bind, which finds each of six required
 * children by ID and returns a binding only when all are present.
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
 * View references for layout comm_view_feature_android_square_gravity.
 */
public final class CommViewFeatureAndroidSquareGravityBinding implements BindingHolder {
  /**
   * Assigned by casting the view given to bind, so the layout's root must be a LinearLayout or a
   * ClassCastException follows.
   */
  private final LinearLayout rootView;

  public final RadioButton androidBottomRightRb;

  public final RadioButton androidCenterRb;

  /**
   * Held separately from its buttons so callers can work with the group as a whole as well as with
   * each button.
   */
  public final RadioGroup androidSquareGravityToggleGroup;

  public final RadioButton androidTopLetRb;

  public final TextView featureTitleTv;

  /**
   * Required like the plain title: if the layout lacks feature_title_tv_vip, bind throws even when
   * every other view exists.
   */
  public final TextView featureTitleTvVip;

  private CommViewFeatureAndroidSquareGravityBinding(LinearLayout rootView, RadioButton androidBottomRightRb, RadioButton androidCenterRb, RadioGroup androidSquareGravityToggleGroup, RadioButton androidTopLetRb, TextView featureTitleTv, TextView featureTitleTvVip) {
    this.rootView = rootView;
    this.androidBottomRightRb = androidBottomRightRb;
    this.androidCenterRb = androidCenterRb;
    this.androidSquareGravityToggleGroup = androidSquareGravityToggleGroup;
    this.androidTopLetRb = androidTopLetRb;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureAndroidSquareGravityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation, only by addView afterwards, so the returned view
   * is always the inflated root; attachToParent true with a null parent fails at that call.
   */
  public static CommViewFeatureAndroidSquareGravityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_android_square_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go bottom-right button, center button, group, top button, then both titles, and id
   * keeps the last one tried; with the center button missing, the message names android_center_rb
   * even if later views are also absent.
   */
  public static CommViewFeatureAndroidSquareGravityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.android_bottom_right_rb;
      RadioButton androidBottomRightRb = rootView.findViewById(id);
      if (androidBottomRightRb == null) {
        break missingId;
      }

      id = R.id.android_center_rb;
      RadioButton androidCenterRb = rootView.findViewById(id);
      if (androidCenterRb == null) {
        break missingId;
      }

      id = R.id.android_square_gravity_toggle_group;
      RadioGroup androidSquareGravityToggleGroup = rootView.findViewById(id);
      if (androidSquareGravityToggleGroup == null) {
        break missingId;
      }

      id = R.id.android_top_let_rb;
      RadioButton androidTopLetRb = rootView.findViewById(id);
      if (androidTopLetRb == null) {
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

      return new CommViewFeatureAndroidSquareGravityBinding((LinearLayout) rootView, androidBottomRightRb, androidCenterRb, androidSquareGravityToggleGroup, androidTopLetRb, featureTitleTv, featureTitleTvVip);
    }
    // Resolves the ID to its resource name so the error states which required view the layout does
    // not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
