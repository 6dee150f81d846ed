/*
 * Holds typed references into the inflated creative clock layout: separate hour, minute and date
 * clocks, the point images between them, a shape image, the time and point wrappers and the root
 * RelativeLayout. inflate creates the tree and bind resolves the ten looked-up children in a fixed
 * order. The object is built only when all of them exist, so each public field is non-null
 * afterwards.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.FixTextClock;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_clock_creative_fix.
 */
public final class AppwidgetClockCreativeFixBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final FixTextClock date;

  public final FixTextClock hour;

  public final FixTextClock minute;

  public final RelativeLayout parentLayout;

  public final ImageView pointBottom;

  public final ImageView pointDash;

  public final ImageView pointTop;

  public final ImageView shape;

  public final LinearLayout timeWrap;

  public final LinearLayout wrapPoint;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private AppwidgetClockCreativeFixBinding(RelativeLayout rootView, ImageView bgImg, FixTextClock date, FixTextClock hour, FixTextClock minute, RelativeLayout parentLayout, ImageView pointBottom, ImageView pointDash, ImageView pointTop, ImageView shape, LinearLayout timeWrap, LinearLayout wrapPoint) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.date = date;
    this.hour = hour;
    this.minute = minute;
    this.parentLayout = parentLayout;
    this.pointBottom = pointBottom;
    this.pointDash = pointDash;
    this.pointTop = pointTop;
    this.shape = shape;
    this.timeWrap = timeWrap;
    this.wrapPoint = wrapPoint;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockCreativeFixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCreativeFixBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below rather than by the inflater, which only uses
    // parent for layout parameters. A true flag with a null parent is not supported.
    View root = inflater.inflate(R.layout.appwidget_clock_creative_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockCreativeFixBinding bind(View rootView) {
    int id;
    // The order is bg_img, date, hour, minute, point_bottom, point_dash, point_top, shape,
    // time_wrap, wrap_point. The first null breaks out with id naming it, so a layout missing both
    // shape and wrap_point reports shape.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.date;
      FixTextClock date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hour;
      FixTextClock hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      FixTextClock minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      // The root doubles as parentLayout without a lookup, so rootView and parentLayout are the
      // same object. A root of another type throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.point_bottom;
      ImageView pointBottom = rootView.findViewById(id);
      if (pointBottom == null) {
        break missingId;
      }

      id = R.id.point_dash;
      ImageView pointDash = rootView.findViewById(id);
      if (pointDash == null) {
        break missingId;
      }

      id = R.id.point_top;
      ImageView pointTop = rootView.findViewById(id);
      if (pointTop == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.time_wrap;
      LinearLayout timeWrap = rootView.findViewById(id);
      if (timeWrap == null) {
        break missingId;
      }

      id = R.id.wrap_point;
      LinearLayout wrapPoint = rootView.findViewById(id);
      if (wrapPoint == null) {
        break missingId;
      }

      return new AppwidgetClockCreativeFixBinding((RelativeLayout) rootView, bgImg, date, hour, minute, parentLayout, pointBottom, pointDash, pointTop, shape, timeWrap, wrapPoint);
    }
    // The id is turned into its package:type/name form so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
