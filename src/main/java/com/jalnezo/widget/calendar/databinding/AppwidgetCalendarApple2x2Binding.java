/*
 * Keeps typed references to the views of the appwidget_calendar_apple_2x2 layout, so callers read
 * fields instead of repeating findViewById lookups. A caller either inflates the layout through
 * inflate, which then calls bind, or passes an already inflated root straight to bind. bind looks
 * up each required child once and hands them all to the private constructor, so an instance built
 * there has no null field. The object holds no other state; every field points into the single
 * view tree returned by getRoot.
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

public final class AppwidgetCalendarApple2x2Binding implements BindingHolder {
  /**
   * Holds the same object as parentLayout, because bind uses the root itself for both instead of
   * looking up a child.
   */
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final TextView monthTv;

  public final RelativeLayout parentLayout;

  public final ImageView shape;

  public final LinearLayout weekLayout;

  /**
   * weekTv1 to weekTv7 are taken in order from the ids week_tv_1 to week_tv_7.
   */
  public final TextView weekTv1;

  public final TextView weekTv2;

  public final TextView weekTv3;

  public final TextView weekTv4;

  public final TextView weekTv5;

  public final TextView weekTv6;

  public final TextView weekTv7;

  public final FrameLayout wrapCalendar;

  private AppwidgetCalendarApple2x2Binding(RelativeLayout rootView,
      ImageView bgImg, TextView monthTv, RelativeLayout parentLayout,
      ImageView shape, LinearLayout weekLayout, TextView weekTv1,
      TextView weekTv2, TextView weekTv3, TextView weekTv4,
      TextView weekTv5, TextView weekTv6, TextView weekTv7,
      FrameLayout wrapCalendar) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
    this.shape = shape;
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

  public static AppwidgetCalendarApple2x2Binding inflate(LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendarApple2x2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent; bind depends on that to cast it.
    View root = inflater.inflate(R.layout.appwidget_calendar_apple_2x2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendarApple2x2Binding bind(View rootView) {
    // Keeps the id of the last lookup, so after a break out of the labeled block it names the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      // The root is used directly, so this cast throws a ClassCastException if the given view is
      // not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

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

      return new AppwidgetCalendarApple2x2Binding((RelativeLayout) rootView, bgImg, monthTv,
          parentLayout, shape, weekLayout, weekTv1, weekTv2, weekTv3, weekTv4, weekTv5, weekTv6,
          weekTv7, wrapCalendar);
    }
    // Example: if week_tv_3 is absent, the lookups up to week_tv_2 succeed, id is left at
    // R.id.week_tv_3, and the message ends with that id's full resource name, in the form
    // package:id/week_tv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
