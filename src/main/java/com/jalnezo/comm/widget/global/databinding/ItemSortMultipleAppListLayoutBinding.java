/*
 * Binds one entry of a sortable app list, a FrameLayout root holding an app icon. bind does a
 * single lookup, for the icon, and takes parentLayout as the root cast to FrameLayout. A missing
 * icon raises a NullPointerException carrying the id's resource name.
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

public final class ItemSortMultipleAppListLayoutBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final FrameLayout parentLayout;

  private ItemSortMultipleAppListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appIconImg, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortMultipleAppListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortMultipleAppListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated item is added to parent at once, so passing true with
    // a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_sort_multiple_app_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortMultipleAppListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in "id".
    int id;
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = rootView.findViewById(id);
      if (appIconImg == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it, so parentLayout and getRoot always return
      // the same view.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new ItemSortMultipleAppListLayoutBinding((FrameLayout) rootView, appIconImg,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
