/*
 * Binds the views of a layout rooted in a RelativeLayout, holding the bg_img and img_hand
 * ImageViews as final fields. inflate creates the tree and hands it to bind, which looks up each
 * child and throws if one is absent, so every instance holds non-null views. bind can also be
 * called on a tree inflated elsewhere.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetQuickStartWechat2x12Binding
    implements BindingHolder {
  /**
   * Same object as parentLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final RelativeLayout parentLayout;

  private AppwidgetQuickStartWechat2x12Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView imgHand,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.imgHand = imgHand;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent keeps the parent's layout params on the
    // root, while attachment is left to the check below.
    View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x1_2, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x12Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.img_hand;
      ImageView imgHand = rootView.findViewById(id);
      if (imgHand == null) {
        break missingId;
      }

      // There is no lookup for the parent layout: the root is cast and reused, and a root that is
      // not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetQuickStartWechat2x12Binding((RelativeLayout) rootView, bgImg, imgHand,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
