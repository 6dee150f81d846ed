/*
 * Wraps the view tree of layout appwidget_clock_card_analog_android12_2_black_preview, holding a
 * FixAnalogClock, its FrameLayout, the background image and the root. It matches the non-preview
 * black binding, except that the clock is typed as FixAnalogClock. inflate creates the tree and
 * bind requires all three children to be found by ID before building the instance. parentLayout is
 * the root itself.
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

import unnamed.BindingHolder;

/**
 * 自动生成的类不要更改
 */
public final class AppwidgetClockCardAnalogAndroid122BlackPreviewBinding implements BindingHolder{
    /**
     * Root of the tree; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as FixAnalogClock, so the layout's analog_clock view must be of that class.
     */
    @NonNull
    public final FixAnalogClock analogClock;

    @NonNull
    public final FrameLayout analogClockLayout;

    @NonNull
    public final ImageView bgImg;

    /**
     * Set in bind from the cast root, so it always equals rootView.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    private AppwidgetClockCardAnalogAndroid122BlackPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull FixAnalogClock analogClock, @NonNull FrameLayout analogClockLayout,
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
    public static AppwidgetClockCardAnalogAndroid122BlackPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root's layout_ attributes are not resolved against one and
        // the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClockCardAnalogAndroid122BlackPreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and parent only gives layout params. parent must be
        // non-null if attachToParent is true, as addView is called on it.
        View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_black_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetClockCardAnalogAndroid122BlackPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order analog_clock, analog_clock_layout, bg_img, and id is set before
        // each one, so a break carries the first missing ID. A view with a matching ID but a
        // different class throws ClassCastException at the assignment instead.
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

            id = R.id.bg_img;
            ImageView bgImg = rootView.findViewById(id);
            if (bgImg == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a RelativeLayout.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            return new AppwidgetClockCardAnalogAndroid122BlackPreviewBinding(
                    (RelativeLayout) rootView, analogClock, analogClockLayout, bgImg, parentLayout);
        }
        // Reached only via break. The resource name of id is built into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
