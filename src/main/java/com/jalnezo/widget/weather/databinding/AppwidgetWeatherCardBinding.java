/*
 * Wraps the weather card layout with the same five views as the block binding: background, icon,
 * city text, data text and the root as parentLayout. Both inflate overloads funnel into bind. bind
 * checks the required ids in a fixed order and throws on the first missing one, so a returned
 * binding never holds a null field.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Holds typed references to the views of the appwidget_weather_card layout.
 */
public final class AppwidgetWeatherCardBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView weatherIconImg;

  @NonNull
  public final TextView weatherCityTv;

  @NonNull
  public final TextView weatherDataTv;

  private AppwidgetWeatherCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg, @NonNull RelativeLayout parentLayout, @NonNull ImageView weatherIconImg, @NonNull TextView weatherCityTv, @NonNull TextView weatherDataTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
    this.weatherIconImg = weatherIconImg;
    this.weatherCityTv = weatherCityTv;
    this.weatherDataTv = weatherDataTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the branch below is the only place it joins
    // parent; passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.appwidget_weather_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherCardBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, and id then names the first view not found.
    missingId: {
      id = R.id.bg_img;
      // bg_img is checked before anything else, so a layout missing it is reported by that id even
      // if the other views are also absent.
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      // The root itself is parent_layout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.weather_icon_img;
      ImageView weatherIconImg = rootView.findViewById(id);
      if (weatherIconImg == null) {
        break missingId;
      }

      id = R.id.weather_city_tv;
      TextView weatherCityTv = rootView.findViewById(id);
      if (weatherCityTv == null) {
        break missingId;
      }

      id = R.id.weather_data_tv;
      TextView weatherDataTv = rootView.findViewById(id);
      if (weatherDataTv == null) {
        break missingId;
      }

      return new AppwidgetWeatherCardBinding((RelativeLayout) rootView, bgImg, parentLayout, weatherIconImg, weatherCityTv, weatherDataTv);
    }
    // id still holds the value set just before the failing check. A card without weather_data_tv,
    // for example, ends with that view's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
