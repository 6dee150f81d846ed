/*
 * Holds typed references into the appwidget_picture_new_image layout. A caller gets an instance
 * from inflate, which builds the tree from the resource, or from bind on an existing tree. bind
 * requires click_layout, img_view and random_click_layout under a FrameLayout root, and the root
 * itself doubles as parentLayout and as the value of getRoot().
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

public final class AppwidgetPictureNewImageBinding implements BindingHolder {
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

  private AppwidgetPictureNewImageBinding(@NonNull FrameLayout rootView,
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
  public static AppwidgetPictureNewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureNewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The tree is added by hand afterwards, at
    // the end of parent's children, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.appwidget_picture_new_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPictureNewImageBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below, with id naming the lookup that found
    // nothing. Lookups run in a fixed order, so with both img_view and random_click_layout absent
    // only img_view is reported.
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

      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.random_click_layout;
      FrameLayout randomClickLayout = rootView.findViewById(id);
      if (randomClickLayout == null) {
        break missingId;
      }

      return new AppwidgetPictureNewImageBinding((FrameLayout) rootView, clickLayout, imgView,
          parentLayout, randomClickLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
