/*
 * Gives typed access to the analog clock, clock frame, background image and root of the
 * appwidget_clock_card_analog_android12_2_pink layout. The inflate overloads inflate that layout
 * and delegate to bind. bind resolves each required child in order and throws as soon as one is
 * absent, then wraps the views in a holder that only stores references.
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

public final class AppwidgetClockCardAnalogAndroid122PinkBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final ImageView bgImg;

  public final RelativeLayout parentLayout;

  private AppwidgetClockCardAnalogAndroid122PinkBinding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout, ImageView bgImg,
      RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
  }

  public static AppwidgetClockCardAnalogAndroid122PinkBinding bind(View view) {
    int id;
    // id always carries the id of the current lookup, so the code after this block can report
    // which view was missing. For example, a layout lacking analog_clock reports analog_clock
    // without checking the rest.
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

      // rootView and parentLayout are the same object taken from this cast, which throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) view;

      return new AppwidgetClockCardAnalogAndroid122PinkBinding((RelativeLayout) view, analogClock,
          analogClockLayout, bgImg, parentLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AppwidgetClockCardAnalogAndroid122PinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid122PinkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching is left to the addView call below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_pink, parent, false);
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
