/*
 * Keeps typed references to the views of the appwidget_calendar_lunar_2x2 layout, whose root is a
 * RelativeLayout. inflate builds the tree and calls bind; bind looks up each required child in
 * order and reports the first one missing. The child under the id item is not stored as a raw view
 * but wrapped in its own AppwidgetCalendarLunar2x2ItemYijiBinding, so its contents are reached
 * through the item field. Two of the fields are TextClock views.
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

public final class AppwidgetCalendarLunar2x2Binding implements BindingHolder {
  /**
   * Same object as parentLayout, since bind takes the root itself for that field.
   */
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final FrameLayout container;

  public final RelativeLayout dateLayout;

  public final TextClock dayOfMonth;

  /**
   * Nested binding for the child found under R.id.item, built by bind before this object exists.
   */
  public final AppwidgetCalendarLunar2x2ItemYijiBinding item;

  public final TextView month;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final TextClock week;

  private AppwidgetCalendarLunar2x2Binding(RelativeLayout rootView,
      ImageView bgImg, FrameLayout container,
      RelativeLayout dateLayout, TextClock dayOfMonth,
      AppwidgetCalendarLunar2x2ItemYijiBinding item, TextView month,
      RelativeLayout parentLayout, ImageView square, TextClock week) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.container = container;
    this.dateLayout = dateLayout;
    this.dayOfMonth = dayOfMonth;
    this.item = item;
    this.month = month;
    this.parentLayout = parentLayout;
    this.square = square;
    this.week = week;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendarLunar2x2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendarLunar2x2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if asked, is
    // done separately below.
    View root = inflater.inflate(R.layout.appwidget_calendar_lunar_2x2, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendarLunar2x2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.day_of_month;
      TextClock dayOfMonth = rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.item;
      // Looked up as a plain View because it is only passed on to the nested binding.
      View item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged and does not reach this
      // method's missing-id message.
      AppwidgetCalendarLunar2x2ItemYijiBinding itemBinding = AppwidgetCalendarLunar2x2ItemYijiBinding.bind(item);

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = rootView.findViewById(id);
      if (square == null) {
        break missingId;
      }

      id = R.id.week;
      TextClock week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      return new AppwidgetCalendarLunar2x2Binding((RelativeLayout) rootView, bgImg, container,
          dateLayout, dayOfMonth, itemBinding, month, parentLayout, square, week);
    }
    // Example: if square is absent, id holds R.id.square and the message ends with its resource
    // name, in package:id/square form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
