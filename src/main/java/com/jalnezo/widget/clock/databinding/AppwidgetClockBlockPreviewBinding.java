/*
 * Wraps the view tree of layout appwidget_clock_block_preview, exposing its background image,
 * three FixTextClock views, the date-area LinearLayout and the root. It has the same structure as
 * the non-preview block binding, but the clock, date and week views are typed as FixTextClock.
 * inflate builds the tree and hands it to bind, which must find every required child before the
 * private constructor runs. The root doubles as parentLayout.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.FixTextClock;

import unnamed.BindingHolder;

/**
 * 自动生成的类不要更改
 */
public final class AppwidgetClockBlockPreviewBinding implements BindingHolder{
    /**
     * Root of the tree; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bgImg;

    /**
     * Typed as FixTextClock, so the view carrying clock_tv in the layout must be of that class.
     */
    @NonNull
    public final FixTextClock clockTv;

    @NonNull
    public final LinearLayout dateAreaLayout;

    @NonNull
    public final FixTextClock dateTv;

    /**
     * The root itself, assigned in bind by a cast, not found by ID.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final FixTextClock weekTv;

    private AppwidgetClockBlockPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bgImg, @NonNull FixTextClock clockTv,
            @NonNull LinearLayout dateAreaLayout, @NonNull FixTextClock dateTv,
            @NonNull RelativeLayout parentLayout, @NonNull FixTextClock weekTv) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.clockTv = clockTv;
        this.dateAreaLayout = dateAreaLayout;
        this.dateTv = dateTv;
        this.parentLayout = parentLayout;
        this.weekTv = weekTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetClockBlockPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes have nothing to be resolved
        // against and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClockBlockPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches: parent only shapes layout params, and addView does the
        // attaching, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_clock_block_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetClockBlockPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id first, so a break leaves the first missing one in the
        // order bg_img, clock_tv, date_area_layout, date_tv, week_tv. findViewById's result is
        // cast to the declared type, so a view with the right ID but another class throws
        // ClassCastException instead.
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

            // Cast happens before week_tv is checked, so a non-RelativeLayout root fails here
            // first.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.week_tv;
            FixTextClock weekTv = rootView.findViewById(id);
            if (weekTv == null) {
                break missingId;
            }

            return new AppwidgetClockBlockPreviewBinding((RelativeLayout) rootView, bgImg, clockTv,
                    dateAreaLayout, dateTv, parentLayout, weekTv);
        }
        // Only reached through a break; the ID's resource name forms the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
