/*
 * Wraps the view tree of layout appwidget_clock_card_analog_73_preview, holding a FixAnalogClock,
 * its FrameLayout, a FixTextClock, the background image and the root. It has the same structure as
 * the non-preview analog_73 binding, with the two clock views typed as FixAnalogClock and
 * FixTextClock. inflate produces the tree and bind checks each required child before building the
 * instance. parentLayout and getRoot refer to the same root.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.FixAnalogClock;
import com.xxxlin.core.widget.FixTextClock;

import unnamed.BindingHolder;

/**
 * 自动生成的类不要更改
 */
public final class AppwidgetClockCardAnalog73PreviewBinding implements BindingHolder{
    /**
     * Root of the tree; returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as FixAnalogClock, so the view with ID analog_clock in this layout must be that
     * class or a subclass.
     */
    @NonNull
    public final FixAnalogClock analogClock;

    @NonNull
    public final FrameLayout analogClockLayout;

    @NonNull
    public final FixTextClock analogHour;

    @NonNull
    public final ImageView bgImg;

    /**
     * Assigned the cast root in bind, so it is always rootView.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    private AppwidgetClockCardAnalog73PreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull FixAnalogClock analogClock, @NonNull FrameLayout analogClockLayout,
            @NonNull FixTextClock analogHour, @NonNull ImageView bgImg,
            @NonNull RelativeLayout parentLayout) {
        this.rootView = rootView;
        this.analogClock = analogClock;
        this.analogClockLayout = analogClockLayout;
        this.analogHour = analogHour;
        this.bgImg = bgImg;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetClockCardAnalog73PreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved against one and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClockCardAnalog73PreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent only supplies layout params. When attachToParent is
        // true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.appwidget_clock_card_analog_73_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetClockCardAnalog73PreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before looking it up, so the first absent view in the order
        // analog_clock, analog_clock_layout, analog_hour, bg_img is the one reported. A view found
        // under the right ID but of another class fails with ClassCastException at the assignment.
        missingId: {
            id = R.id.analog_clock;
            FixAnalogClock analogClock = rootView.findViewById(id);
            if (analogClock == null) {
                break missingId;
            }

            id = R.id.analog_clock_layout;
            FrameLayout analogClockLayout = rootView.findViewById(id);
            if (analogClockLayout == null) {
                break missingId;
            }

            id = R.id.analog_hour;
            FixTextClock analogHour = rootView.findViewById(id);
            if (analogHour == null) {
                break missingId;
            }

            id = R.id.bg_img;
            ImageView bgImg = rootView.findViewById(id);
            if (bgImg == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            return new AppwidgetClockCardAnalog73PreviewBinding((RelativeLayout) rootView, analogClock,
                    analogClockLayout, analogHour, bgImg, parentLayout);
        }
        // Reached only via break; the message carries the resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
