/*
 * Wraps the appwidget_clock_card_analog_android12_2_green layout in a holder with typed fields for
 * its analog clock, clock frame, background image and root. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds every required child by id and stops with an
 * exception at the first one missing. A view inflated elsewhere can also go straight to bind.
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

public final class AppwidgetClockCardAnalogAndroid122GreenBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final ImageView bgImg;

  public final RelativeLayout parentLayout;

  private AppwidgetClockCardAnalogAndroid122GreenBinding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout, ImageView bgImg,
      RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
  }

  public static AppwidgetClockCardAnalogAndroid122GreenBinding bind(View view) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the view that failed. If
    // analog_clock and analog_clock_layout resolve but bg_img does not, the message names bg_img.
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

      // One root view fills both rootView and parentLayout, so a root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) view;

      return new AppwidgetClockCardAnalogAndroid122GreenBinding((RelativeLayout) view, analogClock,
          analogClockLayout, bgImg, parentLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AppwidgetClockCardAnalogAndroid122GreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid122GreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params without attaching. A null
    // parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_green, parent, false);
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
