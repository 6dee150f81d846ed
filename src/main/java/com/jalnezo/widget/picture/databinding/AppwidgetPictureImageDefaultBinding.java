/*
 * Wraps the appwidget_picture_image_default layout in a typed holder. inflate creates the view
 * tree, and bind looks up each required child by ID and returns an instance whose public fields
 * point at those views. The root must be a RelativeLayout. It is returned by getRoot() and also
 * exposed as parentLayout, so those two references are the same object.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetPictureImageDefaultBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView choosePic;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final RelativeLayout parentLayout;

  private AppwidgetPictureImageDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull TextView choosePic, @NonNull ImageView iconImg,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.choosePic = choosePic;
    this.iconImg = iconImg;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureImageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureImageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_picture_image_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPictureImageDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID of the
    // first view not found. For example, if bg_img is present but choose_pic is absent, the
    // message names choose_pic and icon_img is never searched.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.choose_pic;
      TextView choosePic = rootView.findViewById(id);
      if (choosePic == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetPictureImageDefaultBinding((RelativeLayout) rootView, bgImg, choosePic,
          iconImg, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
