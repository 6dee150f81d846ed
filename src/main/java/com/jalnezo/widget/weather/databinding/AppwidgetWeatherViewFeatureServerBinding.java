/*
 * Looks up the three views of the server-choice layout once and keeps them as final fields: a
 * RadioGroup and two RadioButtons under a LinearLayout root. Callers either inflate the layout
 * through inflate, which hands the new root to bind, or pass an already inflated root to bind
 * directly. The constructor is private and reached only from bind, so every instance holds
 * non-null views.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Holds typed references to the views of the appwidget_weather_view_feature_server layout.
 */
public final class AppwidgetWeatherViewFeatureServerBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup serverRg;

  @NonNull
  public final RadioButton dwBtn;

  @NonNull
  public final RadioButton seniverseBtn;

  private AppwidgetWeatherViewFeatureServerBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup serverRg, @NonNull RadioButton dwBtn, @NonNull RadioButton seniverseBtn) {
    this.rootView = rootView;
    this.serverRg = serverRg;
    this.dwBtn = dwBtn;
    this.seniverseBtn = seniverseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned root is the layout's own root, and
   * attaching is then done by addView; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AppwidgetWeatherViewFeatureServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_weather_view_feature_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order server_rg, dw_btn, seniverse_btn, and the first missing one
   * ends the lookup with a NullPointerException naming its resource. A root that is not a
   * LinearLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static AppwidgetWeatherViewFeatureServerBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, and id then names the first view not found.
    missingId: {
      id = R.id.server_rg;
      RadioGroup serverRg = rootView.findViewById(id);
      if (serverRg == null) {
        break missingId;
      }

      id = R.id.dw_btn;
      RadioButton dwBtn = rootView.findViewById(id);
      if (dwBtn == null) {
        break missingId;
      }

      id = R.id.seniverse_btn;
      RadioButton seniverseBtn = rootView.findViewById(id);
      if (seniverseBtn == null) {
        break missingId;
      }

      return new AppwidgetWeatherViewFeatureServerBinding((LinearLayout) rootView, serverRg, dwBtn, seniverseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
