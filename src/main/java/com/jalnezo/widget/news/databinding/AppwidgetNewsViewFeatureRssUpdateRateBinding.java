/*
 * Gives code handles to the update-rate radio group and its four buttons: rb_0, rb_1, rb_2 and
 * rb_manual. inflate builds the layout, adds it to the parent only when asked, and calls bind.
 * bind needs all five views and throws with the resource name of the first one it cannot find.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout appwidget_news_view_feature_rss_update_rate.
 */
public final class AppwidgetNewsViewFeatureRssUpdateRateBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final RadioGroup rssUpdateRateToggleGroup;

  public final RadioButton rb0;

  public final RadioButton rb1;

  public final RadioButton rb2;

  public final RadioButton rbManual;

  private AppwidgetNewsViewFeatureRssUpdateRateBinding(LinearLayout rootView, RadioGroup rssUpdateRateToggleGroup, RadioButton rb0, RadioButton rb1, RadioButton rb2, RadioButton rbManual) {
    this.rootView = rootView;
    this.rssUpdateRateToggleGroup = rssUpdateRateToggleGroup;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rbManual = rbManual;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeatureRssUpdateRateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetNewsViewFeatureRssUpdateRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_update_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetNewsViewFeatureRssUpdateRateBinding bind(View rootView) {
    int id;
    missingId: {
      // The group is looked up first, then rb_0, rb_1, rb_2 and rb_manual in that order. The first
      // null ends the search, so later views are never looked up.
      id = R.id.rss_update_rate_toggle_group;
      RadioGroup rssUpdateRateToggleGroup = rootView.findViewById(id);
      if (rssUpdateRateToggleGroup == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = rootView.findViewById(id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      // rb_manual is checked last: a layout missing both rb_2 and rb_manual reports only rb_2.
      id = R.id.rb_manual;
      RadioButton rbManual = rootView.findViewById(id);
      if (rbManual == null) {
        break missingId;
      }

      // All five views were found by this point; the root is cast to LinearLayout and throws
      // ClassCastException if it is another type.
      return new AppwidgetNewsViewFeatureRssUpdateRateBinding((LinearLayout) rootView, rssUpdateRateToggleGroup, rb0, rb1, rb2, rbManual);
    }
    // id holds the id whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
