/*
 * Binds the appwidget_picture_miui_image_default layout, whose RelativeLayout root is kept both as
 * rootView and as the public background field. inflate builds the tree and hands it to bind, which
 * looks up bg_img, choose_pic and icon_img in that order and fails on the first one absent.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetPictureMiuiImageDefaultBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView choosePic;

  @NonNull
  public final ImageView iconImg;

  private AppwidgetPictureMiuiImageDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull ImageView bgImg, @NonNull TextView choosePic,
      @NonNull ImageView iconImg) {
    this.rootView = rootView;
    this.background = background;
    this.bgImg = bgImg;
    this.choosePic = choosePic;
    this.iconImg = iconImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureMiuiImageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureMiuiImageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater. The parent is still
    // passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.appwidget_picture_miui_image_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPictureMiuiImageDefaultBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before a missing child could be reported.
    RelativeLayout background = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.choose_pic;
      TextView choosePic = rootView.findViewById(id);
      if (choosePic == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      return new AppwidgetPictureMiuiImageDefaultBinding((RelativeLayout) rootView, background,
          bgImg, choosePic, iconImg);
    }
    // Reached only through a break, when id holds the ID of the first missing view;
    // getResourceName turns that ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
