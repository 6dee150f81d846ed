/*
 * Binds the views of the appwidget_battery_card layout, which adds two ImageViews and a
 * LinearLayout to the battery text views and bg_img. inflate inflates the layout and passes the
 * root to bind, and bind may also be called directly on an existing root. bind looks up eight
 * child ids in a fixed order and throws on the first that is absent. The root must be a
 * RelativeLayout, which is kept both as rootView for getRoot and as parentLayout.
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

/** View binding for the {@code appwidget_battery_card} layout. */
public final class AppwidgetBatteryCardBinding implements BindingHolder {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView batteryInfoTv;

  @NonNull public final TextView batteryNumTv;

  @NonNull public final TextView batteryTailTv;

  @NonNull public final TextView batteryTv;

  @NonNull public final ImageView bgImg;

  @NonNull public final ImageView boltImg;

  @NonNull public final ImageView ivPercent;

  /**
   * Refers to the root view itself, not to a child, so it is the same object getRoot returns.
   */
  @NonNull public final RelativeLayout parentLayout;

  @NonNull public final LinearLayout wrap;

  private AppwidgetBatteryCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batteryInfoTv, @NonNull TextView batteryNumTv,
      @NonNull TextView batteryTailTv, @NonNull TextView batteryTv, @NonNull ImageView bgImg,
      @NonNull ImageView boltImg, @NonNull ImageView ivPercent,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.batteryInfoTv = batteryInfoTv;
    this.batteryNumTv = batteryNumTv;
    this.batteryTailTv = batteryTailTv;
    this.batteryTv = batteryTv;
    this.bgImg = bgImg;
    this.boltImg = boltImg;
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
  public static AppwidgetBatteryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetBatteryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only shapes the layout params. Attaching is
    // left to addView below, so a null parent combined with attachToParent true fails at that
    // call.
    View root = inflater.inflate(R.layout.appwidget_battery_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetBatteryCardBinding bind(@NonNull View rootView) {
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

      // The lookups run in this order, so when several views are absent, only the first one in the
      // sequence is reported.
      id = R.id.bolt_img;
      ImageView boltImg = rootView.findViewById(id);
      if (boltImg == null) {
        break missingId;
      }

      id = R.id.iv_percent;
      ImageView ivPercent = rootView.findViewById(id);
      if (ivPercent == null) {
        break missingId;
      }

      // This cast runs before wrap is looked up. A root that is not a RelativeLayout therefore
      // throws ClassCastException even if wrap is also missing, and the missing-view message is
      // never reached.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wrap;
      LinearLayout wrap = rootView.findViewById(id);
      if (wrap == null) {
        break missingId;
      }

      return new AppwidgetBatteryCardBinding((RelativeLayout) rootView, batteryInfoTv,
          batteryNumTv, batteryTailTv, batteryTv, bgImg, boltImg, ivPercent, parentLayout, wrap);
    }
    // The id stored before the failing lookup is converted to its full resource name. If wrap is
    // missing, for example, id holds R.id.wrap and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
