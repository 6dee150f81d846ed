/*
 * Gives typed references to the views of appwidget_calendar_view_feature_source: two radio
 * buttons, a radio group, a button and a text view under a LinearLayout root. inflate delegates to
 * bind, which checks each id in order. It throws a NullPointerException with the resource name of
 * the first one not found, so only a full set reaches the private constructor.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_calendar_view_feature_source.
 */
public final class AppwidgetCalendarViewFeatureSourceBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final RadioButton androidBtn;

  public final RadioButton manufacturerBtn;

  public final Button permissionBtn;

  public final TextView permissionTv;

  public final RadioGroup sourceRg;

  private AppwidgetCalendarViewFeatureSourceBinding(LinearLayout rootView, RadioButton androidBtn, RadioButton manufacturerBtn, Button permissionBtn, TextView permissionTv, RadioGroup sourceRg) {
    this.rootView = rootView;
    this.androidBtn = androidBtn;
    this.manufacturerBtn = manufacturerBtn;
    this.permissionBtn = permissionBtn;
    this.permissionTv = permissionTv;
    this.sourceRg = sourceRg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendarViewFeatureSourceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendarViewFeatureSourceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself, so the returned view is its root. addView
    // then attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_calendar_view_feature_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendarViewFeatureSourceBinding bind(View rootView) {
    int id;
    // On a miss, break leaves this block with id still naming the failed lookup, and the code
    // below turns it into the exception.
    missingId: {
      id = R.id.android_btn;
      RadioButton androidBtn = rootView.findViewById(id);
      if (androidBtn == null) {
        break missingId;
      }

      id = R.id.manufacturer_btn;
      RadioButton manufacturerBtn = rootView.findViewById(id);
      if (manufacturerBtn == null) {
        break missingId;
      }

      id = R.id.permission_btn;
      Button permissionBtn = rootView.findViewById(id);
      if (permissionBtn == null) {
        break missingId;
      }

      id = R.id.permission_tv;
      TextView permissionTv = rootView.findViewById(id);
      if (permissionTv == null) {
        break missingId;
      }

      id = R.id.source_rg;
      RadioGroup sourceRg = rootView.findViewById(id);
      if (sourceRg == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A root that is not a LinearLayout,
      // with every child present, fails with ClassCastException rather than the missing-view
      // error.
      return new AppwidgetCalendarViewFeatureSourceBinding((LinearLayout) rootView, androidBtn, manufacturerBtn, permissionBtn, permissionTv, sourceRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
