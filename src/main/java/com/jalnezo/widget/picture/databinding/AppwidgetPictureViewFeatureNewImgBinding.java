/*
 * Gives code handles to the two chips of the new-picture layout, choose_dir and choose_pic.
 * inflate builds the layout, adds it only when attachToParent is true, and hands the root to bind.
 * bind requires both chips and throws, naming the first id it cannot find.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.chip.Chip;

import unnamed.BindingHolder;

/**
 * Binding for appwidget_picture_view_feature_new_img: pick one picture or a folder.
 */
public final class AppwidgetPictureViewFeatureNewImgBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final Chip chooseDir;

  public final Chip choosePic;

  private AppwidgetPictureViewFeatureNewImgBinding(LinearLayout rootView, Chip chooseDir,
      Chip choosePic) {
    this.rootView = rootView;
    this.chooseDir = chooseDir;
    this.choosePic = choosePic;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetPictureViewFeatureNewImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetPictureViewFeatureNewImgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_new_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetPictureViewFeatureNewImgBinding bind(View rootView) {
    int id;
    missingId: {
      // choose_dir is looked up first, so a layout missing both chips reports choose_dir.
      id = R.id.choose_dir;
      Chip chooseDir = rootView.findViewById(id);
      if (chooseDir == null) {
        break missingId;
      }

      id = R.id.choose_pic;
      Chip choosePic = rootView.findViewById(id);
      if (choosePic == null) {
        break missingId;
      }

      // Both chips were found by this point; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new AppwidgetPictureViewFeatureNewImgBinding((LinearLayout) rootView, chooseDir,
          choosePic);
    }
    // Reached only through a break, with id holding the chip id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
