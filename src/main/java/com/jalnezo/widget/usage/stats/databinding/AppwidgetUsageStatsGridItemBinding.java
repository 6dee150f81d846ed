/*
 * Inflates the usage-stats grid item layout and keeps four views in public fields: background
 * image, app icon, app name text and usage text. The private constructor looks each one up once.
 * Callers take the root from getRoot and set these views directly.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View binding for R.layout.appwidget_usage_stats_grid_item.
 */
public final class AppwidgetUsageStatsGridItemBinding implements BindingHolder {
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final ImageView appIconImg;

  public final TextView appNameTv;

  public final TextView appUsageTv;

  /**
   * Each findViewById searches the whole tree under the root and stores what it returns, which is
   * null for an id absent from the layout. A root that is not a RelativeLayout fails earlier, at
   * the cast in inflate.
   */
  private AppwidgetUsageStatsGridItemBinding(RelativeLayout rootView) {
    this.rootView = rootView;
    this.bgImg = rootView.findViewById(R.id.bg_img);
    this.appIconImg = rootView.findViewById(R.id.app_icon_img);
    this.appNameTv = rootView.findViewById(R.id.app_name_tv);
    this.appUsageTv = rootView.findViewById(R.id.app_usage_tv);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetUsageStatsGridItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_usage_stats_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AppwidgetUsageStatsGridItemBinding((RelativeLayout) root);
  }
}
