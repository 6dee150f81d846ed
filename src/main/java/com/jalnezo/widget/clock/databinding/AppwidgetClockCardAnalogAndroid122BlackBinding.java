/*
 * Wraps the view tree of layout appwidget_clock_card_analog_android12_2_black, exposing an
 * AnalogClock, its FrameLayout, the background image and the root. inflate builds the tree and
 * passes it to bind, which must find all three children by ID before calling the private
 * constructor. Every instance therefore holds non-null views. parentLayout and getRoot both return
 * the root RelativeLayout.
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
public final class AppwidgetClockCardAnalogAndroid122BlackBinding implements BindingHolder{
    /**
     * Root of the tree, private and reached through getRoot.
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
     * Not an ID lookup: bind assigns the root cast to RelativeLayout, so it is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    private AppwidgetClockCardAnalogAndroid122BlackBinding(@NonNull RelativeLayout rootView,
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
    public static AppwidgetClockCardAnalogAndroid122BlackBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes have no parent to be resolved against,
        // and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClockCardAnalogAndroid122BlackBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step; parent only shapes layout params. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetClockCardAnalogAndroid122BlackBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the first absent view in the
        // order analog_clock, analog_clock_layout, bg_img. Missing analog_clock_layout and bg_img
        // together reports analog_clock_layout.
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

            // The root has to be a RelativeLayout; any other class throws ClassCastException here.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            return new AppwidgetClockCardAnalogAndroid122BlackBinding((RelativeLayout) rootView,
                    analogClock, analogClockLayout, bgImg, parentLayout);
        }
        // Only reached through a break; the missing ID's resource name becomes part of the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
