/*
 * Holds typed references to every view of the appwidget_system_panel_2 layout so code can reach
 * them without repeated lookups. inflate loads the layout and hands its root to bind, which finds
 * each required view by id and passes them all to the private constructor; bind is also the entry
 * point for a root that is already inflated. The root must be a FrameLayout, since it is cast to
 * one both as the binding root and as parentLayout.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Instances only come from bind, so once an instance exists every field is non-null.
 */
public final class AppwidgetSystemPanel2Binding implements BindingHolder {
  /**
   * The inflated layout root, also exposed as parentLayout.
   */
  private final FrameLayout rootView;

  public final ImageView batteryBgImg;

  public final ImageView batteryChargeImg;

  public final TextView batteryDescribeTv;

  public final RelativeLayout batteryLayout;

  public final TextView batteryNumTv;

  public final ProgressBar batteryProgress;

  public final ImageView bgImg;

  public final TextClock hourTv;

  public final ImageView mfrBgImg;

  public final FrameLayout mfrLayout;

  public final TextView mfrTv;

  public final TextClock minuteTv;

  public final FrameLayout parentLayout;

  public final ImageView splitPointBottom;

  public final ImageView splitPointTop;

  public final ImageView storageBgImg;

  public final TextView storageDescribeTv;

  public final FrameLayout storageLayout;

  public final TextView storageNumTv;

  public final ProgressBar storageProgress;

  public final ImageView timeBgImg;

  public final FrameLayout timeLayout;

  /**
   * Only assigns fields; all null checks happen in bind before this runs.
   */
  private AppwidgetSystemPanel2Binding(FrameLayout rootView, ImageView batteryBgImg,
      ImageView batteryChargeImg, TextView batteryDescribeTv, RelativeLayout batteryLayout,
      TextView batteryNumTv, ProgressBar batteryProgress, ImageView bgImg, TextClock hourTv,
      ImageView mfrBgImg, FrameLayout mfrLayout, TextView mfrTv, TextClock minuteTv,
      FrameLayout parentLayout, ImageView splitPointBottom, ImageView splitPointTop,
      ImageView storageBgImg, TextView storageDescribeTv, FrameLayout storageLayout,
      TextView storageNumTv, ProgressBar storageProgress, ImageView timeBgImg,
      FrameLayout timeLayout) {
    this.rootView = rootView;
    this.batteryBgImg = batteryBgImg;
    this.batteryChargeImg = batteryChargeImg;
    this.batteryDescribeTv = batteryDescribeTv;
    this.batteryLayout = batteryLayout;
    this.batteryNumTv = batteryNumTv;
    this.batteryProgress = batteryProgress;
    this.bgImg = bgImg;
    this.hourTv = hourTv;
    this.mfrBgImg = mfrBgImg;
    this.mfrLayout = mfrLayout;
    this.mfrTv = mfrTv;
    this.minuteTv = minuteTv;
    this.parentLayout = parentLayout;
    this.splitPointBottom = splitPointBottom;
    this.splitPointTop = splitPointTop;
    this.storageBgImg = storageBgImg;
    this.storageDescribeTv = storageDescribeTv;
    this.storageLayout = storageLayout;
    this.storageNumTv = storageNumTv;
    this.storageProgress = storageProgress;
    this.timeBgImg = timeBgImg;
    this.timeLayout = timeLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; a caller that wants the view added to a
   * container uses the three-argument form.
   */
  public static AppwidgetSystemPanel2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and added by hand when attachToParent is
   * true, so bind always receives the layout's own root rather than the parent; parent must be
   * non-null in that case, or addView throws NullPointerException.
   */
  public static AppwidgetSystemPanel2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_system_panel_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in turn, recording it in id before the lookup; the first missing one
   * breaks out of the labeled block, and the code after it turns that id into its resource name
   * for the message, e.g. "Missing required view with ID: <package>:id/battery_bg_img".
   */
  public static AppwidgetSystemPanel2Binding bind(View rootView) {
    int id;
    // The labeled block lets every null check jump to a single error path instead of repeating the
    // throw.
    missingId: {
      id = R.id.battery_bg_img;
      ImageView batteryBgImg = rootView.findViewById(R.id.battery_bg_img);
      if (batteryBgImg == null) {
        break missingId;
      }

      id = R.id.battery_charge_img;
      ImageView batteryChargeImg = rootView.findViewById(R.id.battery_charge_img);
      if (batteryChargeImg == null) {
        break missingId;
      }

      id = R.id.battery_describe_tv;
      TextView batteryDescribeTv = rootView.findViewById(R.id.battery_describe_tv);
      if (batteryDescribeTv == null) {
        break missingId;
      }

      id = R.id.battery_layout;
      RelativeLayout batteryLayout = rootView.findViewById(R.id.battery_layout);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.battery_num_tv;
      TextView batteryNumTv = rootView.findViewById(R.id.battery_num_tv);
      if (batteryNumTv == null) {
        break missingId;
      }

      id = R.id.battery_progress;
      ProgressBar batteryProgress = rootView.findViewById(R.id.battery_progress);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(R.id.bg_img);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextClock hourTv = rootView.findViewById(R.id.hour_tv);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.mfr_bg_img;
      ImageView mfrBgImg = rootView.findViewById(R.id.mfr_bg_img);
      if (mfrBgImg == null) {
        break missingId;
      }

      id = R.id.mfr_layout;
      FrameLayout mfrLayout = rootView.findViewById(R.id.mfr_layout);
      if (mfrLayout == null) {
        break missingId;
      }

      id = R.id.mfr_tv;
      TextView mfrTv = rootView.findViewById(R.id.mfr_tv);
      if (mfrTv == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextClock minuteTv = rootView.findViewById(R.id.minute_tv);
      if (minuteTv == null) {
        break missingId;
      }

      // parent_layout is the root itself, so it is cast rather than looked up and needs no null
      // check; a root of any other type throws ClassCastException here.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.split_point_bottom;
      ImageView splitPointBottom = rootView.findViewById(R.id.split_point_bottom);
      if (splitPointBottom == null) {
        break missingId;
      }

      id = R.id.split_point_top;
      ImageView splitPointTop = rootView.findViewById(R.id.split_point_top);
      if (splitPointTop == null) {
        break missingId;
      }

      id = R.id.storage_bg_img;
      ImageView storageBgImg = rootView.findViewById(R.id.storage_bg_img);
      if (storageBgImg == null) {
        break missingId;
      }

      id = R.id.storage_describe_tv;
      TextView storageDescribeTv = rootView.findViewById(R.id.storage_describe_tv);
      if (storageDescribeTv == null) {
        break missingId;
      }

      id = R.id.storage_layout;
      FrameLayout storageLayout = rootView.findViewById(R.id.storage_layout);
      if (storageLayout == null) {
        break missingId;
      }

      id = R.id.storage_num_tv;
      TextView storageNumTv = rootView.findViewById(R.id.storage_num_tv);
      if (storageNumTv == null) {
        break missingId;
      }

      id = R.id.storage_progress;
      ProgressBar storageProgress = rootView.findViewById(R.id.storage_progress);
      if (storageProgress == null) {
        break missingId;
      }

      id = R.id.time_bg_img;
      ImageView timeBgImg = rootView.findViewById(R.id.time_bg_img);
      if (timeBgImg == null) {
        break missingId;
      }

      id = R.id.time_layout;
      FrameLayout timeLayout = rootView.findViewById(R.id.time_layout);
      if (timeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new AppwidgetSystemPanel2Binding((FrameLayout) rootView, batteryBgImg, batteryChargeImg,
          batteryDescribeTv, batteryLayout, batteryNumTv, batteryProgress, bgImg, hourTv, mfrBgImg,
          mfrLayout, mfrTv, minuteTv, parentLayout, splitPointBottom, splitPointTop, storageBgImg,
          storageDescribeTv, storageLayout, storageNumTv, storageProgress, timeBgImg, timeLayout);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
