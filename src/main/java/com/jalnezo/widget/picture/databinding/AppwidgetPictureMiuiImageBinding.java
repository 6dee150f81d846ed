/*
 * Binds the appwidget_picture_miui_image layout. inflate creates the tree from the layout
 * resource, and bind resolves click_layout, img_view and random_click_layout under the root and
 * stores them in public final fields. The root must be a FrameLayout; it is returned by getRoot()
 * and also exposed as parentLayout, so both refer to the same view.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetPictureMiuiImageBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final FrameLayout randomClickLayout;

  private AppwidgetPictureMiuiImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickLayout, @NonNull ImageView imgView,
      @NonNull FrameLayout parentLayout, @NonNull FrameLayout randomClickLayout) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.imgView = imgView;
    this.parentLayout = parentLayout;
    this.randomClickLayout = randomClickLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureMiuiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureMiuiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, and this method calls addView itself when asked, so
    // a null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.appwidget_picture_miui_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPictureMiuiImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_layout;
      FrameLayout clickLayout = rootView.findViewById(id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after click_layout and img_view were found. random_click_layout is
      // checked last, and if it is missing its ID is left in id for the message below.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.random_click_layout;
      FrameLayout randomClickLayout = rootView.findViewById(id);
      if (randomClickLayout == null) {
        break missingId;
      }

      return new AppwidgetPictureMiuiImageBinding((FrameLayout) rootView, clickLayout, imgView,
          parentLayout, randomClickLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
