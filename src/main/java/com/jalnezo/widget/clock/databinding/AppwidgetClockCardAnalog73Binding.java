/*
 * Wraps the view tree of layout appwidget_clock_card_analog_73. It exposes an AnalogClock, its
 * enclosing FrameLayout, a TextClock, the background image and the root. inflate creates the tree
 * and gives it to bind, which looks up four children by ID and builds the instance only when all
 * exist, so no public field is null. parentLayout is the root under a second name.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * 自动生成的类不要更改
 */
public final class AppwidgetClockCardAnalog73Binding implements BindingHolder{
    /**
     * Root of the tree, exposed through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AnalogClock analogClock;

    @NonNull
    public final FrameLayout analogClockLayout;

    /**
     * A TextClock found by ID analog_hour alongside the AnalogClock; it is required like the
     * others.
     */
    @NonNull
    public final TextClock analogHour;

    @NonNull
    public final ImageView bgImg;

    /**
     * Filled from the root cast in bind, so it and rootView are one object.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    private AppwidgetClockCardAnalog73Binding(@NonNull RelativeLayout rootView,
            @NonNull AnalogClock analogClock, @NonNull FrameLayout analogClockLayout,
            @NonNull TextClock analogHour, @NonNull ImageView bgImg,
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
    public static AppwidgetClockCardAnalog73Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved and the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClockCardAnalog73Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is handled by the next step rather than the inflater; parent only supplies
        // layout params. attachToParent true requires a non-null parent, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.appwidget_clock_card_analog_73, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetClockCardAnalog73Binding bind(@NonNull View rootView) {
        int id;
        // The order analog_clock, analog_clock_layout, analog_hour, bg_img decides which ID is
        // reported. Each step assigns id before the lookup, so when several are absent the
        // earliest one is named.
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

            id = R.id.analog_hour;
            TextClock analogHour = rootView.findViewById(id);
            if (analogHour == null) {
                break missingId;
            }

            id = R.id.bg_img;
            ImageView bgImg = rootView.findViewById(id);
            if (bgImg == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            return new AppwidgetClockCardAnalog73Binding((RelativeLayout) rootView, analogClock,
                    analogClockLayout, analogHour, bgImg, parentLayout);
        }
        // Only reached by a break; the missing ID's resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
