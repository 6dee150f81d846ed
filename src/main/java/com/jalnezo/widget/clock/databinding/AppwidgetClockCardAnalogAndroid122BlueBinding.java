/*
 * Wraps the view tree of layout appwidget_clock_card_analog_android12_2_blue, exposing an
 * AnalogClock, the FrameLayout around it, the background image and the root. inflate creates the
 * tree and hands it to bind. bind looks up the three children in a fixed order and calls the
 * private constructor only if all exist, so no public field is null. parentLayout and getRoot
 * return the same RelativeLayout.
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
public final class AppwidgetClockCardAnalogAndroid122BlueBinding implements BindingHolder{
    /**
     * Root of the tree, private and exposed by getRoot.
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
     * Assigned from the root cast in bind, not found by ID, so it is always rootView.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    private AppwidgetClockCardAnalogAndroid122BlueBinding(@NonNull RelativeLayout rootView,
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
    public static AppwidgetClockCardAnalogAndroid122BlueBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved and the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClockCardAnalogAndroid122BlueBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; attaching is done after.
        // attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_blue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetClockCardAnalogAndroid122BlueBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so a break leaves the earliest missing ID in the order
        // analog_clock, analog_clock_layout, bg_img. If only bg_img is absent, the message names
        // bg_img.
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

            // A root of any class other than RelativeLayout throws ClassCastException here.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            return new AppwidgetClockCardAnalogAndroid122BlueBinding((RelativeLayout) rootView,
                    analogClock, analogClockLayout, bgImg, parentLayout);
        }
        // Only a break reaches this point; the resource name of the missing ID goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
