/*
 * Holds typed references to the root LinearLayout, the reset Button and the time zone TextView of
 * appwidget_clock_view_feature_time_zone. inflate creates the tree and hands it to bind, which
 * finds both children by id and throws on the first missing one, so a returned holder never has a
 * null field.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_clock_view_feature_time_zone.
 */
public final class AppwidgetClockViewFeatureTimeZoneBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final Button timeZoneResetBtn;

  public final TextView timeZoneTv;

  private AppwidgetClockViewFeatureTimeZoneBinding(LinearLayout rootView, Button timeZoneResetBtn, TextView timeZoneTv) {
    this.rootView = rootView;
    this.timeZoneResetBtn = timeZoneResetBtn;
    this.timeZoneTv = timeZoneTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockViewFeatureTimeZoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockViewFeatureTimeZoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_view_feature_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockViewFeatureTimeZoneBinding bind(View rootView) {
    int id;
    // The reset button is checked before the TextView, so that is the order in which missing views
    // are reported.
    missingId: {
      id = R.id.time_zone_reset_btn;
      Button timeZoneResetBtn = rootView.findViewById(id);
      if (timeZoneResetBtn == null) {
        break missingId;
      }

      id = R.id.time_zone_tv;
      TextView timeZoneTv = rootView.findViewById(id);
      if (timeZoneTv == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout.
      return new AppwidgetClockViewFeatureTimeZoneBinding((LinearLayout) rootView, timeZoneResetBtn, timeZoneTv);
    }
    // Turns the id left from the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
