/*
 * Binds the views of the appwidget_battery_block_preview_list layout to public fields so callers
 * need no id lookups of their own. inflate builds the layout and delegates to bind, and bind can
 * also be used alone on an existing root. bind checks five child ids in a fixed order and stops at
 * the first missing one with an exception that names it. The root is cast to RelativeLayout and
 * serves as both rootView and parentLayout.
 */
package com.jalnezo.widget.battery.databinding;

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

/** View binding for the {@code appwidget_battery_block_preview_list} layout. */
public final class AppwidgetBatteryBlockPreviewListBinding implements BindingHolder {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView batteryInfoTv;

  @NonNull public final TextView batteryNumTv;

  @NonNull public final TextView batteryTailTv;

  @NonNull public final TextView batteryTv;

  @NonNull public final ImageView bgImg;

  /**
   * Holds the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull public final RelativeLayout parentLayout;

  private AppwidgetBatteryBlockPreviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batteryInfoTv, @NonNull TextView batteryNumTv,
      @NonNull TextView batteryTailTv, @NonNull TextView batteryTv, @NonNull ImageView bgImg,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.batteryInfoTv = batteryInfoTv;
    this.batteryNumTv = batteryNumTv;
    this.batteryTailTv = batteryTailTv;
    this.batteryTv = batteryTv;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetBatteryBlockPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetBatteryBlockPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, and parent is used only for layout
    // params. When attachToParent is true, addView does the attaching, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_battery_block_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetBatteryBlockPreviewListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.battery_info_tv;
      // findViewById searches the root and its descendants, and it returns null when no view
      // carries the id, which sends control out of the labeled block.
      TextView batteryInfoTv = rootView.findViewById(id);
      if (batteryInfoTv == null) {
        break missingId;
      }

      id = R.id.battery_num_tv;
      TextView batteryNumTv = rootView.findViewById(id);
      if (batteryNumTv == null) {
        break missingId;
      }

      id = R.id.battery_tail_tv;
      TextView batteryTailTv = rootView.findViewById(id);
      if (batteryTailTv == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = rootView.findViewById(id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException at this cast, not the missing-view
      // exception.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetBatteryBlockPreviewListBinding((RelativeLayout) rootView, batteryInfoTv,
          batteryNumTv, batteryTailTv, batteryTv, bgImg, parentLayout);
    }
    // The numeric id left by the failed lookup is resolved to its resource name for the message.
    // The exception thrown is a NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
