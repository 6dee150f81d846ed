/*
 * Wraps the appwidget_app_box_grid_cell_unset layout, whose root FrameLayout is the only view it
 * refers to. Both inflate overloads end in bind.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetAppBoxGridCellUnsetBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, so this field and getRoot() return one object.
   */
  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetAppBoxGridCellUnsetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxGridCellUnsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxGridCellUnsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters, and the view is then added
    // by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_grid_cell_unset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxGridCellUnsetBinding bind(@NonNull View rootView) {
    // There are no child lookups, so there is no id to report. A null root is rejected by name
    // here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout parentLayout = (FrameLayout) rootView;

    return new AppwidgetAppBoxGridCellUnsetBinding((FrameLayout) rootView, parentLayout);
  }
}
