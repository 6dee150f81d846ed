/*
 * Holds typed references to the views of the appwidget_stardewvalley_gold_clock_fix layout: four
 * align_* images, the clock, its LinearLayout wrapper and the shape image. inflate creates the
 * view tree and hands it to bind. bind checks each required child in a fixed order and throws a
 * NullPointerException naming the first missing id. The root must be a RelativeLayout, since bind
 * casts it both as the root and as parentLayout.
 */
package com.jalnezo.widget.stardewvalley.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.FixAnalogClock;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_stardewvalley_gold_clock_fix.
 */
public final class AppwidgetStardewvalleyGoldClockFixBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final ImageView alignBottom;

  public final ImageView alignEnd;

  public final ImageView alignStart;

  public final ImageView alignTop;

  public final FixAnalogClock analogClock;

  /**
   * In this layout the clock's wrapper is a LinearLayout. bind looks it up with that type, so the
   * layout must use a LinearLayout under analog_clock_layout.
   */
  public final LinearLayout analogClockLayout;

  /**
   * parentLayout is the root view itself and is not found by id, so it is the same object that
   * getRoot() returns.
   */
  public final RelativeLayout parentLayout;

  public final ImageView shape;

  private AppwidgetStardewvalleyGoldClockFixBinding(RelativeLayout rootView, ImageView alignBottom, ImageView alignEnd, ImageView alignStart, ImageView alignTop, FixAnalogClock analogClock, LinearLayout analogClockLayout, RelativeLayout parentLayout, ImageView shape) {
    this.rootView = rootView;
    this.alignBottom = alignBottom;
    this.alignEnd = alignEnd;
    this.alignStart = alignStart;
    this.alignTop = alignTop;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.parentLayout = parentLayout;
    this.shape = shape;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetStardewvalleyGoldClockFixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetStardewvalleyGoldClockFixBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets the parent's layout params. Attaching
    // happens separately through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_stardewvalley_gold_clock_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetStardewvalleyGoldClockFixBinding bind(View rootView) {
    int id;
    // The lookups run in a fixed order: align_bottom, align_end, align_start, align_top,
    // analog_clock, analog_clock_layout, shape. The exception names the first one that is missing
    // in that order. For example, if both align_top and shape are absent, the break happens at
    // align_top, and shape is never looked up.
    missingId: {
      id = R.id.align_bottom;
      ImageView alignBottom = rootView.findViewById(id);
      if (alignBottom == null) {
        break missingId;
      }

      id = R.id.align_end;
      ImageView alignEnd = rootView.findViewById(id);
      if (alignEnd == null) {
        break missingId;
      }

      id = R.id.align_start;
      ImageView alignStart = rootView.findViewById(id);
      if (alignStart == null) {
        break missingId;
      }

      id = R.id.align_top;
      ImageView alignTop = rootView.findViewById(id);
      if (alignTop == null) {
        break missingId;
      }

      id = R.id.analog_clock;
      FixAnalogClock analogClock = rootView.findViewById(id);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      LinearLayout analogClockLayout = rootView.findViewById(id);
      if (analogClockLayout == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      return new AppwidgetStardewvalleyGoldClockFixBinding((RelativeLayout) rootView, alignBottom, alignEnd, alignStart, alignTop, analogClock, analogClockLayout, parentLayout, shape);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
