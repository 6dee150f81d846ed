/*
 * Binds the 4x2 calendar widget layout to typed view references. Either inflate method loads the
 * layout and passes its root to bind, which finds every required child view by ID and passes them
 * to the private constructor, which stores them in public final fields. bind stops at the first
 * child it cannot find and throws, so a caller never gets a partly filled binding. getRoot returns
 * the inflated root view.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Instances come only from bind, because the constructor is private, and every field is assigned
 * once there.
 */
public final class AppwidgetCalendarPure4x2Binding implements BindingHolder {
    /**
     * Kept private and exposed through getRoot, and it is the same object as parentLayout.
     */
    private final RelativeLayout rootView;
    public final ImageView bgImg;
    public final ImageView calendarBgImg;
    public final RelativeLayout calendarLayout;
    public final LinearLayout calendarTodayLayout;
    public final TextClock dayTc;
    public final TextView lunarDescribeTv;
    /**
     * Not looked up by ID: bind fills it by casting the root view itself.
     */
    public final RelativeLayout parentLayout;
    public final LinearLayout weekLayout;
    public final TextClock weekTc;
    /**
     * Seven separate text views, each found by its own ID in bind and none built in a loop.
     */
    public final TextView weekTv1;
    public final TextView weekTv2;
    public final TextView weekTv3;
    public final TextView weekTv4;
    public final TextView weekTv5;
    public final TextView weekTv6;
    public final TextView weekTv7;
    public final FrameLayout wrapCalendar;
    public final TextClock yearMonthTc;
    /**
     * Only assigns fields and does no checks of its own, so it relies on bind having rejected
     * every null lookup.
     */
    private AppwidgetCalendarPure4x2Binding(
            RelativeLayout rootView,
            ImageView bgImg,
            ImageView calendarBgImg,
            RelativeLayout calendarLayout,
            LinearLayout calendarTodayLayout,
            TextClock dayTc,
            TextView lunarDescribeTv,
            RelativeLayout parentLayout,
            LinearLayout weekLayout,
            TextClock weekTc,
            TextView weekTv1,
            TextView weekTv2,
            TextView weekTv3,
            TextView weekTv4,
            TextView weekTv5,
            TextView weekTv6,
            TextView weekTv7,
            FrameLayout wrapCalendar,
            TextClock yearMonthTc) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.calendarBgImg = calendarBgImg;
        this.calendarLayout = calendarLayout;
        this.calendarTodayLayout = calendarTodayLayout;
        this.dayTc = dayTc;
        this.lunarDescribeTv = lunarDescribeTv;
        this.parentLayout = parentLayout;
        this.weekLayout = weekLayout;
        this.weekTc = weekTc;
        this.weekTv1 = weekTv1;
        this.weekTv2 = weekTv2;
        this.weekTv3 = weekTv3;
        this.weekTv4 = weekTv4;
        this.weekTv5 = weekTv5;
        this.weekTv6 = weekTv6;
        this.weekTv7 = weekTv7;
        this.wrapCalendar = wrapCalendar;
        this.yearMonthTc = yearMonthTc;
    }

    public static AppwidgetCalendarPure4x2Binding bind(View rootView) {
        // Set to each ID just before it is looked up, so after a break it still holds the ID that
        // failed and the error can name it.
        int id;
        // A null lookup breaks out of this labeled block and skips the return, so control reaches
        // the throw below only when a view is missing.
        missingId:
        {
            id = R.id.bg_img;
            ImageView bgImg = rootView.findViewById(R.id.bg_img);
            if (bgImg == null) {
                break missingId;
            }
            id = R.id.calendar_bg_img;
            ImageView calendarBgImg = rootView.findViewById(R.id.calendar_bg_img);
            if (calendarBgImg == null) {
                break missingId;
            }
            id = R.id.calendar_layout;
            RelativeLayout calendarLayout = rootView.findViewById(R.id.calendar_layout);
            if (calendarLayout == null) {
                break missingId;
            }
            id = R.id.calendar_today_layout;
            LinearLayout calendarTodayLayout = rootView.findViewById(R.id.calendar_today_layout);
            if (calendarTodayLayout == null) {
                break missingId;
            }
            id = R.id.day_tc;
            TextClock dayTc = rootView.findViewById(R.id.day_tc);
            if (dayTc == null) {
                break missingId;
            }
            id = R.id.lunar_describe_tv;
            TextView lunarDescribeTv = rootView.findViewById(R.id.lunar_describe_tv);
            if (lunarDescribeTv == null) {
                break missingId;
            }
            // A cast instead of a lookup, so it throws ClassCastException if the root is not a
            // RelativeLayout, and this happens only after the six lookups above have succeeded.
            RelativeLayout parentLayout = (RelativeLayout) rootView;
            id = R.id.week_layout;
            LinearLayout weekLayout = rootView.findViewById(R.id.week_layout);
            if (weekLayout == null) {
                break missingId;
            }
            id = R.id.week_tc;
            TextClock weekTc = rootView.findViewById(R.id.week_tc);
            if (weekTc == null) {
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
            id = R.id.wrap_calendar;
            FrameLayout wrapCalendar = rootView.findViewById(R.id.wrap_calendar);
            if (wrapCalendar == null) {
                break missingId;
            }
            id = R.id.year_month_tc;
            TextClock yearMonthTc = rootView.findViewById(R.id.year_month_tc);
            if (yearMonthTc == null) {
                break missingId;
            }
            // The root is cast again for the rootView field, so rootView and parentLayout hold the
            // same reference.
            return new AppwidgetCalendarPure4x2Binding((RelativeLayout) rootView, bgImg, calendarBgImg, calendarLayout, calendarTodayLayout, dayTc, lunarDescribeTv, parentLayout, weekLayout, weekTc, weekTv1, weekTv2, weekTv3, weekTv4, weekTv5, weekTv6, weekTv7, wrapCalendar, yearMonthTc
            );
        }
        // getResourceName turns the numeric ID into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view throws an exception instead of returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the returned root stands
     * alone.
     */
    public static AppwidgetCalendarPure4x2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetCalendarPure4x2Binding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the call returns the layout's own root,
        // which bind needs, and not the parent. Any given parent still supplies layout params for
        // that root.
        View root = inflater.inflate(R.layout.appwidget_calendar_pure_4x2, parent, false);
        // Attaching happens by hand, so passing true requires a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a missing view throws even though the root
        // has already been added to the parent.
        return bind(root);
    }

    /**
     * Returns the root the binding was built from, typed as RelativeLayout.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
