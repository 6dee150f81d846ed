/*
 * Binds a RelativeLayout-rooted layout, holding the bg_img and square ImageViews and the
 * box_qrcode and box_scan LinearLayouts as final fields. Both inflate overloads lead to bind,
 * which looks up bg_img, box_qrcode, box_scan and square in that order. It stops at the first
 * absent one with a NullPointerException naming it. bind is the only caller of the private
 * constructor, so every instance carries four non-null child views plus the root, and an
 * already-inflated tree can be passed to bind directly.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetQuickStartWechat2x2Binding
    implements BindingHolder {
  /**
   * Same object as parentLayout; getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final LinearLayout boxQrcode;

  @NonNull
  public final LinearLayout boxScan;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  private AppwidgetQuickStartWechat2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull LinearLayout boxQrcode, @NonNull LinearLayout boxScan,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.boxQrcode = boxQrcode;
    this.boxScan = boxScan;
    this.parentLayout = parentLayout;
    this.square = square;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // params to the root, while attachment is left to the step below.
    View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x2, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.box_qrcode;
      LinearLayout boxQrcode = rootView.findViewById(id);
      if (boxQrcode == null) {
        break missingId;
      }

      id = R.id.box_scan;
      LinearLayout boxScan = rootView.findViewById(id);
      if (boxScan == null) {
        break missingId;
      }

      // The root cast happens before the square lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when square is missing.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // This is the last lookup; if only square is absent, id is R.id.square when the block is
      // left and the message names that resource.
      id = R.id.square;
      ImageView square = rootView.findViewById(id);
      if (square == null) {
        break missingId;
      }

      return new AppwidgetQuickStartWechat2x2Binding((RelativeLayout) rootView, bgImg, boxQrcode,
          boxScan, parentLayout, square);
    }
    // getResourceName maps whichever id was current at the break to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
