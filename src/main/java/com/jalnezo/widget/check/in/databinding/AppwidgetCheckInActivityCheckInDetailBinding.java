/*
 * Wraps one inflated check-in detail layout and gives typed references to its toolbar, calendar
 * grid and settings container. Both inflate overloads end in bind, which looks up every required
 * view once, so callers use the public fields without more findViewById calls. A layout missing
 * any of them fails at bind time.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the check-in detail screen: toolbar, month calendar and the preference container.
 */
public final class AppwidgetCheckInActivityCheckInDetailBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GridView calendarList;

  @NonNull
  public final FrameLayout settings;

  /**
   * Only bind builds instances, so every field is non-null once an object exists.
   */
  private AppwidgetCheckInActivityCheckInDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull GridView calendarList, @NonNull FrameLayout settings) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.calendarList = calendarList;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInActivityCheckInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInActivityCheckInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because parent only supplies layout parameters.
    // The addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.appwidget_check_in_activity_check_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInActivityCheckInDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still holding the missing view, so the error
    // below names the first absent view in lookup order.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.calendar_list;
      GridView calendarList = rootView.findViewById(id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AppwidgetCheckInActivityCheckInDetailBinding((LinearLayout) rootView, toolbar, calendarList, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
