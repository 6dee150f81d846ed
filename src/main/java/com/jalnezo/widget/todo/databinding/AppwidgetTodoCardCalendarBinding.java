/*
 * Binds the appwidget_todo_card_calendar layout to typed view references so callers avoid repeated
 * findViewById calls. Callers either use one of the inflate overloads, which inflate the layout
 * and delegate to bind, or call bind on a root that is already inflated. bind resolves each child
 * id in a fixed order and builds the holder only when all of them are found; otherwise it throws,
 * naming the first missing id. The root must be a RelativeLayout, because it is cast and exposed
 * both through getRoot and as parentLayout. Once built, the final fields keep pointing at the same
 * views for the holder's lifetime.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetTodoCardCalendarBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView calendarEventCountTv;

  @NonNull
  public final ImageView calendarEventImg;

  @NonNull
  public final GridView calendarList;

  @NonNull
  public final ImageButton calendarMonthDownBtn;

  @NonNull
  public final ImageButton calendarMonthUpBtn;

  @NonNull
  public final TextView currentDayTv;

  @NonNull
  public final FrameLayout dividingLine;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking a child up by id.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * weekTv1 through weekTv7 are seven separate TextViews, resolved from ids week_tv_1 through
   * week_tv_7 in that order.
   */
  @NonNull
  public final TextView weekTv1;

  @NonNull
  public final TextView weekTv2;

  @NonNull
  public final TextView weekTv3;

  @NonNull
  public final TextView weekTv4;

  @NonNull
  public final TextView weekTv5;

  @NonNull
  public final TextView weekTv6;

  @NonNull
  public final TextView weekTv7;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores the references.
   */
  private AppwidgetTodoCardCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView bgImg,
      @NonNull TextView calendarEventCountTv, @NonNull ImageView calendarEventImg,
      @NonNull GridView calendarList, @NonNull ImageButton calendarMonthDownBtn,
      @NonNull ImageButton calendarMonthUpBtn, @NonNull TextView currentDayTv,
      @NonNull FrameLayout dividingLine, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTv, @NonNull RelativeLayout parentLayout,
      @NonNull LinearLayout weekLayout, @NonNull TextView weekTv1, @NonNull TextView weekTv2,
      @NonNull TextView weekTv3, @NonNull TextView weekTv4, @NonNull TextView weekTv5,
      @NonNull TextView weekTv6, @NonNull TextView weekTv7) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bgImg = bgImg;
    this.calendarEventCountTv = calendarEventCountTv;
    this.calendarEventImg = calendarEventImg;
    this.calendarList = calendarList;
    this.calendarMonthDownBtn = calendarMonthDownBtn;
    this.calendarMonthUpBtn = calendarMonthUpBtn;
    this.currentDayTv = currentDayTv;
    this.dividingLine = dividingLine;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.parentLayout = parentLayout;
    this.weekLayout = weekLayout;
    this.weekTv1 = weekTv1;
    this.weekTv2 = weekTv2;
    this.weekTv3 = weekTv3;
    this.weekTv4 = weekTv4;
    this.weekTv5 = weekTv5;
    this.weekTv6 = weekTv6;
    this.weekTv7 = weekTv7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoCardCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoCardCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent still
    // supplies layout params, but attaching is done explicitly below. The returned View is
    // therefore the layout root itself rather than the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.appwidget_todo_card_calendar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller that passes true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoCardCalendarBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup. When a lookup returns null, the break leaves this labelled
    // block with id still holding the id that failed, and the code after the block reports it.
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(R.id.action_layout);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(R.id.bg_img);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.calendar_event_count_tv;
      TextView calendarEventCountTv = rootView.findViewById(R.id.calendar_event_count_tv);
      if (calendarEventCountTv == null) {
        break missingId;
      }

      id = R.id.calendar_event_img;
      ImageView calendarEventImg = rootView.findViewById(R.id.calendar_event_img);
      if (calendarEventImg == null) {
        break missingId;
      }

      id = R.id.calendar_list;
      GridView calendarList = rootView.findViewById(R.id.calendar_list);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.calendar_month_down_btn;
      ImageButton calendarMonthDownBtn = rootView.findViewById(R.id.calendar_month_down_btn);
      if (calendarMonthDownBtn == null) {
        break missingId;
      }

      id = R.id.calendar_month_up_btn;
      ImageButton calendarMonthUpBtn = rootView.findViewById(R.id.calendar_month_up_btn);
      if (calendarMonthUpBtn == null) {
        break missingId;
      }

      id = R.id.current_day_tv;
      TextView currentDayTv = rootView.findViewById(R.id.current_day_tv);
      if (currentDayTv == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = rootView.findViewById(R.id.dividing_line);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(R.id.empty_tv);
      if (emptyTv == null) {
        break missingId;
      }

      // The root serves as the parent layout, so no lookup is needed. A root that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view error,
      // before the week views are checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.week_layout;
      LinearLayout weekLayout = rootView.findViewById(R.id.week_layout);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.week_tv_1;
      TextView weekTv1 = rootView.findViewById(R.id.week_tv_1);
      if (weekTv1 == null) {
        break missingId;
      }

      id = R.id.week_tv_2;
      TextView weekTv2 = rootView.findViewById(R.id.week_tv_2);
      if (weekTv2 == null) {
        break missingId;
      }

      id = R.id.week_tv_3;
      TextView weekTv3 = rootView.findViewById(R.id.week_tv_3);
      if (weekTv3 == null) {
        break missingId;
      }

      id = R.id.week_tv_4;
      TextView weekTv4 = rootView.findViewById(R.id.week_tv_4);
      if (weekTv4 == null) {
        break missingId;
      }

      id = R.id.week_tv_5;
      TextView weekTv5 = rootView.findViewById(R.id.week_tv_5);
      if (weekTv5 == null) {
        break missingId;
      }

      id = R.id.week_tv_6;
      TextView weekTv6 = rootView.findViewById(R.id.week_tv_6);
      if (weekTv6 == null) {
        break missingId;
      }

      id = R.id.week_tv_7;
      TextView weekTv7 = rootView.findViewById(R.id.week_tv_7);
      if (weekTv7 == null) {
        break missingId;
      }

      // Reached only when all 19 findViewById calls returned views. rootView is passed twice, once
      // as the root and once as parentLayout.
      return new AppwidgetTodoCardCalendarBinding((RelativeLayout) rootView, actionLayout, bgImg,
          calendarEventCountTv, calendarEventImg, calendarList, calendarMonthDownBtn,
          calendarMonthUpBtn, currentDayTv, dividingLine, emptyLayout, emptyTv, parentLayout,
          weekLayout, weekTv1, weekTv2, weekTv3, weekTv4, weekTv5, weekTv6, weekTv7);
    }
    // Turns the failing numeric id into its full resource name, of the form package:id/week_tv_3,
    // so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
