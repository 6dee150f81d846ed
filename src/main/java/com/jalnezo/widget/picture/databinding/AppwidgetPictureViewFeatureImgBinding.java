/*
 * Binds the appwidget_picture_view_feature_img layout: inflate builds the tree, and bind finds the
 * two Chip children, choose_btn and feature_title_tv, under a LinearLayout root. Both must be
 * present, and the first one missing ends binding with a NullPointerException naming its resource.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.chip.Chip;

import unnamed.BindingHolder;

public final class AppwidgetPictureViewFeatureImgBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chooseBtn;

  @NonNull
  public final Chip featureTitleTv;

  private AppwidgetPictureViewFeatureImgBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chooseBtn, @NonNull Chip featureTitleTv) {
    this.rootView = rootView;
    this.chooseBtn = chooseBtn;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from it, while the
    // addView call below does any attaching.
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_btn;
      Chip chooseBtn = rootView.findViewById(id);
      if (chooseBtn == null) {
        break missingId;
      }

      // Both lookups search the whole tree from the root, so these chips may sit at any depth
      // below it.
      id = R.id.feature_title_tv;
      Chip featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both chips are found, so a root of another type
      // is reported by ClassCastException, not by the message below.
      return new AppwidgetPictureViewFeatureImgBinding((LinearLayout) rootView, chooseBtn,
          featureTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
