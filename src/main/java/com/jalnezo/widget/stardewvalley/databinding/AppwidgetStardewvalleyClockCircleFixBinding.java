/*
 * Holds typed references to the views of the appwidget_stardewvalley_clock_circle_fix layout.
 * inflate builds the view tree and passes it to bind, which looks up each required child by id and
 * fails on the first one that is absent. The root view must be a RelativeLayout, because bind
 * casts it to that type twice: once as rootView and once as parentLayout.
 */
package com.jalnezo.widget.stardewvalley.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.FixAnalogClock;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_stardewvalley_clock_circle_fix.
 */
public final class AppwidgetStardewvalleyClockCircleFixBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final FixAnalogClock analogClock;

  public final RelativeLayout analogClockLayout;

  public final ImageView bgImg;

  public final ImageView junimo;

  /**
   * parentLayout is not found by id. It is the root view itself, so it and getRoot() return the
   * same object.
   */
  public final RelativeLayout parentLayout;

  public final ImageView shape;

  private AppwidgetStardewvalleyClockCircleFixBinding(RelativeLayout rootView, FixAnalogClock analogClock, RelativeLayout analogClockLayout, ImageView bgImg, ImageView junimo, RelativeLayout parentLayout, ImageView shape) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.junimo = junimo;
    this.parentLayout = parentLayout;
    this.shape = shape;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetStardewvalleyClockCircleFixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetStardewvalleyClockCircleFixBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the layout root rather
    // than the parent. When attachToParent is true, the root is added with addView instead, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_stardewvalley_clock_circle_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetStardewvalleyClockCircleFixBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to one shared error path. Because id
    // holds the last id tried, the exception names the exact view that was absent. For example, if
    // bg_img is missing, analog_clock and analog_clock_layout are found first, id is R.id.bg_img
    // at the break, and the message ends with that resource's name.
    missingId: {
      id = R.id.analog_clock;
      FixAnalogClock analogClock = rootView.findViewById(id);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      RelativeLayout analogClockLayout = rootView.findViewById(id);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.junimo;
      ImageView junimo = rootView.findViewById(id);
      if (junimo == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      return new AppwidgetStardewvalleyClockCircleFixBinding((RelativeLayout) rootView, analogClock, analogClockLayout, bgImg, junimo, parentLayout, shape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
