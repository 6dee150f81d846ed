/*
 * Keeps typed references to the views of the appwidget_calendar_holiday_card layout, whose root is
 * a FrameLayout. inflate builds the view tree and passes it to bind, or a caller hands an existing
 * root to bind directly. bind looks up nineteen child views in a fixed order, stops at the first
 * one that is absent, and otherwise builds the instance with all twenty public fields set.
 * parentLayout is the root itself rather than a looked-up child. Apart from these view references
 * the class keeps no state.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetCalendarHolidayCardBinding implements BindingHolder {
  /**
   * Same object as parentLayout; getRoot returns it with the FrameLayout type rather than plain
   * View.
   */
  private final FrameLayout rootView;

  public final ImageView bgImg;

  public final LinearLayout calendarLayout;

  public final TextView dateDetailTv;

  /**
   * Typed as TextClock, not TextView, so the view under date_tv must be a TextClock or its
   * subclass.
   */
  public final TextClock dateTv;

  public final ImageView emojiImg;

  public final LinearLayout holidayInfoContextLayout;

  public final LinearLayout holidayInfoLayout;

  public final TextView holidayTitleTv;

  public final LinearLayout lunarInfoLayout;

  public final TextView monthTv;

  public final FrameLayout parentLayout;

  public final LinearLayout weekLayout;

  public final TextView weekTv1;

  public final TextView weekTv2;

  public final TextView weekTv3;

  public final TextView weekTv4;

  public final TextView weekTv5;

  public final TextView weekTv6;

  public final TextView weekTv7;

  public final FrameLayout wrapCalendar;

  private AppwidgetCalendarHolidayCardBinding(FrameLayout rootView,
      ImageView bgImg, LinearLayout calendarLayout,
      TextView dateDetailTv, TextClock dateTv, ImageView emojiImg,
      LinearLayout holidayInfoContextLayout, LinearLayout holidayInfoLayout,
      TextView holidayTitleTv, LinearLayout lunarInfoLayout,
      TextView monthTv, FrameLayout parentLayout,
      LinearLayout weekLayout, TextView weekTv1, TextView weekTv2,
      TextView weekTv3, TextView weekTv4, TextView weekTv5,
      TextView weekTv6, TextView weekTv7, FrameLayout wrapCalendar) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.calendarLayout = calendarLayout;
    this.dateDetailTv = dateDetailTv;
    this.dateTv = dateTv;
    this.emojiImg = emojiImg;
    this.holidayInfoContextLayout = holidayInfoContextLayout;
    this.holidayInfoLayout = holidayInfoLayout;
    this.holidayTitleTv = holidayTitleTv;
    this.lunarInfoLayout = lunarInfoLayout;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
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

  /**
   * Fulfils the BindingHolder contract with a narrower return type, so callers get a FrameLayout
   * without casting.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendarHolidayCardBinding inflate(LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the root's layout params come only from its
    // own XML.
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendarHolidayCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params, yet still
    // returns the layout root that bind must receive.
    View root = inflater.inflate(R.layout.appwidget_calendar_holiday_card, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendarHolidayCardBinding bind(View rootView) {
    // Tracks the id being looked up at each step so the error after the block can name it.
    int id;
    // Each failed check breaks to the end of this block; only a run where every lookup succeeds
    // reaches the return inside it.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      LinearLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.date_detail_tv;
      TextView dateDetailTv = rootView.findViewById(id);
      if (dateDetailTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      // findViewById infers the target type, so a view under date_tv that is not a TextClock fails
      // here with a ClassCastException rather than a null.
      TextClock dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.emoji_img;
      ImageView emojiImg = rootView.findViewById(id);
      if (emojiImg == null) {
        break missingId;
      }

      id = R.id.holiday_info_context_layout;
      LinearLayout holidayInfoContextLayout = rootView.findViewById(id);
      if (holidayInfoContextLayout == null) {
        break missingId;
      }

      id = R.id.holiday_info_layout;
      LinearLayout holidayInfoLayout = rootView.findViewById(id);
      if (holidayInfoLayout == null) {
        break missingId;
      }

      id = R.id.holiday_title_tv;
      TextView holidayTitleTv = rootView.findViewById(id);
      if (holidayTitleTv == null) {
        break missingId;
      }

      id = R.id.lunar_info_layout;
      LinearLayout lunarInfoLayout = rootView.findViewById(id);
      if (lunarInfoLayout == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      // No lookup, so no null check; the cast throws a ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.week_layout;
      LinearLayout weekLayout = rootView.findViewById(id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.week_tv_1;
      TextView weekTv1 = rootView.findViewById(id);
      if (weekTv1 == null) {
        break missingId;
      }

      id = R.id.week_tv_2;
      TextView weekTv2 = rootView.findViewById(id);
      if (weekTv2 == null) {
        break missingId;
      }

      id = R.id.week_tv_3;
      TextView weekTv3 = rootView.findViewById(id);
      if (weekTv3 == null) {
        break missingId;
      }

      id = R.id.week_tv_4;
      TextView weekTv4 = rootView.findViewById(id);
      if (weekTv4 == null) {
        break missingId;
      }

      id = R.id.week_tv_5;
      TextView weekTv5 = rootView.findViewById(id);
      if (weekTv5 == null) {
        break missingId;
      }

      id = R.id.week_tv_6;
      TextView weekTv6 = rootView.findViewById(id);
      if (weekTv6 == null) {
        break missingId;
      }

      id = R.id.week_tv_7;
      TextView weekTv7 = rootView.findViewById(id);
      if (weekTv7 == null) {
        break missingId;
      }

      id = R.id.wrap_calendar;
      FrameLayout wrapCalendar = rootView.findViewById(id);
      if (wrapCalendar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several neighbours share
      // a type, such as the LinearLayouts and the seven week TextViews, so a swap would still
      // compile.
      return new AppwidgetCalendarHolidayCardBinding((FrameLayout) rootView, bgImg, calendarLayout,
          dateDetailTv, dateTv, emojiImg, holidayInfoContextLayout, holidayInfoLayout,
          holidayTitleTv, lunarInfoLayout, monthTv, parentLayout, weekLayout, weekTv1, weekTv2,
          weekTv3, weekTv4, weekTv5, weekTv6, weekTv7, wrapCalendar);
    }
    // Example: if holiday_title_tv is absent, the eight lookups before it succeed, id stays at
    // R.id.holiday_title_tv, and its resource name, in package:id/holiday_title_tv form, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
