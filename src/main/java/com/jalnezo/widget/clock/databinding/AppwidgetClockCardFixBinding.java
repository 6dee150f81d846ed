/*
 * Holds typed references into an inflated clock card: the background image, the time, date and
 * weekday clocks, the date row and the root RelativeLayout. inflate builds the tree and passes it
 * to bind, which resolves each child in order. The object is built only once all children are
 * found, so callers can use every field without null checks.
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
 * Typed view references for appwidget_clock_card_fix.
 */
public final class AppwidgetClockCardFixBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final FixTextClock clockTv;

  public final LinearLayout dateAreaLayout;

  public final FixTextClock dateTv;

  public final RelativeLayout parentLayout;

  public final FixTextClock weekTv;

  private AppwidgetClockCardFixBinding(RelativeLayout rootView, ImageView bgImg, FixTextClock clockTv, LinearLayout dateAreaLayout, FixTextClock dateTv, RelativeLayout parentLayout, FixTextClock weekTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.clockTv = clockTv;
    this.dateAreaLayout = dateAreaLayout;
    this.dateTv = dateTv;
    this.parentLayout = parentLayout;
    this.weekTv = weekTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockCardFixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardFixBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout parameters and addView does the attaching, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_card_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockCardFixBinding bind(View rootView) {
    int id;
    // On the first null lookup, the block is left with id naming that view, and the message below
    // reports it.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.clock_tv;
      FixTextClock clockTv = rootView.findViewById(id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.date_area_layout;
      LinearLayout dateAreaLayout = rootView.findViewById(id);
      if (dateAreaLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      FixTextClock dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      // parentLayout is the root itself rather than a lookup, so it can never be the view reported
      // as missing. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.week_tv;
      FixTextClock weekTv = rootView.findViewById(id);
      if (weekTv == null) {
        break missingId;
      }

      return new AppwidgetClockCardFixBinding((RelativeLayout) rootView, bgImg, clockTv, dateAreaLayout, dateTv, parentLayout, weekTv);
    }
    // getResourceName turns the numeric id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
