/*
 * Holds the views of one app row in a multi-select app list: a check box, an icon and a name under
 * a LinearLayout root. inflate reads item_multiple_app_list_layout without attaching it and adds
 * the root to the parent when asked. It then passes the root to bind, which looks each view up in
 * turn and builds the holder only when all three are found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds item_multiple_app_list_layout.
 */
public final class ItemMultipleAppListLayoutBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox appCb;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final TextView appNameTv;

  private ItemMultipleAppListLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox appCb, @NonNull ImageView appIconImg, @NonNull TextView appNameTv) {
    this.rootView = rootView;
    this.appCb = appCb;
    this.appIconImg = appIconImg;
    this.appNameTv = appNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleAppListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleAppListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the row root; attaching is done by hand
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multiple_app_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleAppListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of the labelled block
    // leaves the id of the first missing view for the error message. For example, with the icon
    // absent the check box passes and id is app_icon_img when the exception is built.
    missingId: {
      id = R.id.app_cb;
      CheckBox appCb = rootView.findViewById(id);
      if (appCb == null) {
        break missingId;
      }

      id = R.id.app_icon_img;
      ImageView appIconImg = rootView.findViewById(id);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = rootView.findViewById(id);
      if (appNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ItemMultipleAppListLayoutBinding((LinearLayout) rootView, appCb, appIconImg, appNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
