/*
 * Gives code handles to the two radio groups of the RSS style layout and their show and hide
 * buttons: rss_img_group with rb_img_show and rb_img_hide, and rss_action_bar_group with
 * rb_bar_show and rb_bar_hide. inflate builds and optionally attaches the layout, then calls bind.
 * bind needs all six views and stops at the first missing one.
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
 * View references for layout appwidget_news_view_feature_rss_style.
 */
public final class AppwidgetNewsViewFeatureRssStyleBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final RadioGroup rssImgGroup;

  public final RadioButton rbImgShow;

  public final RadioButton rbImgHide;

  public final RadioGroup rssActionBarGroup;

  public final RadioButton rbBarShow;

  public final RadioButton rbBarHide;

  private AppwidgetNewsViewFeatureRssStyleBinding(LinearLayout rootView, RadioGroup rssImgGroup, RadioButton rbImgShow, RadioButton rbImgHide, RadioGroup rssActionBarGroup, RadioButton rbBarShow, RadioButton rbBarHide) {
    this.rootView = rootView;
    this.rssImgGroup = rssImgGroup;
    this.rbImgShow = rbImgShow;
    this.rbImgHide = rbImgHide;
    this.rssActionBarGroup = rssActionBarGroup;
    this.rbBarShow = rbBarShow;
    this.rbBarHide = rbBarHide;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeatureRssStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetNewsViewFeatureRssStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetNewsViewFeatureRssStyleBinding bind(View rootView) {
    int id;
    missingId: {
      // The six lookups run group by group, each group before its two buttons. A layout without
      // rss_img_group fails here, before any action-bar view is looked up.
      id = R.id.rss_img_group;
      RadioGroup rssImgGroup = rootView.findViewById(id);
      if (rssImgGroup == null) {
        break missingId;
      }

      id = R.id.rb_img_show;
      RadioButton rbImgShow = rootView.findViewById(id);
      if (rbImgShow == null) {
        break missingId;
      }

      id = R.id.rb_img_hide;
      RadioButton rbImgHide = rootView.findViewById(id);
      if (rbImgHide == null) {
        break missingId;
      }

      // If the image views were all found but the action-bar group is absent, the break still
      // leaves id set to rss_action_bar_group, so the message names it.
      id = R.id.rss_action_bar_group;
      RadioGroup rssActionBarGroup = rootView.findViewById(id);
      if (rssActionBarGroup == null) {
        break missingId;
      }

      id = R.id.rb_bar_show;
      RadioButton rbBarShow = rootView.findViewById(id);
      if (rbBarShow == null) {
        break missingId;
      }

      id = R.id.rb_bar_hide;
      RadioButton rbBarHide = rootView.findViewById(id);
      if (rbBarHide == null) {
        break missingId;
      }

      // The binding is built only once all six views are found; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new AppwidgetNewsViewFeatureRssStyleBinding((LinearLayout) rootView, rssImgGroup, rbImgShow, rbImgHide, rssActionBarGroup, rbBarShow, rbBarHide);
    }
    // Reached only through a break; getResourceName turns the id that failed into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
