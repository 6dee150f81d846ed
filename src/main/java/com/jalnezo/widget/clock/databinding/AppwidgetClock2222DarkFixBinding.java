/*
 * Binds the appwidget_clock_2222_dark_fix layout, where the analog clock is a FixAnalogClock,
 * along with its frame, a background image and the root. inflate builds the layout without
 * attaching it and passes the root to bind. bind checks the three ids in order and fails with the
 * first missing view's resource name.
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

public final class AppwidgetClock2222DarkFixBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final FixAnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final ImageView bgImg;

  /**
   * This field is the root cast to RelativeLayout, not a child found by id.
   */
  public final RelativeLayout parentLayout;

  private AppwidgetClock2222DarkFixBinding(RelativeLayout rootView,
      FixAnalogClock analogClock, FrameLayout analogClockLayout,
      ImageView bgImg, RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClock2222DarkFixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClock2222DarkFixBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_2222_dark_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClock2222DarkFixBinding bind(View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports exactly the view that was absent.
    missingId: {
      id = R.id.analog_clock;
      FixAnalogClock analogClock = rootView.findViewById(id);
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

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetClock2222DarkFixBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgImg, parentLayout);
    }
    // getResourceName gives the full package:type/name of that id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
