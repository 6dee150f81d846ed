/*
 * View binding for the appwidget_calendar_4x2 layout, which has a month title, a seven-column
 * weekday header and a calendar frame. bind finds each required child in alphabetical ID order.
 * The first one it cannot find is named in a NullPointerException. inflate inflates the layout and
 * then defers to bind, with item1 bound through its own nested binding class.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetCalendar4x2Binding implements BindingHolder {
  /**
   * getRoot returns this field, the same object also exposed as parentLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final FrameLayout calendarEventLayout;

  public final RelativeLayout calendarLayout;

  public final AppwidgetCalendar4x2Item3Binding item1;

  public final TextView monthTv;

  public final RelativeLayout parentLayout;

  public final ImageView weekBgLayout;

  public final LinearLayout weekLayout;

  /**
   * weekTv1 to weekTv7 are the seven weekday header cells in column order, matching ids week_tv_1
   * to week_tv_7.
   */
  public final TextView weekTv1;

  public final TextView weekTv2;

  public final TextView weekTv3;

  public final TextView weekTv4;

  public final TextView weekTv5;

  public final TextView weekTv6;

  public final TextView weekTv7;

  /**
   * wrapCalendar is the FrameLayout with id wrap_calendar.
   */
  public final FrameLayout wrapCalendar;

  /**
   * This constructor is private, so every field is non-null once bind has returned.
   */
  private AppwidgetCalendar4x2Binding(RelativeLayout rootView, ImageView bgImg,
      FrameLayout calendarEventLayout, RelativeLayout calendarLayout,
      AppwidgetCalendar4x2Item3Binding item1, TextView monthTv,
      RelativeLayout parentLayout, ImageView weekBgLayout,
      LinearLayout weekLayout, TextView weekTv1, TextView weekTv2,
      TextView weekTv3, TextView weekTv4, TextView weekTv5,
      TextView weekTv6, TextView weekTv7, FrameLayout wrapCalendar) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.calendarEventLayout = calendarEventLayout;
    this.calendarLayout = calendarLayout;
    this.item1 = item1;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
    this.weekBgLayout = weekBgLayout;
    this.weekLayout = weekLayout;
    this.weekTv1 = weekTv1;
    this.weekTv2 = weekTv2;
    this.weekTv3 = weekTv3;
    this.weekTv4 = weekTv4;
    this.weekTv5 = weekTv5;
    this.weekTv6 = weekTv6;
    this.weekTv7 = weekTv7;
    this.wrapCalendar = wrapCalendar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendar4x2Binding inflate(LayoutInflater inflater) {
    // With a null parent, the layout is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendar4x2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attaching is done afterwards by addView. A given parent
    // still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.appwidget_calendar_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendar4x2Binding bind(View rootView) {
    int id;
    // Lookups follow this order and stop at the first miss. If several views are absent, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = (ImageView) rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.calendar_event_layout;
      FrameLayout calendarEventLayout = (FrameLayout) rootView.findViewById(id);
      if (calendarEventLayout == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      RelativeLayout calendarLayout = (RelativeLayout) rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }
      // item1 is checked only for presence here. Its own children are checked by the nested bind,
      // which throws separately.
      AppwidgetCalendar4x2Item3Binding binding_item1 = AppwidgetCalendar4x2Item3Binding.bind(item1);

      id = R.id.month_tv;
      TextView monthTv = (TextView) rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      // parentLayout is the root itself with no lookup, so the root of appwidget_calendar_4x2 must
      // be a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.week_bg_layout;
      ImageView weekBgLayout = (ImageView) rootView.findViewById(id);
      if (weekBgLayout == null) {
        break missingId;
      }

      id = R.id.week_layout;
      LinearLayout weekLayout = (LinearLayout) rootView.findViewById(id);
      if (weekLayout == null) {
        break missingId;
      }

      // All seven header cells are required. Removing one from the layout makes bind throw instead
      // of leaving a null field.
      id = R.id.week_tv_1;
      TextView weekTv1 = (TextView) rootView.findViewById(id);
      if (weekTv1 == null) {
        break missingId;
      }

      id = R.id.week_tv_2;
      TextView weekTv2 = (TextView) rootView.findViewById(id);
      if (weekTv2 == null) {
        break missingId;
      }

      id = R.id.week_tv_3;
      TextView weekTv3 = (TextView) rootView.findViewById(id);
      if (weekTv3 == null) {
        break missingId;
      }

      id = R.id.week_tv_4;
      TextView weekTv4 = (TextView) rootView.findViewById(id);
      if (weekTv4 == null) {
        break missingId;
      }

      id = R.id.week_tv_5;
      TextView weekTv5 = (TextView) rootView.findViewById(id);
      if (weekTv5 == null) {
        break missingId;
      }

      id = R.id.week_tv_6;
      TextView weekTv6 = (TextView) rootView.findViewById(id);
      if (weekTv6 == null) {
        break missingId;
      }

      id = R.id.week_tv_7;
      TextView weekTv7 = (TextView) rootView.findViewById(id);
      if (weekTv7 == null) {
        break missingId;
      }

      id = R.id.wrap_calendar;
      FrameLayout wrapCalendar = (FrameLayout) rootView.findViewById(id);
      if (wrapCalendar == null) {
        break missingId;
      }

      return new AppwidgetCalendar4x2Binding((RelativeLayout) rootView, bgImg, calendarEventLayout,
          calendarLayout, binding_item1, monthTv, parentLayout, weekBgLayout, weekLayout, weekTv1,
          weekTv2, weekTv3, weekTv4, weekTv5, weekTv6, weekTv7, wrapCalendar);
    }
    // id still holds the ID of the view that was not found. getResourceName turns it into a
    // readable "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
