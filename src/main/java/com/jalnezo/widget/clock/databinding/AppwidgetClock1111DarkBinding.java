/*
 * Binds the views of the appwidget_clock_1111_dark layout to typed, final fields. inflate builds
 * the layout without attaching it and passes the root to bind. bind looks each required view up by
 * id and fails with the missing view's resource name, or else builds the binding; getRoot then
 * returns that same root.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetClock1111DarkBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final ImageView bgImg;

  public final TextClock hour;

  public final TextClock hourNext;

  public final TextClock minute;

  public final TextClock minuteNext;

  /**
   * This field is the root itself, not a child found by id. bind casts rootView, so a root that is
   * not a RelativeLayout throws ClassCastException.
   */
  public final RelativeLayout parentLayout;

  public final LinearLayout split;

  private AppwidgetClock1111DarkBinding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout,
      ImageView bgImg, TextClock hour, TextClock hourNext,
      TextClock minute, TextClock minuteNext,
      RelativeLayout parentLayout, LinearLayout split) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.hour = hour;
    this.hourNext = hourNext;
    this.minute = minute;
    this.minuteNext = minuteNext;
    this.parentLayout = parentLayout;
    this.split = split;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClock1111DarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClock1111DarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params; the root is
    // then added by hand. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_1111_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClock1111DarkBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view, which the code
    // after the block reports. A complete layout returns from inside the block.
    missingId: {
      id = R.id.analog_clock;
      AnalogClock analogClock = rootView.findViewById(id);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      FrameLayout analogClockLayout = rootView.findViewById(id);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.hour;
      TextClock hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_next;
      TextClock hourNext = rootView.findViewById(id);
      if (hourNext == null) {
        break missingId;
      }

      id = R.id.minute;
      TextClock minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.minute_next;
      TextClock minuteNext = rootView.findViewById(id);
      if (minuteNext == null) {
        break missingId;
      }

      // The root is not looked up; it serves as parentLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.split;
      LinearLayout split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      return new AppwidgetClock1111DarkBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgImg, hour, hourNext, minute, minuteNext, parentLayout, split);
    }
    // getResourceName turns the int id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
