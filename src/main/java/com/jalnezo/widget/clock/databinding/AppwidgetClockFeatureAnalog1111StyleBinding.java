/*
 * Holds typed references to the root LinearLayout and to the radio group and its hide and show
 * buttons in appwidget_clock_feature_analog_1111_style. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up each child by id and either builds the holder or throws, so a
 * returned instance always has all three references non-null.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_clock_feature_analog_1111_style.
 */
public final class AppwidgetClockFeatureAnalog1111StyleBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final RadioGroup clockStyle1111;

  public final RadioButton clockStyle1111HideRb;

  public final RadioButton clockStyle1111ShowRb;

  private AppwidgetClockFeatureAnalog1111StyleBinding(LinearLayout rootView, RadioGroup clockStyle1111, RadioButton clockStyle1111HideRb, RadioButton clockStyle1111ShowRb) {
    this.rootView = rootView;
    this.clockStyle1111 = clockStyle1111;
    this.clockStyle1111HideRb = clockStyle1111HideRb;
    this.clockStyle1111ShowRb = clockStyle1111ShowRb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockFeatureAnalog1111StyleBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockFeatureAnalog1111StyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root, and attaching
    // is left to the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_clock_feature_analog_1111_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockFeatureAnalog1111StyleBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the failing id, so
    // the error names the first missing view in lookup order.
    missingId: {
      id = R.id.clock_style_1111;
      RadioGroup clockStyle1111 = rootView.findViewById(id);
      if (clockStyle1111 == null) {
        break missingId;
      }

      id = R.id.clock_style_1111_hide_rb;
      RadioButton clockStyle1111HideRb = rootView.findViewById(id);
      if (clockStyle1111HideRb == null) {
        break missingId;
      }

      id = R.id.clock_style_1111_show_rb;
      RadioButton clockStyle1111ShowRb = rootView.findViewById(id);
      if (clockStyle1111ShowRb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type gives a ClassCastException
      // instead of the missing-view error.
      return new AppwidgetClockFeatureAnalog1111StyleBinding((LinearLayout) rootView, clockStyle1111, clockStyle1111HideRb, clockStyle1111ShowRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
