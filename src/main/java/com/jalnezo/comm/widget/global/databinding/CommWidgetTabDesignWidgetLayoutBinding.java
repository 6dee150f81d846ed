/*
 * Holds typed references to the comm_widget_tab_design_widget_layout layout: an ImageView icon and
 * a TextView title under a LinearLayout root. inflate builds the tree and calls bind, which
 * requires both views and throws naming the first one absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_widget_tab_design_widget_layout.
 */
public final class CommWidgetTabDesignWidgetLayoutBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final TextView title;

  private CommWidgetTabDesignWidgetLayoutBinding(LinearLayout rootView, ImageView icon, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommWidgetTabDesignWidgetLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent gives the inflated root layout params for that parent. The root is added to
   * it only when attachToParent is true, and a null parent with true makes addView throw
   * NullPointerException.
   */
  public static CommWidgetTabDesignWidgetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_widget_tab_design_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommWidgetTabDesignWidgetLayoutBinding bind(View rootView) {
    int id;
    // If icon is missing, the break happens before title is looked up, and the message names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CommWidgetTabDesignWidgetLayoutBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
