/*
 * Holds typed references to the views of the calendar event-row layout: two event rows with a dot,
 * a title and a time, plus a third dot and title line. inflate expands the layout and hands the
 * root to bind. bind looks up every required child by ID and builds the holder, reusing the root
 * as parentLayout. A missing child aborts binding with an exception naming that ID, so a layout
 * lacking any of these views fails at bind time rather than on first use.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_calendar_2x2_item_3.
 */
public final class AppwidgetCalendar2x2Item3Binding implements BindingHolder {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView itemPoint1;

  public final ImageView itemPoint2;

  public final ImageView itemPoint3;

  public final LinearLayout itemPointWrap;

  public final LinearLayout itemPointWrap1;

  public final LinearLayout itemPointWrap2;

  public final TextView itemTime1;

  public final TextView itemTime2;

  public final TextView itemTitle1;

  public final TextView itemTitle2;

  public final TextView itemTitle3;

  public final LinearLayout parentLayout;

  private AppwidgetCalendar2x2Item3Binding(LinearLayout rootView, ImageView itemPoint1, ImageView itemPoint2, ImageView itemPoint3, LinearLayout itemPointWrap, LinearLayout itemPointWrap1, LinearLayout itemPointWrap2, TextView itemTime1, TextView itemTime2, TextView itemTitle1, TextView itemTitle2, TextView itemTitle3, LinearLayout parentLayout) {
    this.rootView = rootView;
    this.itemPoint1 = itemPoint1;
    this.itemPoint2 = itemPoint2;
    this.itemPoint3 = itemPoint3;
    this.itemPointWrap = itemPointWrap;
    this.itemPointWrap1 = itemPointWrap1;
    this.itemPointWrap2 = itemPointWrap2;
    this.itemTime1 = itemTime1;
    this.itemTime2 = itemTime2;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
    this.itemTitle3 = itemTitle3;
    this.parentLayout = parentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendar2x2Item3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendar2x2Item3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself, so the returned View is the
    // layout's own root and can go straight to bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendar2x2Item3Binding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.item_point1;
      ImageView itemPoint1 = rootView.findViewById(id);
      if (itemPoint1 == null) {
        break missingId;
      }

      id = R.id.item_point2;
      ImageView itemPoint2 = rootView.findViewById(id);
      if (itemPoint2 == null) {
        break missingId;
      }

      id = R.id.item_point3;
      ImageView itemPoint3 = rootView.findViewById(id);
      if (itemPoint3 == null) {
        break missingId;
      }

      id = R.id.item_point_wrap;
      LinearLayout itemPointWrap = rootView.findViewById(id);
      if (itemPointWrap == null) {
        break missingId;
      }

      id = R.id.item_point_wrap1;
      LinearLayout itemPointWrap1 = rootView.findViewById(id);
      if (itemPointWrap1 == null) {
        break missingId;
      }

      id = R.id.item_point_wrap2;
      LinearLayout itemPointWrap2 = rootView.findViewById(id);
      if (itemPointWrap2 == null) {
        break missingId;
      }

      id = R.id.item_time1;
      TextView itemTime1 = rootView.findViewById(id);
      if (itemTime1 == null) {
        break missingId;
      }

      id = R.id.item_time2;
      TextView itemTime2 = rootView.findViewById(id);
      if (itemTime2 == null) {
        break missingId;
      }

      id = R.id.item_title1;
      TextView itemTitle1 = rootView.findViewById(id);
      if (itemTitle1 == null) {
        break missingId;
      }

      id = R.id.item_title2;
      TextView itemTitle2 = rootView.findViewById(id);
      if (itemTitle2 == null) {
        break missingId;
      }

      id = R.id.item_title3;
      TextView itemTitle3 = rootView.findViewById(id);
      if (itemTitle3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because it is reused as parentLayout and the cast throws
      // for any other root type.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new AppwidgetCalendar2x2Item3Binding((LinearLayout) rootView, itemPoint1, itemPoint2, itemPoint3, itemPointWrap, itemPointWrap1, itemPointWrap2, itemTime1, itemTime2, itemTitle1, itemTitle2, itemTitle3, parentLayout);
    }
    // getResourceName gives the full package:type/name form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
