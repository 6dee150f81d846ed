/*
 * View-binding holder for the appwidget_chronometer_card layout, which inflates it and resolves
 * its views by ID in one step. inflate delegates to bind. bind checks that each required child
 * view exists and throws a NullPointerException naming the first missing ID.
 */
package com.jalnezo.widget.chronometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetChronometerCardBinding implements BindingHolder {
  /**
   * Root of the inflated layout, which is also exposed as parentLayout.
   */
  private final FrameLayout rootView;

  public final ImageView bgImg;

  public final Chronometer chronometer;

  public final ImageView handleBtn;

  public final FrameLayout parentLayout;

  public final ImageView resetBtn;

  public final TextView tv;

  private AppwidgetChronometerCardBinding(FrameLayout rootView, ImageView bgImg,
      Chronometer chronometer, ImageView handleBtn, FrameLayout parentLayout, ImageView resetBtn,
      TextView tv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.chronometer = chronometer;
    this.handleBtn = handleBtn;
    this.parentLayout = parentLayout;
    this.resetBtn = resetBtn;
    this.tv = tv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetChronometerCardBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static AppwidgetChronometerCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the method can add the view itself. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_chronometer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetChronometerCardBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing ID.
    // The code after the block turns that ID into a resource name for the error message.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.handle_btn;
      ImageView handleBtn = rootView.findViewById(id);
      if (handleBtn == null) {
        break missingId;
      }

      // parent_layout is the root view itself and is not looked up. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.reset_btn;
      ImageView resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new AppwidgetChronometerCardBinding((FrameLayout) rootView, bgImg, chronometer,
          handleBtn, parentLayout, resetBtn, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
