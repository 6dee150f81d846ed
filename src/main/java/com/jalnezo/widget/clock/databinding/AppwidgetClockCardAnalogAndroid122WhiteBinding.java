/*
 * Collects the analog clock, clock frame, background image and root of the
 * appwidget_clock_card_analog_android12_2_white layout into one holder. Both inflate overloads
 * inflate that layout and pass the root to bind. bind searches the root and its descendants for
 * each required id and throws on the first miss. On success it constructs the holder from the
 * found views.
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

public final class AppwidgetClockCardAnalogAndroid122WhiteBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final ImageView bgImg;

  public final RelativeLayout parentLayout;

  private AppwidgetClockCardAnalogAndroid122WhiteBinding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout, ImageView bgImg,
      RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
  }

  public static AppwidgetClockCardAnalogAndroid122WhiteBinding bind(View view) {
    int id;
    // Setting id before each search means a break always exits with the id of the view not found.
    // For example, a missing analog_clock_layout is reported even though analog_clock was found.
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

      // The root becomes both parentLayout and rootView. The cast throws ClassCastException if the
      // root is some type other than RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) view;

      return new AppwidgetClockCardAnalogAndroid122WhiteBinding((RelativeLayout) view, analogClock,
          analogClockLayout, bgImg, parentLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AppwidgetClockCardAnalogAndroid122WhiteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid122WhiteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent-derived layout params without adding
    // it. Adding is done by the next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_white, parent, false);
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
