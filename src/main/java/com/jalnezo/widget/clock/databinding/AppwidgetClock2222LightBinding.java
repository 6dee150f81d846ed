/*
 * Wraps the view tree of layout appwidget_clock_2222_light in an object holding typed references
 * to its AnalogClock, the FrameLayout around it, the background ImageView and the root
 * RelativeLayout. Both inflate overloads build the tree and pass it to bind. bind finds each
 * required child by ID and calls the private constructor only when all are present, so every
 * instance holds non-null views. getRoot and parentLayout return the same object.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * 自动生成的类不要更改
 */
public final class AppwidgetClock2222LightBinding implements BindingHolder{
    /**
     * Root of the tree, kept private and reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AnalogClock analogClock;

    @NonNull
    public final FrameLayout analogClockLayout;

    @NonNull
    public final ImageView bgImg;

    /**
     * Not looked up by ID: bind fills it with the root cast to RelativeLayout, so it is always the
     * same object as rootView.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    private AppwidgetClock2222LightBinding(@NonNull RelativeLayout rootView,
            @NonNull AnalogClock analogClock, @NonNull FrameLayout analogClockLayout,
            @NonNull ImageView bgImg, @NonNull RelativeLayout parentLayout) {
        this.rootView = rootView;
        this.analogClock = analogClock;
        this.analogClockLayout = analogClockLayout;
        this.bgImg = bgImg;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetClock2222LightBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no parent to be resolved against,
        // and the result is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClock2222LightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater uses parent only to build layout params, and attaching
        // is done in the next step. parent must be non-null whenever attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.appwidget_clock_2222_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetClock2222LightBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, and the first null breaks out of this
        // labelled block with id still naming that view. If both analog_clock and bg_img are
        // absent, the message names analog_clock, because lookups run in this order.
        missingId: {
            id = R.id.analog_clock;
            AnalogClock analogClock = rootView.findViewById(id);
            if (analogClock == null) {
                break missingId;
            }

            id = R.id.analog_clock_layout;
            FrameLayout analogClockLayout = rootView.findViewById(id);
            if (analogClockLayout == null) {
                break missingId;
            }

            id = R.id.bg_img;
            ImageView bgImg = rootView.findViewById(id);
            if (bgImg == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; otherwise this cast throws
            // ClassCastException instead of the missing-view exception below.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            return new AppwidgetClock2222LightBinding((RelativeLayout) rootView, analogClock,
                    analogClockLayout, bgImg, parentLayout);
        }
        // Reached only through a break. The numeric id is turned into its resource name so the
        // message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
