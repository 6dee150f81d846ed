/*
 * Gives code a handle to the refresh_now_btn button of the RSS refresh layout. inflate builds the
 * layout unattached and adds it when attachToParent is true, then calls bind. bind returns the
 * binding when the button exists and otherwise throws with the button's resource name.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout appwidget_news_view_feature_rss_refresh.
 */
public final class AppwidgetNewsViewFeatureRssRefreshBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final Button refreshNowBtn;

  private AppwidgetNewsViewFeatureRssRefreshBinding(LinearLayout rootView, Button refreshNowBtn) {
    this.rootView = rootView;
    this.refreshNowBtn = refreshNowBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeatureRssRefreshBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetNewsViewFeatureRssRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetNewsViewFeatureRssRefreshBinding bind(View rootView) {
    int id;
    missingId: {
      // Only one view is required, so the binding fails only when refresh_now_btn is missing from
      // the layout.
      id = R.id.refresh_now_btn;
      Button refreshNowBtn = rootView.findViewById(id);
      if (refreshNowBtn == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; another root type throws here even when the
      // button was found.
      return new AppwidgetNewsViewFeatureRssRefreshBinding((LinearLayout) rootView, refreshNowBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
