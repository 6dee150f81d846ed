/*
 * Binds the views of the appwidget_check_in_card_calendar_cell layout. inflate creates the cell
 * and bind resolves its day background, day and lunar text, and flag image. A binding is returned
 * only when all of them are present, otherwise bind throws with the missing id's name.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetCheckInCardCalendarCellBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarDayBgImg;

  @NonNull
  public final TextView calendarDayTv;

  @NonNull
  public final TextView calendarLunarTv;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView todoFlagImg;

  private AppwidgetCheckInCardCalendarCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarDayBgImg, @NonNull TextView calendarDayTv,
      @NonNull TextView calendarLunarTv, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView todoFlagImg) {
    this.rootView = rootView;
    this.calendarDayBgImg = calendarDayBgImg;
    this.calendarDayTv = calendarDayTv;
    this.calendarLunarTv = calendarLunarTv;
    this.parentLayout = parentLayout;
    this.todoFlagImg = todoFlagImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInCardCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInCardCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_check_in_card_calendar_cell, parent, false);
    // Attaching requires a non-null parent. The single-argument inflate never attaches, so its
    // null parent is only ever used together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInCardCalendarCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view. id is updated before each
    // lookup, so the error path reports exactly that view.
    missingId: {
      id = R.id.calendar_day_bg_img;
      ImageView calendarDayBgImg = rootView.findViewById(id);
      if (calendarDayBgImg == null) {
        break missingId;
      }

      id = R.id.calendar_day_tv;
      TextView calendarDayTv = rootView.findViewById(id);
      if (calendarDayTv == null) {
        break missingId;
      }

      id = R.id.calendar_lunar_tv;
      TextView calendarLunarTv = rootView.findViewById(id);
      if (calendarLunarTv == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.todo_flag_img;
      ImageView todoFlagImg = rootView.findViewById(id);
      if (todoFlagImg == null) {
        break missingId;
      }

      // rootView and parentLayout are passed as the same object.
      return new AppwidgetCheckInCardCalendarCellBinding((RelativeLayout) rootView,
          calendarDayBgImg, calendarDayTv, calendarLunarTv, parentLayout, todoFlagImg);
    }
    // getResourceName turns the failing id into its resource name for the message. For example, a
    // missing calendar_lunar_tv gives a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
