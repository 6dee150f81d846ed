/*
 * Binds the clock-format layout: a RadioGroup with two RadioButtons under a LinearLayout root,
 * found once and stored as final fields. inflate inflates without attaching and passes the root to
 * bind, which returns an instance only when all three views exist and otherwise throws.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_weather_view_feature_show_second.
 */
public final class AppwidgetWeatherViewFeatureShowSecondBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final RadioGroup clockFormatRg;

  public final RadioButton format1Rb;

  public final RadioButton format2Rb;

  private AppwidgetWeatherViewFeatureShowSecondBinding(LinearLayout rootView, RadioGroup clockFormatRg, RadioButton format1Rb, RadioButton format2Rb) {
    this.rootView = rootView;
    this.clockFormatRg = clockFormatRg;
    this.format1Rb = format1Rb;
    this.format2Rb = format2Rb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetWeatherViewFeatureShowSecondBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added by hand after
   * an unattached inflate.
   */
  public static AppwidgetWeatherViewFeatureShowSecondBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_weather_view_feature_show_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetWeatherViewFeatureShowSecondBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the view that was null, checked in
    // the order clock_format_rg, format_1_rb, format_2_rb.
    missingId: {
      id = R.id.clock_format_rg;
      RadioGroup clockFormatRg = rootView.findViewById(id);
      if (clockFormatRg == null) {
        break missingId;
      }

      id = R.id.format_1_rb;
      RadioButton format1Rb = rootView.findViewById(id);
      if (format1Rb == null) {
        break missingId;
      }

      id = R.id.format_2_rb;
      RadioButton format2Rb = rootView.findViewById(id);
      if (format2Rb == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new AppwidgetWeatherViewFeatureShowSecondBinding((LinearLayout) rootView, clockFormatRg, format1Rb, format2Rb);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
