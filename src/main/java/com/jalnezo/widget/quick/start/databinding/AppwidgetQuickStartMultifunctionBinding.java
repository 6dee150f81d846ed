/*
 * Binds layout appwidget_quick_start_multifunction to an object holding typed, non-null
 * references: a background image, the root FrameLayout, and four groups of the same shape, each
 * with a background image, a LinearLayout, an icon image and a title TextView, for the bluetooth,
 * brightness, net and wifi ids. The inflate overloads build the tree and pass it to bind; bind
 * checks all seventeen child lookups one by one and only then calls the private constructor, so a
 * holder never exists with a missing view.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetQuickStartMultifunctionBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bluetoothBgImg;

  @NonNull
  public final LinearLayout bluetoothClickLayout;

  @NonNull
  public final ImageView bluetoothIconImg;

  @NonNull
  public final TextView bluetoothTitleTv;

  @NonNull
  public final ImageView brightnessBgImg;

  @NonNull
  public final LinearLayout brightnessClickLayout;

  @NonNull
  public final ImageView brightnessIconImg;

  @NonNull
  public final TextView brightnessTitleTv;

  @NonNull
  public final ImageView netBgImg;

  @NonNull
  public final LinearLayout netClickLayout;

  @NonNull
  public final ImageView netIconImg;

  @NonNull
  public final TextView netTitleTv;

  /**
   * Holds the same object as rootView; both come from the root of the tree.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ImageView wifiBgImg;

  @NonNull
  public final LinearLayout wifiClickLayout;

  @NonNull
  public final ImageView wifiIconImg;

  @NonNull
  public final TextView wifiTitleTv;

  /**
   * Private, so bind is the only way in; arguments follow the alphabetical order of the fields,
   * and swapping two of the same type, such as two ImageViews, would compile but bind the wrong
   * views.
   */
  private AppwidgetQuickStartMultifunctionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView bluetoothBgImg,
      @NonNull LinearLayout bluetoothClickLayout, @NonNull ImageView bluetoothIconImg,
      @NonNull TextView bluetoothTitleTv, @NonNull ImageView brightnessBgImg,
      @NonNull LinearLayout brightnessClickLayout, @NonNull ImageView brightnessIconImg,
      @NonNull TextView brightnessTitleTv, @NonNull ImageView netBgImg,
      @NonNull LinearLayout netClickLayout, @NonNull ImageView netIconImg,
      @NonNull TextView netTitleTv, @NonNull FrameLayout parentLayout,
      @NonNull ImageView wifiBgImg, @NonNull LinearLayout wifiClickLayout,
      @NonNull ImageView wifiIconImg, @NonNull TextView wifiTitleTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bluetoothBgImg = bluetoothBgImg;
    this.bluetoothClickLayout = bluetoothClickLayout;
    this.bluetoothIconImg = bluetoothIconImg;
    this.bluetoothTitleTv = bluetoothTitleTv;
    this.brightnessBgImg = brightnessBgImg;
    this.brightnessClickLayout = brightnessClickLayout;
    this.brightnessIconImg = brightnessIconImg;
    this.brightnessTitleTv = brightnessTitleTv;
    this.netBgImg = netBgImg;
    this.netClickLayout = netClickLayout;
    this.netIconImg = netIconImg;
    this.netTitleTv = netTitleTv;
    this.parentLayout = parentLayout;
    this.wifiBgImg = wifiBgImg;
    this.wifiClickLayout = wifiClickLayout;
    this.wifiIconImg = wifiIconImg;
    this.wifiTitleTv = wifiTitleTv;
  }

  /**
   * Returns the root FrameLayout, identical to parentLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartMultifunctionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartMultifunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes the returned view the root itself; the flag is honored
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_quick_start_multifunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartMultifunctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of their ids, and id is updated before each one so a break
    // leaves it on the failing lookup; e.g. with every bluetooth view present but
    // brightness_click_layout missing, the exception names brightness_click_layout and the net and
    // wifi lookups never run.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bluetooth_bg_img;
      ImageView bluetoothBgImg = rootView.findViewById(id);
      if (bluetoothBgImg == null) {
        break missingId;
      }

      id = R.id.bluetooth_click_layout;
      LinearLayout bluetoothClickLayout = rootView.findViewById(id);
      if (bluetoothClickLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_icon_img;
      ImageView bluetoothIconImg = rootView.findViewById(id);
      if (bluetoothIconImg == null) {
        break missingId;
      }

      id = R.id.bluetooth_title_tv;
      TextView bluetoothTitleTv = rootView.findViewById(id);
      if (bluetoothTitleTv == null) {
        break missingId;
      }

      id = R.id.brightness_bg_img;
      ImageView brightnessBgImg = rootView.findViewById(id);
      if (brightnessBgImg == null) {
        break missingId;
      }

      id = R.id.brightness_click_layout;
      LinearLayout brightnessClickLayout = rootView.findViewById(id);
      if (brightnessClickLayout == null) {
        break missingId;
      }

      id = R.id.brightness_icon_img;
      ImageView brightnessIconImg = rootView.findViewById(id);
      if (brightnessIconImg == null) {
        break missingId;
      }

      id = R.id.brightness_title_tv;
      TextView brightnessTitleTv = rootView.findViewById(id);
      if (brightnessTitleTv == null) {
        break missingId;
      }

      id = R.id.net_bg_img;
      ImageView netBgImg = rootView.findViewById(id);
      if (netBgImg == null) {
        break missingId;
      }

      id = R.id.net_click_layout;
      LinearLayout netClickLayout = rootView.findViewById(id);
      if (netClickLayout == null) {
        break missingId;
      }

      id = R.id.net_icon_img;
      ImageView netIconImg = rootView.findViewById(id);
      if (netIconImg == null) {
        break missingId;
      }

      id = R.id.net_title_tv;
      TextView netTitleTv = rootView.findViewById(id);
      if (netTitleTv == null) {
        break missingId;
      }

      // The cast sits in the slot parent_layout would take alphabetically; a root that is not a
      // FrameLayout throws ClassCastException here, after the net checks, so missing bg,
      // bluetooth, brightness or net views are reported first but missing wifi views are not.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.wifi_bg_img;
      ImageView wifiBgImg = rootView.findViewById(id);
      if (wifiBgImg == null) {
        break missingId;
      }

      id = R.id.wifi_click_layout;
      LinearLayout wifiClickLayout = rootView.findViewById(id);
      if (wifiClickLayout == null) {
        break missingId;
      }

      id = R.id.wifi_icon_img;
      ImageView wifiIconImg = rootView.findViewById(id);
      if (wifiIconImg == null) {
        break missingId;
      }

      id = R.id.wifi_title_tv;
      TextView wifiTitleTv = rootView.findViewById(id);
      if (wifiTitleTv == null) {
        break missingId;
      }

      return new AppwidgetQuickStartMultifunctionBinding((FrameLayout) rootView, bgImg,
          bluetoothBgImg, bluetoothClickLayout, bluetoothIconImg, bluetoothTitleTv,
          brightnessBgImg, brightnessClickLayout, brightnessIconImg, brightnessTitleTv, netBgImg,
          netClickLayout, netIconImg, netTitleTv, parentLayout, wifiBgImg, wifiClickLayout,
          wifiIconImg, wifiTitleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the view's XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
