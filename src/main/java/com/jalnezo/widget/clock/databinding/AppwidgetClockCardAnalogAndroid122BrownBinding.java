/*
 * Holds typed references to the analog clock, clock frame, background image and root of the
 * appwidget_clock_card_analog_android12_2_brown layout. Both inflate overloads inflate that layout
 * and pass its root to bind. bind looks up each required child, throws on the first one absent and
 * otherwise builds the holder. bind can also take a view inflated elsewhere.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetClockCardAnalogAndroid122BrownBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final ImageView bgImg;

  public final RelativeLayout parentLayout;

  private AppwidgetClockCardAnalogAndroid122BrownBinding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout, ImageView bgImg,
      RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
  }

  public static AppwidgetClockCardAnalogAndroid122BrownBinding bind(View view) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if analog_clock is found but analog_clock_layout is not, the exception
    // names analog_clock_layout.
    missingId: {
      id = R.id.analog_clock;
      AnalogClock analogClock = view.findViewById(id);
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

      // The root serves as both parentLayout and rootView, so it must be a RelativeLayout or this
      // cast throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) view;

      return new AppwidgetClockCardAnalogAndroid122BrownBinding((RelativeLayout) view, analogClock,
          analogClockLayout, bgImg, parentLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AppwidgetClockCardAnalogAndroid122BrownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid122BrownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the add happens below if asked. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_brown, parent, false);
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
