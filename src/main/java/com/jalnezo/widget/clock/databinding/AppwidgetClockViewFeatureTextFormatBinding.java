/*
 * Holds typed references to the root LinearLayout, the format TextView and the format-setting
 * layout of appwidget_clock_view_feature_text_format. inflate builds the tree and passes it to
 * bind, which resolves both children by id and throws on the first one missing, so an instance
 * always has non-null fields.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_clock_view_feature_text_format.
 */
public final class AppwidgetClockViewFeatureTextFormatBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView formatTv;

  public final LinearLayout setFormatLayout;

  private AppwidgetClockViewFeatureTextFormatBinding(LinearLayout rootView, TextView formatTv, LinearLayout setFormatLayout) {
    this.rootView = rootView;
    this.formatTv = formatTv;
    this.setFormatLayout = setFormatLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockViewFeatureTextFormatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockViewFeatureTextFormatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the flag decide attachment
    // while the parent still shapes layout params; a null parent with the flag set fails at
    // addView.
    View root = inflater.inflate(R.layout.appwidget_clock_view_feature_text_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockViewFeatureTextFormatBinding bind(View rootView) {
    int id;
    // The format TextView is looked up first, so if both views are absent the error names
    // format_tv.
    missingId: {
      id = R.id.format_tv;
      TextView formatTv = rootView.findViewById(id);
      if (formatTv == null) {
        break missingId;
      }

      id = R.id.set_format_layout;
      LinearLayout setFormatLayout = rootView.findViewById(id);
      if (setFormatLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AppwidgetClockViewFeatureTextFormatBinding((LinearLayout) rootView, formatTv, setFormatLayout);
    }
    // id holds the id of the lookup that returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
