/*
 * Binds the appwidget_picture_view_feature_img_scale layout, whose LinearLayout root holds a title
 * Chip, three MaterialButtons and a MaterialButtonToggleGroup. inflate creates the tree, and bind
 * resolves all five views by ID in the order center_crop_rb, center_inside_rb, feature_title_tv,
 * fit_xy_rb, scale_type_toggle_group. Only after all five are found does the constructor store
 * them in public final fields.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;

import unnamed.BindingHolder;

public final class AppwidgetPictureViewFeatureImgScaleBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton centerCropRb;

  @NonNull
  public final MaterialButton centerInsideRb;

  @NonNull
  public final Chip featureTitleTv;

  @NonNull
  public final MaterialButton fitXyRb;

  @NonNull
  public final MaterialButtonToggleGroup scaleTypeToggleGroup;

  private AppwidgetPictureViewFeatureImgScaleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton centerCropRb, @NonNull MaterialButton centerInsideRb,
      @NonNull Chip featureTitleTv, @NonNull MaterialButton fitXyRb,
      @NonNull MaterialButtonToggleGroup scaleTypeToggleGroup) {
    this.rootView = rootView;
    this.centerCropRb = centerCropRb;
    this.centerInsideRb = centerInsideRb;
    this.featureTitleTv = featureTitleTv;
    this.fitXyRb = fitXyRb;
    this.scaleTypeToggleGroup = scaleTypeToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgScaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching; the addView below attaches it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_img_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgScaleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it naming the missing view. For example, if
    // every view up to fit_xy_rb is found but scale_type_toggle_group is not, the exception names
    // scale_type_toggle_group.
    missingId: {
      id = R.id.center_crop_rb;
      MaterialButton centerCropRb = rootView.findViewById(id);
      if (centerCropRb == null) {
        break missingId;
      }

      id = R.id.center_inside_rb;
      MaterialButton centerInsideRb = rootView.findViewById(id);
      if (centerInsideRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      Chip featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.fit_xy_rb;
      MaterialButton fitXyRb = rootView.findViewById(id);
      if (fitXyRb == null) {
        break missingId;
      }

      id = R.id.scale_type_toggle_group;
      MaterialButtonToggleGroup scaleTypeToggleGroup = rootView.findViewById(id);
      if (scaleTypeToggleGroup == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view message.
      return new AppwidgetPictureViewFeatureImgScaleBinding((LinearLayout) rootView, centerCropRb,
          centerInsideRb, featureTitleTv, fitXyRb, scaleTypeToggleGroup);
    }
    // getResourceName formats the ID as its full resource name, which is concatenated into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
