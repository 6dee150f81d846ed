/*
 * Binds the views of the appwidget_stardewvalley_clock_circle layout into typed final fields. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up each required
 * child by id and either returns a fully populated holder or throws, and getRoot returns the
 * RelativeLayout that bind received.
 */
package com.jalnezo.widget.stardewvalley.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetStardewvalleyClockCircleBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final RelativeLayout analogClockLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView junimo;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  private AppwidgetStardewvalleyClockCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalogClock analogClock, @NonNull RelativeLayout analogClockLayout,
      @NonNull ImageView bgImg, @NonNull ImageView junimo, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView shape) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.junimo = junimo;
    this.parentLayout = parentLayout;
    this.shape = shape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so the caller's flag alone
    // decides attachment; the one-argument overload passes a null parent and false.
    View root = inflater.inflate(R.layout.appwidget_stardewvalley_clock_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first child that was not found, which the code after the block turns into a
    // resource name for the exception message.
    missingId: {
      id = R.id.analog_clock;
      AnalogClock analogClock = rootView.findViewById(id);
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

      // parentLayout is the root itself, not a looked-up child, so it is the same object as
      // rootView; bind throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      return new AppwidgetStardewvalleyClockCircleBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgImg, junimo, parentLayout, shape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
