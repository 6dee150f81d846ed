/*
 * Wraps the view tree of layout appwidget_quick_start_grid in an object with typed, non-null
 * fields for its background image, its content frame and its root frame. Both inflate overloads
 * build the tree and pass it to bind, which looks up each required child by id and throws if one
 * is absent; bind also accepts a tree inflated elsewhere.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetQuickStartGridBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetQuickStartGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImg,
      @NonNull FrameLayout content, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.content = content;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching happens below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_quick_start_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartGridBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out names the first missing view, e.g. content when
    // bg_img exists but content does not.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // parentLayout is the root itself, the same object getRoot returns.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetQuickStartGridBinding((FrameLayout) rootView, bgImg, content,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
