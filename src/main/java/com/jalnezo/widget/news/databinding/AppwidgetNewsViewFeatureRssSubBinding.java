/*
 * Gives code a handle to the sub_layout container of the RSS subscription layout. inflate builds
 * it unattached, adds it when attachToParent is true, and passes the root to bind. bind returns
 * the binding when sub_layout exists and otherwise throws with that id's name.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout appwidget_news_view_feature_rss_sub.
 */
public final class AppwidgetNewsViewFeatureRssSubBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final LinearLayout subLayout;

  private AppwidgetNewsViewFeatureRssSubBinding(LinearLayout rootView, LinearLayout subLayout) {
    this.rootView = rootView;
    this.subLayout = subLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeatureRssSubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetNewsViewFeatureRssSubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetNewsViewFeatureRssSubBinding bind(View rootView) {
    int id;
    missingId: {
      // sub_layout is the only required view; its absence is the one way this bind fails apart
      // from the root cast.
      id = R.id.sub_layout;
      LinearLayout subLayout = rootView.findViewById(id);
      if (subLayout == null) {
        break missingId;
      }

      // Both the root and sub_layout must be LinearLayouts. The root is cast here, and a root of
      // another type throws ClassCastException.
      return new AppwidgetNewsViewFeatureRssSubBinding((LinearLayout) rootView, subLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
