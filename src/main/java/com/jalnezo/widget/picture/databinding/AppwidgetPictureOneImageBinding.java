/*
 * Binds the appwidget_picture_one_image layout, which needs only click_layout and img_view under a
 * FrameLayout root. inflate creates the tree and passes it to bind, which fills the public fields;
 * parentLayout and getRoot() both return the root view.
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

public final class AppwidgetPictureOneImageBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetPictureOneImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickLayout, @NonNull ImageView imgView,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.imgView = imgView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureOneImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureOneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the view is added with
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_picture_one_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPictureOneImageBinding bind(@NonNull View rootView) {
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

      // No lookup is made for parentLayout: the root view is cast and reused. A root that is not a
      // FrameLayout therefore fails here with ClassCastException rather than with the missing-view
      // message.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetPictureOneImageBinding((FrameLayout) rootView, clickLayout, imgView,
          parentLayout);
    }
    // Only reached by a break, with id holding the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
