/*
 * Wraps the seniverse-server option layout: findLayout with textCity, and keyLayout with textKey,
 * inside a LinearLayout root. inflate hands its view to bind, which looks the four ids up in order
 * and throws NullPointerException naming the first one absent. A returned binding therefore has
 * every field set.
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
 * Holds typed references to the views of the appwidget_weather_view_feature_seniverse_server layout.
 */
public final class AppwidgetWeatherViewFeatureSeniverseServerBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout findLayout;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final LinearLayout keyLayout;

  @NonNull
  public final TextView textKey;

  private AppwidgetWeatherViewFeatureSeniverseServerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout findLayout, @NonNull TextView textCity, @NonNull LinearLayout keyLayout, @NonNull TextView textKey) {
    this.rootView = rootView;
    this.findLayout = findLayout;
    this.textCity = textCity;
    this.keyLayout = keyLayout;
    this.textKey = textKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureSeniverseServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureSeniverseServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view stays detached during inflation; the branch below attaches it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_weather_view_feature_seniverse_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureSeniverseServerBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, and id then names the first view not found.
    missingId: {
      id = R.id.find_layout;
      LinearLayout findLayout = rootView.findViewById(id);
      if (findLayout == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      // key_layout and text_key are as required as the city views, so a layout without them makes
      // bind throw even when find_layout and text_city exist.
      id = R.id.key_layout;
      LinearLayout keyLayout = rootView.findViewById(id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.text_key;
      TextView textKey = rootView.findViewById(id);
      if (textKey == null) {
        break missingId;
      }

      // Reached only after all four checks pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new AppwidgetWeatherViewFeatureSeniverseServerBinding((LinearLayout) rootView, findLayout, textCity, keyLayout, textKey);
    }
    // Example: with text_city present but key_layout and text_key both absent, id holds
    // R.id.key_layout and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
