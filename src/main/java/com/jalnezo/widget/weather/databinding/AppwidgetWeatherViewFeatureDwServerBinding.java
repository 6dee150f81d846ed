/*
 * Wraps the dw-server option layout and exposes findLayout and the textCity view inside a
 * LinearLayout root. inflate passes its fresh view to bind. bind requires both ids and otherwise
 * throws NullPointerException naming the first one missing.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Holds typed references to the views of the appwidget_weather_view_feature_dw_server layout.
 */
public final class AppwidgetWeatherViewFeatureDwServerBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout findLayout;

  @NonNull
  public final TextView textCity;

  private AppwidgetWeatherViewFeatureDwServerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout findLayout, @NonNull TextView textCity) {
    this.rootView = rootView;
    this.findLayout = findLayout;
    this.textCity = textCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureDwServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureDwServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached during inflation; the branch below adds it to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.appwidget_weather_view_feature_dw_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureDwServerBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, and id then names the first view not found.
    missingId: {
      id = R.id.find_layout;
      // Checked first, so when both ids are absent the error names find_layout.
      LinearLayout findLayout = rootView.findViewById(id);
      if (findLayout == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AppwidgetWeatherViewFeatureDwServerBinding((LinearLayout) rootView, findLayout, textCity);
    }
    // getResourceName turns the int id into its full resource name for the message, so a missing
    // text_city is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
