/*
 * Gives typed references to the views of the appwidget_app_box_preview_list layout: a grid, a
 * background image, an empty-state frame, a loading TextView and the root. Both inflate overloads
 * end in bind. bind checks four children by id before the root cast and is the only caller of the
 * private constructor.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetAppBoxPreviewListBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView appBoxGridView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final TextView loading;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private AppwidgetAppBoxPreviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView appBoxGridView, @NonNull ImageView bgImg,
      @NonNull FrameLayout emptyLayout, @NonNull TextView loading,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.appBoxGridView = appBoxGridView;
    this.bgImg = bgImg;
    this.emptyLayout = emptyLayout;
    this.loading = loading;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters, and the view is then added
    // by hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxPreviewListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Lookups run in the order grid, bg_img, empty_layout, loading, and the first absent view
    // breaks out. So if both empty_layout and loading are missing, only empty_layout is reported.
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

      id = R.id.loading;
      TextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all four
      // children were found.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetAppBoxPreviewListBinding((RelativeLayout) rootView, appBoxGridView, bgImg,
          emptyLayout, loading, parentLayout);
    }
    // Reached only through a break. The stored id is expanded to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
