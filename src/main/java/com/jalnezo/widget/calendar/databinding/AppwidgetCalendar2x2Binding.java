/*
 * View binding for the appwidget_calendar_2x2 layout. inflate builds the view tree and bind looks
 * up each required child by ID. If any child is absent, it throws a NullPointerException naming
 * the first missing ID. The root itself serves as parentLayout, and item1 is wrapped in its own
 * nested binding.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetCalendar2x2Binding implements BindingHolder {
  /**
   * getRoot returns this field, the same object also exposed as parentLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final RelativeLayout clickLayout;

  public final FrameLayout container;

  public final TextClock dayOfMonth;

  public final AppwidgetCalendar2x2Item3Binding item1;

  public final TextView month;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final TextClock week;

  /**
   * This constructor is private, so instances come only from bind, after every view has been
   * found.
   */
  private AppwidgetCalendar2x2Binding(RelativeLayout rootView, ImageView bgImg,
      RelativeLayout clickLayout, FrameLayout container,
      TextClock dayOfMonth, AppwidgetCalendar2x2Item3Binding item1,
      TextView month, RelativeLayout parentLayout, ImageView square,
      TextClock week) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.clickLayout = clickLayout;
    this.container = container;
    this.dayOfMonth = dayOfMonth;
    this.item1 = item1;
    this.month = month;
    this.parentLayout = parentLayout;
    this.square = square;
    this.week = week;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendar2x2Binding inflate(LayoutInflater inflater) {
    // With a null parent, the layout is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendar2x2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards. A
    // given parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendar2x2Binding bind(View rootView) {
    int id;
    // Each break leaves the loop early with id still holding the view that was not found. The code
    // after this labeled block uses it to build the error.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = (ImageView) rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.click_layout;
      RelativeLayout clickLayout = (RelativeLayout) rootView.findViewById(id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.day_of_month;
      TextClock dayOfMonth = (TextClock) rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }
      // The nested binding checks its own children and throws its own error when one is missing.
      AppwidgetCalendar2x2Item3Binding binding_item1 = AppwidgetCalendar2x2Item3Binding.bind(item1);

      id = R.id.month;
      TextView month = (TextView) rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      // parentLayout is the root itself with no lookup, so the root view must be a RelativeLayout
      // or the cast fails.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) rootView.findViewById(id);
      if (square == null) {
        break missingId;
      }

      id = R.id.week;
      TextClock week = (TextClock) rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      return new AppwidgetCalendar2x2Binding((RelativeLayout) rootView, bgImg, clickLayout,
          container, dayOfMonth, binding_item1, month, parentLayout, square, week);
    }
    // getResourceName gives the full "package:type/name" form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
