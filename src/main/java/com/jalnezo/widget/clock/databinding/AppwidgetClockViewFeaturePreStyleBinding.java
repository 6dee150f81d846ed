/*
 * Holds typed references to the root LinearLayout and the TableLayout of
 * appwidget_clock_view_feature_pre_style. inflate builds the tree and passes it to bind, which
 * finds the table by id and throws if it is missing, so a returned holder always has both
 * references.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_clock_view_feature_pre_style.
 */
public final class AppwidgetClockViewFeaturePreStyleBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TableLayout clockTableLayout;

  private AppwidgetClockViewFeaturePreStyleBinding(LinearLayout rootView, TableLayout clockTableLayout) {
    this.rootView = rootView;
    this.clockTableLayout = clockTableLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockViewFeaturePreStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockViewFeaturePreStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_clock_view_feature_pre_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockViewFeaturePreStyleBinding bind(View rootView) {
    int id;
    // With a single lookup, the labeled block only ever exits on the table's id.
    missingId: {
      id = R.id.clock_table_layout;
      TableLayout clockTableLayout = rootView.findViewById(id);
      if (clockTableLayout == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new AppwidgetClockViewFeaturePreStyleBinding((LinearLayout) rootView, clockTableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
