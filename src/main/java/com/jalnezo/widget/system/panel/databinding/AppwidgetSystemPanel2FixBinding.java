/*
 * Holds references to the views of the appwidget_system_panel_2_fix layout: battery and storage
 * progress bars with their texts, hour and minute clocks, a manufacturer label and the tile
 * backgrounds. Unlike bindings that validate, it looks up every view once in the constructor and
 * keeps whatever findViewById returns. There is no bind method, so inflate is the only way to get
 * an instance. The inflated root must be a FrameLayout.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.FixTextClock;

import unnamed.BindingHolder;
import unnamed.TintImageView;

/**
 * View binding for R.layout.appwidget_system_panel_2_fix (the home-list preview of
 * appwidget_system_panel_2: clocks are FixTextClock, tile backgrounds TintImageView).
 */
public final class AppwidgetSystemPanel2FixBinding implements BindingHolder {
  private final FrameLayout rootView;

  public final TintImageView batteryBgImg;

  public final ImageView batteryChargeImg;

  public final TextView batteryDescribeTv;

  public final TextView batteryNumTv;

  public final ProgressBar batteryProgress;

  public final ImageView bgImg;

  public final FixTextClock hourTv;

  public final TintImageView mfrBgImg;

  public final TextView mfrTv;

  public final FixTextClock minuteTv;

  public final TintImageView storageBgImg;

  public final TextView storageDescribeTv;

  public final TextView storageNumTv;

  public final ProgressBar storageProgress;

  public final TintImageView timeBgImg;

  /**
   * No lookup here is checked for null. If the layout lacks an id, the matching public field is
   * simply null, and nothing is thrown. Code that reads these fields has to allow for a null
   * field.
   */
  private AppwidgetSystemPanel2FixBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.batteryBgImg = rootView.findViewById(R.id.battery_bg_img);
    this.batteryChargeImg = rootView.findViewById(R.id.battery_charge_img);
    this.batteryDescribeTv = rootView.findViewById(R.id.battery_describe_tv);
    this.batteryNumTv = rootView.findViewById(R.id.battery_num_tv);
    this.batteryProgress = rootView.findViewById(R.id.battery_progress);
    this.bgImg = rootView.findViewById(R.id.bg_img);
    this.hourTv = rootView.findViewById(R.id.hour_tv);
    this.mfrBgImg = rootView.findViewById(R.id.mfr_bg_img);
    this.mfrTv = rootView.findViewById(R.id.mfr_tv);
    this.minuteTv = rootView.findViewById(R.id.minute_tv);
    this.storageBgImg = rootView.findViewById(R.id.storage_bg_img);
    this.storageDescribeTv = rootView.findViewById(R.id.storage_describe_tv);
    this.storageNumTv = rootView.findViewById(R.id.storage_num_tv);
    this.storageProgress = rootView.findViewById(R.id.storage_progress);
    this.timeBgImg = rootView.findViewById(R.id.time_bg_img);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSystemPanel2FixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetSystemPanel2FixBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned; when requested, it is then
    // added to the parent with addView.
    View root = inflater.inflate(R.layout.appwidget_system_panel_2_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast straight to FrameLayout here; a different root type fails with
    // ClassCastException.
    return new AppwidgetSystemPanel2FixBinding((FrameLayout) root);
  }
}
