/*
 * Keeps typed references to the views of the appwidget_calendar_lunar_2x2_fix layout, whose root
 * is a RelativeLayout. Its dayOfMonth and week fields are typed FixTextClock, and the child under
 * the id item is wrapped in an AppwidgetCalendarLunar2x2ItemYijiBinding, the same nested type
 * AppwidgetCalendarLunar2x2Binding uses. inflate builds the tree and calls bind, which looks up
 * each child in a fixed order and either returns a complete instance or throws naming the first
 * missing id. No state is kept beyond the view references.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.FixTextClock;

import unnamed.BindingHolder;

public final class AppwidgetCalendarLunar2x2FixBinding implements BindingHolder {
  /**
   * Same object as parentLayout; bind casts the given root once for each field.
   */
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final FrameLayout container;

  public final RelativeLayout dateLayout;

  /**
   * The view under day_of_month must be a FixTextClock or its subclass, or the lookup in bind
   * throws a ClassCastException.
   */
  public final FixTextClock dayOfMonth;

  public final AppwidgetCalendarLunar2x2ItemYijiBinding item;

  public final TextView month;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FixTextClock week;

  private AppwidgetCalendarLunar2x2FixBinding(RelativeLayout rootView,
      ImageView bgImg, FrameLayout container,
      RelativeLayout dateLayout, FixTextClock dayOfMonth,
      AppwidgetCalendarLunar2x2ItemYijiBinding item, TextView month,
      RelativeLayout parentLayout, ImageView square,
      FixTextClock week) {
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

  public static AppwidgetCalendarLunar2x2FixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendarLunar2x2FixBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs as its starting
    // view.
    View root = inflater.inflate(R.layout.appwidget_calendar_lunar_2x2_fix, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendarLunar2x2FixBinding bind(View rootView) {
    // Holds the id of the current lookup so a failed check leaves it naming the missing view.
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
      FixTextClock dayOfMonth = rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.item;
      // Kept as a plain View because it is only handed to the nested binding.
      View item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass straight up and are not reported through this
      // method's message.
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
      // Same type rule as dayOfMonth: a view under week that is not a FixTextClock fails with a
      // ClassCastException, not a null.
      FixTextClock week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      return new AppwidgetCalendarLunar2x2FixBinding((RelativeLayout) rootView, bgImg, container,
          dateLayout, dayOfMonth, itemBinding, month, parentLayout, square, week);
    }
    // Example: if week is absent, every earlier lookup has passed, id holds R.id.week, and the
    // thrown message ends with that resource name in package:id/week form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
