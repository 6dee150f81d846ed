/*
 * Binds a color item cell: a FrameLayout root with background and foreground images. Inflate
 * builds the cell and calls bind, which requires both images and throws with the first missing
 * ID's resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_view_feature_item_color.
 */
public final class CommViewFeatureItemColorBinding implements BindingHolder {
  /**
   * Cast from bind's argument, so a root that is not a FrameLayout fails with ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageView bg;

  public final ImageView fg;

  private CommViewFeatureItemColorBinding(FrameLayout rootView, ImageView bg, ImageView fg) {
    this.rootView = rootView;
    this.bg = bg;
    this.fg = fg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureItemColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the cell root; attaching calls addView on parent,
   * which then must be non-null.
   */
  public static CommViewFeatureItemColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureItemColorBinding bind(View rootView) {
    int id;
    // bg is looked up before fg and id holds the current attempt, so a cell missing only fg
    // reports R.id.fg.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fg;
      ImageView fg = rootView.findViewById(id);
      if (fg == null) {
        break missingId;
      }

      return new CommViewFeatureItemColorBinding((FrameLayout) rootView, bg, fg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
