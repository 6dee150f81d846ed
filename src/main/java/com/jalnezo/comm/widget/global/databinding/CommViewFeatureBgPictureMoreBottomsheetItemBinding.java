/*
 * Gives typed access to one list cell: a FrameLayout root holding an image and a flag image.
 * Inflate builds the cell and calls bind, which needs both children and throws, naming the first
 * one missing, before a binding can exist.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_view_feature_bg_picture_more_bottomsheet_item.
 */
public final class CommViewFeatureBgPictureMoreBottomsheetItemBinding implements BindingHolder {
  /**
   * Produced by bind's cast, so the cell's root must be a FrameLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Required like img: a cell layout without vip_flag_img makes bind throw even when img is
   * present.
   */
  @NonNull
  public final ImageView vipFlagImg;

  private CommViewFeatureBgPictureMoreBottomsheetItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView vipFlagImg) {
    this.rootView = rootView;
    this.img = img;
    this.vipFlagImg = vipFlagImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the cell root is returned; when attachToParent is true the parent, though
   * annotated nullable, must be non-null because addView is called on it.
   */
  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_more_bottomsheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetItemBinding bind(@NonNull View rootView) {
    int id;
    // img is checked first, then vip_flag_img, and id keeps the one being tried, so a cell missing
    // only the flag reports vip_flag_img.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.vip_flag_img;
      ImageView vipFlagImg = rootView.findViewById(id);
      if (vipFlagImg == null) {
        break missingId;
      }

      return new CommViewFeatureBgPictureMoreBottomsheetItemBinding((FrameLayout) rootView, img, vipFlagImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
