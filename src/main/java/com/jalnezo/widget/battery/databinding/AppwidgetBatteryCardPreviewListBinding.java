/*
 * Binds the views of the appwidget_battery_card_preview_list layout to public fields. It matches
 * the card binding except that it looks up no bg_img or bolt_img, so a layout without those views
 * still binds. inflate builds the layout and passes its root to bind, and bind can also be called
 * directly. bind checks six child ids in order and throws on the first missing one. The root is
 * cast to RelativeLayout and kept as both rootView and parentLayout.
 */
package com.jalnezo.widget.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/** View binding for the {@code appwidget_battery_card_preview_list} layout. */
public final class AppwidgetBatteryCardPreviewListBinding implements BindingHolder {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView batteryInfoTv;

  @NonNull public final TextView batteryNumTv;

  @NonNull public final TextView batteryTailTv;

  @NonNull public final TextView batteryTv;

  @NonNull public final ImageView ivPercent;

  /**
   * Is the root view itself, the same object that getRoot returns.
   */
  @NonNull public final RelativeLayout parentLayout;

  @NonNull public final LinearLayout wrap;

  private AppwidgetBatteryCardPreviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batteryInfoTv, @NonNull TextView batteryNumTv,
      @NonNull TextView batteryTailTv, @NonNull TextView batteryTv, @NonNull ImageView ivPercent,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.batteryInfoTv = batteryInfoTv;
    this.batteryNumTv = batteryNumTv;
    this.batteryTailTv = batteryTailTv;
    this.batteryTv = batteryTv;
    this.ivPercent = ivPercent;
    this.parentLayout = parentLayout;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetBatteryCardPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned without a parent or
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetBatteryCardPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params. A true
    // attachToParent then relies on addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_battery_card_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetBatteryCardPreviewListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.battery_info_tv;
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

      // Only iv_percent is required among the ImageViews here, so the layout may omit any other
      // image views without failing the bind.
      id = R.id.iv_percent;
      ImageView ivPercent = rootView.findViewById(id);
      if (ivPercent == null) {
        break missingId;
      }

      // The root is cast before wrap is checked, so a root of the wrong type throws
      // ClassCastException ahead of any report about wrap.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wrap;
      LinearLayout wrap = rootView.findViewById(id);
      if (wrap == null) {
        break missingId;
      }

      return new AppwidgetBatteryCardPreviewListBinding((RelativeLayout) rootView, batteryInfoTv,
          batteryNumTv, batteryTailTv, batteryTv, ivPercent, parentLayout, wrap);
    }
    // Turns the id of the first absent view into its resource name and throws it as a
    // NullPointerException message. Views later in the lookup order are not checked once one is
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
