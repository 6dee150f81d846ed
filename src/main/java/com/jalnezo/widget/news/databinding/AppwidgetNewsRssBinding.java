/*
 * Binds a layout whose RelativeLayout root holds two ImageViews, a nested RelativeLayout, a
 * FrameLayout, a ListView, an ImageButton and a TextView, exposing each as a typed final field.
 * Both inflate overloads funnel into bind. bind looks up the seven required children by id in a
 * fixed order, takes the root itself as parentLayout, and builds the holder only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it failed on, and no
 * partially filled holder ever exists.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetNewsRssBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout dividingLine;

  @NonNull
  public final ListView list;

  /**
   * parentLayout is the root itself, not a child, so it and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageButton refreshDataBtn;

  @NonNull
  public final ImageView rssImg;

  @NonNull
  public final TextView rssTitle;

  private AppwidgetNewsRssBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView bgImg,
      @NonNull FrameLayout dividingLine, @NonNull ListView list,
      @NonNull RelativeLayout parentLayout, @NonNull ImageButton refreshDataBtn,
      @NonNull ImageView rssImg, @NonNull TextView rssTitle) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bgImg = bgImg;
    this.dividingLine = dividingLine;
    this.list = list;
    this.parentLayout = parentLayout;
    this.refreshDataBtn = refreshDataBtn;
    this.rssImg = rssImg;
    this.rssTitle = rssTitle;
  }

  /**
   * Returns the root as a RelativeLayout, the same object held in parentLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsRssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsRssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the holder can be built from the detached root; a non-null
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.appwidget_news_rss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsRssBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = rootView.findViewById(id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast runs before refresh_data_btn, rss_img and rss_title are checked, so a root that
      // is not a RelativeLayout throws ClassCastException even if one of those later views is also
      // missing.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.refresh_data_btn;
      ImageButton refreshDataBtn = rootView.findViewById(id);
      if (refreshDataBtn == null) {
        break missingId;
      }

      id = R.id.rss_img;
      ImageView rssImg = rootView.findViewById(id);
      if (rssImg == null) {
        break missingId;
      }

      id = R.id.rss_title;
      TextView rssTitle = rootView.findViewById(id);
      if (rssTitle == null) {
        break missingId;
      }

      return new AppwidgetNewsRssBinding((RelativeLayout) rootView, actionLayout, bgImg,
          dividingLine, list, parentLayout, refreshDataBtn, rssImg, rssTitle);
    }
    // For example, with list missing the first three lookups succeed and id holds R.id.list when
    // the break is taken; the later ids are never read, so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
