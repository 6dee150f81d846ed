/*
 * Wraps the appwidget_clock_card_analog_android12_black_preview layout in a holder whose clock
 * field is typed as FixAnalogClock rather than the platform AnalogClock. The holder also keeps the
 * clock frame, background image and root. The inflate overloads inflate the layout and call bind.
 * bind finds each required child in order, throws on the first missing one and otherwise
 * constructs the holder.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.FixAnalogClock;

import unnamed.BindingHolder;

public final class AppwidgetClockCardAnalogAndroid12BlackPreviewBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final FixAnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final ImageView bgImg;

  public final RelativeLayout parentLayout;

  private AppwidgetClockCardAnalogAndroid12BlackPreviewBinding(RelativeLayout rootView,
      FixAnalogClock analogClock, FrameLayout analogClockLayout, ImageView bgImg,
      RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
  }

  public static AppwidgetClockCardAnalogAndroid12BlackPreviewBinding bind(View view) {
    int id;
    // Storing id before each search lets the code after the block report the id that failed. If
    // analog_clock_layout is absent, the message names analog_clock_layout.
    missingId: {
      id = R.id.analog_clock;
      // findViewById's generic result is cast to FixAnalogClock. A view under this id of another
      // class throws ClassCastException instead of returning null.
      FixAnalogClock analogClock = view.findViewById(id);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      FrameLayout analogClockLayout = view.findViewById(id);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = view.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      // The root is used for both parentLayout and rootView, so it must be a RelativeLayout or
      // this cast throws.
      RelativeLayout parentLayout = (RelativeLayout) view;

      return new AppwidgetClockCardAnalogAndroid12BlackPreviewBinding((RelativeLayout) view,
          analogClock, analogClockLayout, bgImg, parentLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AppwidgetClockCardAnalogAndroid12BlackPreviewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid12BlackPreviewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching waits for the addView below. That call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_black_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
