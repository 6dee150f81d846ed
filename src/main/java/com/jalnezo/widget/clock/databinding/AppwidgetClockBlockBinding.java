/*
 * Wraps the view tree of layout appwidget_clock_block in an object exposing the background image,
 * three TextClock views, the LinearLayout that holds the date area, and the root. inflate creates
 * the tree and passes it to bind. bind checks each required child in a fixed order and builds the
 * instance only after all are found, so the public fields are never null. parentLayout and getRoot
 * return the same RelativeLayout.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * 自动生成的类不要更改
 */
public final class AppwidgetClockBlockBinding implements BindingHolder{
    /**
     * Root of the inflated tree, kept private and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bgImg;

    @NonNull
    public final TextClock clockTv;

    @NonNull
    public final LinearLayout dateAreaLayout;

    @NonNull
    public final TextClock dateTv;

    /**
     * Set from the root cast in bind rather than an ID lookup, so it is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final TextClock weekTv;

    private AppwidgetClockBlockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
            @NonNull TextClock clockTv, @NonNull LinearLayout dateAreaLayout,
            @NonNull TextClock dateTv, @NonNull RelativeLayout parentLayout,
            @NonNull TextClock weekTv) {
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
    public static AppwidgetClockBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes are not resolved against one and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClockBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; parent only supplies layout params here. When
        // attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.appwidget_clock_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetClockBlockBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a break leaves this block it holds the first
        // missing ID in the order bg_img, clock_tv, date_area_layout, date_tv, week_tv.
        missingId: {
            id = R.id.bg_img;
            ImageView bgImg = rootView.findViewById(id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.clock_tv;
            TextClock clockTv = rootView.findViewById(id);
            if (clockTv == null) {
                break missingId;
            }

            id = R.id.date_area_layout;
            LinearLayout dateAreaLayout = rootView.findViewById(id);
            if (dateAreaLayout == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextClock dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }

            // This cast runs before week_tv is looked up. A root that is not a RelativeLayout
            // throws ClassCastException here, even if week_tv is also absent.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.week_tv;
            TextClock weekTv = rootView.findViewById(id);
            if (weekTv == null) {
                break missingId;
            }

            return new AppwidgetClockBlockBinding((RelativeLayout) rootView, bgImg, clockTv,
                    dateAreaLayout, dateTv, parentLayout, weekTv);
        }
        // Reached only after a break. The resource name of id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
