/*
 * Gives typed references to the views of the appwidget_app_box_3_col layout: its grid, background
 * image, empty-state frame and root. Both inflate overloads end in bind. bind finds each child by
 * id and is the only caller of the private constructor, so every instance holds non-null views.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetAppBox3ColBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView appBoxGridView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout emptyLayout;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private AppwidgetAppBox3ColBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView appBoxGridView, @NonNull ImageView bgImg,
      @NonNull FrameLayout emptyLayout, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.appBoxGridView = appBoxGridView;
    this.bgImg = bgImg;
    this.emptyLayout = emptyLayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBox3ColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBox3ColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters, and the view is then added
    // by hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_3_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBox3ColBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still set. For example, if app_box_grid_view is
    // absent, id is R.id.app_box_grid_view and the later views are never checked.
    missingId: {
      id = R.id.app_box_grid_view;
      GridView appBoxGridView = rootView.findViewById(id);
      if (appBoxGridView == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all three
      // children were found.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetAppBox3ColBinding((RelativeLayout) rootView, appBoxGridView, bgImg,
          emptyLayout, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
