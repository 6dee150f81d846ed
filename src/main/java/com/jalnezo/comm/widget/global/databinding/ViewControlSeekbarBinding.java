/*
 * Binds a merge layout that places an IndicatorSeekBar and two FrameLayout wrappers directly
 * inside the caller's parent. inflate adds the views to the parent and binds on the parent, so
 * getRoot returns that parent. bind needs all three views and reports the first missing one by its
 * resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.R;
import com.warkiz.widget.IndicatorSeekBar;

import unnamed.BindingHolder;

/**
 * View references for the merge layout view_control_seekbar; its views go into the parent.
 */
public final class ViewControlSeekbarBinding implements BindingHolder {
  private final View rootView;

  public final IndicatorSeekBar indicatorSeekBar;

  public final FrameLayout wrapSeekbarDown;

  public final FrameLayout wrapSeekbarUp;

  private ViewControlSeekbarBinding(View rootView, IndicatorSeekBar indicatorSeekBar,
      FrameLayout wrapSeekbarDown, FrameLayout wrapSeekbarUp) {
    this.rootView = rootView;
    this.indicatorSeekBar = indicatorSeekBar;
    this.wrapSeekbarDown = wrapSeekbarDown;
    this.wrapSeekbarUp = wrapSeekbarUp;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewControlSeekbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why nothing is
    // added by hand here.
    inflater.inflate(R.layout.view_control_seekbar, parent);
    return bind(parent);
  }

  public static ViewControlSeekbarBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the view that was not
    // found, for example wrap_seekbar_up when only that wrapper is absent.
    missingId: {
      id = R.id.indicator_seek_bar;
      IndicatorSeekBar indicatorSeekBar = rootView.findViewById(id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.wrap_seekbar_down;
      FrameLayout wrapSeekbarDown = rootView.findViewById(id);
      if (wrapSeekbarDown == null) {
        break missingId;
      }

      id = R.id.wrap_seekbar_up;
      FrameLayout wrapSeekbarUp = rootView.findViewById(id);
      if (wrapSeekbarUp == null) {
        break missingId;
      }

      return new ViewControlSeekbarBinding(rootView, indicatorSeekBar, wrapSeekbarDown, wrapSeekbarUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
