/*
 * Gives typed, non-null references to the views of layout appwidget_quick_start_list_col_1: a
 * background image, a FrameLayout, a GridView, a Button and the root RelativeLayout. The inflate
 * overloads build the tree and hand it to bind, which finds the children by id in a fixed order
 * and creates the holder through the private constructor, so no instance exists with a field left
 * null.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetQuickStartListCol1Binding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout quickIconLayout;

  @NonNull
  public final GridView quickList;

  @NonNull
  public final Button refreshBtn;

  private AppwidgetQuickStartListCol1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull RelativeLayout parentLayout,
      @NonNull FrameLayout quickIconLayout, @NonNull GridView quickList,
      @NonNull Button refreshBtn) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
    this.quickIconLayout = quickIconLayout;
    this.quickList = quickList;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartListCol1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartListCol1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the root, not the parent, is what gets
    // bound; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_quick_start_list_col_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartListCol1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that view, so only the first missing one
    // is reported; if both quick_list and refresh_btn are absent, the message names quick_list.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      // The root itself is cast here, before the other lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even when later views are missing.
      RelativeLayout parentLayout = (RelativeLayout) rootView;
      id = R.id.quick_icon_layout;
      FrameLayout quickIconLayout = rootView.findViewById(id);
      if (quickIconLayout == null) {
        break missingId;
      }

      id = R.id.quick_list;
      GridView quickList = rootView.findViewById(id);
      if (quickList == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      Button refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      return new AppwidgetQuickStartListCol1Binding((RelativeLayout) rootView, bgImg, parentLayout,
          quickIconLayout, quickList, refreshBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
