/*
 * Binds the appwidget_clock_card_analog_android12_2_purple layout to a holder with typed fields
 * for its analog clock, clock frame, background image and root. The inflate overloads inflate that
 * layout and then call bind. bind checks the three required children in a fixed order and throws
 * for the first one missing. A fully found set of views is stored without further lookups.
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

public final class AppwidgetClockCardAnalogAndroid122PurpleBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final ImageView bgImg;

  public final RelativeLayout parentLayout;

  private AppwidgetClockCardAnalogAndroid122PurpleBinding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout, ImageView bgImg,
      RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
  }

  public static AppwidgetClockCardAnalogAndroid122PurpleBinding bind(View view) {
    int id;
    // Because id is overwritten right before each findViewById, a break carries out the id that
    // failed. If only bg_img is absent, the thrown message names bg_img rather than an earlier
    // view.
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

      // The same root view is used for both rootView and parentLayout. If that root is not a
      // RelativeLayout, this cast throws ClassCastException instead of the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) view;

      return new AppwidgetClockCardAnalogAndroid122PurpleBinding((RelativeLayout) view, analogClock,
          analogClockLayout, bgImg, parentLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AppwidgetClockCardAnalogAndroid122PurpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid122PurpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params, because attachToRoot is false.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_purple, parent, false);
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
