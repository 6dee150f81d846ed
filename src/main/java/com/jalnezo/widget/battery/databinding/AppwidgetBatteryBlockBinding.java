/*
 * Wraps the views of the appwidget_battery_block layout in one object of typed, non-null
 * references. Callers get one either from inflate, which inflates the layout and passes the root
 * to bind, or by calling bind on a view they already hold. bind finds five required children by id
 * and throws on the first one that is absent. The root must be a RelativeLayout, and it is stored
 * twice: as rootView for getRoot and as parentLayout.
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

/** View binding for the {@code appwidget_battery_block} layout. */
public final class AppwidgetBatteryBlockBinding implements BindingHolder {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView batteryInfoTv;

  @NonNull public final TextView batteryNumTv;

  @NonNull public final TextView batteryTailTv;

  @NonNull public final TextView batteryTv;

  @NonNull public final ImageView bgImg;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child
   * view.
   */
  @NonNull public final RelativeLayout parentLayout;

  private AppwidgetBatteryBlockBinding(@NonNull RelativeLayout rootView,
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
  public static AppwidgetBatteryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetBatteryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching happens through addView below, so parent must be non-null whenever attachToParent
    // is true or that call fails.
    View root = inflater.inflate(R.layout.appwidget_battery_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetBatteryBlockBinding bind(@NonNull View rootView) {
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

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException, and that happens
      // only after all five lookups have succeeded.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetBatteryBlockBinding((RelativeLayout) rootView, batteryInfoTv,
          batteryNumTv, batteryTailTv, batteryTv, bgImg, parentLayout);
    }
    // getResourceName turns the integer id into its full resource name so the message names the
    // view; if battery_tail_tv is absent, for example, the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
