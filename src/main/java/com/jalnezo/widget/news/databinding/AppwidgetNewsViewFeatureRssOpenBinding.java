/*
 * Gives code handles to the rss_open_group radio group and its in-app and browser buttons. inflate
 * builds the layout without attaching it, adds it only when attachToParent is true, and hands the
 * root to bind. bind requires all three views and throws at the first one it cannot find.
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
 * View references for layout appwidget_news_view_feature_rss_open.
 */
public final class AppwidgetNewsViewFeatureRssOpenBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final RadioGroup rssOpenGroup;

  public final RadioButton rbOpenInApp;

  public final RadioButton rbOpenBrowser;

  private AppwidgetNewsViewFeatureRssOpenBinding(LinearLayout rootView, RadioGroup rssOpenGroup, RadioButton rbOpenInApp, RadioButton rbOpenBrowser) {
    this.rootView = rootView;
    this.rssOpenGroup = rssOpenGroup;
    this.rbOpenInApp = rbOpenInApp;
    this.rbOpenBrowser = rbOpenBrowser;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeatureRssOpenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetNewsViewFeatureRssOpenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetNewsViewFeatureRssOpenBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order group, in-app button, browser button. id always holds the last id
      // tried, so the exception names the first view that came back null.
      id = R.id.rss_open_group;
      RadioGroup rssOpenGroup = rootView.findViewById(id);
      if (rssOpenGroup == null) {
        break missingId;
      }

      id = R.id.rb_open_in_app;
      RadioButton rbOpenInApp = rootView.findViewById(id);
      if (rbOpenInApp == null) {
        break missingId;
      }

      id = R.id.rb_open_browser;
      RadioButton rbOpenBrowser = rootView.findViewById(id);
      if (rbOpenBrowser == null) {
        break missingId;
      }

      // Callers get the group and both buttons as public final fields; the root must be a
      // LinearLayout or this cast throws.
      return new AppwidgetNewsViewFeatureRssOpenBinding((LinearLayout) rootView, rssOpenGroup, rbOpenInApp, rbOpenBrowser);
    }
    // The block is left only by a break, so this code runs only after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
