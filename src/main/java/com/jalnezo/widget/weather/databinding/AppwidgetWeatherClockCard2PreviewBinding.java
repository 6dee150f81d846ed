/*
 * Wraps the clock-card preview layout: two TextClocks for time and date, two TextViews for weather
 * and summary, and the root again as parentLayout. inflate defers to bind, which checks each
 * required view in order. bind throws naming the first one that is absent, so a returned binding
 * has all fields non-null.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Holds typed references to the views of the appwidget_weather_clock_card2_preview layout.
 */
public final class AppwidgetWeatherClockCard2PreviewBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final TextClock dateTv;

  @NonNull
  public final TextView weatherTv;

  @NonNull
  public final TextView summaryTv;

  private AppwidgetWeatherClockCard2PreviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parentLayout, @NonNull TextClock timeTv, @NonNull TextClock dateTv, @NonNull TextView weatherTv, @NonNull TextView summaryTv) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.timeTv = timeTv;
    this.dateTv = dateTv;
    this.weatherTv = weatherTv;
    this.summaryTv = summaryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherClockCard2PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherClockCard2PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The branch below adds it to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.appwidget_weather_clock_card2_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherClockCard2PreviewBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, and id then names the first view not found.
    missingId: {
      // The root itself is parent_layout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.time_tv;
      // The field is typed as TextClock, so a view with this id but of another type fails at the
      // assignment with ClassCastException rather than with the missing-view error.
      TextClock timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextClock dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.weather_tv;
      TextView weatherTv = rootView.findViewById(id);
      if (weatherTv == null) {
        break missingId;
      }

      id = R.id.summary_tv;
      TextView summaryTv = rootView.findViewById(id);
      if (summaryTv == null) {
        break missingId;
      }

      return new AppwidgetWeatherClockCard2PreviewBinding((RelativeLayout) rootView, parentLayout, timeTv, dateTv, weatherTv, summaryTv);
    }
    // Example: a layout with time_tv but no date_tv breaks out with id equal to R.id.date_tv, and
    // the exception names that resource even if weather_tv and summary_tv are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
