/*
 * Inflates the layout appwidget_usage_stats_grid_col_1, or takes an existing copy of it. It holds
 * typed references to a GridView, an ImageView, a FrameLayout and a TextView found by ID, plus the
 * LinearLayout root exposed both as rootView and as parentLayout. Both inflate overloads end in
 * bind, which builds the holder only after all four lookups succeed and otherwise throws naming
 * the first missing ID.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetUsageStatsGridCol1Binding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView appUsageList;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tipsTv;

  private AppwidgetUsageStatsGridCol1Binding(@NonNull LinearLayout rootView,
      @NonNull GridView appUsageList, @NonNull ImageView bgImg, @NonNull FrameLayout emptyLayout,
      @NonNull LinearLayout parentLayout, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.appUsageList = appUsageList;
    this.bgImg = bgImg;
    this.emptyLayout = emptyLayout;
    this.parentLayout = parentLayout;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetUsageStatsGridCol1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; the root is added through addView when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static AppwidgetUsageStatsGridCol1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_usage_stats_grid_col_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order app_usage_list, bg_img, empty_layout, then tips_tv; the first null
   * breaks out with id set to that ID, which the message reports.
   */
  @NonNull
  public static AppwidgetUsageStatsGridCol1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_usage_list;
      GridView appUsageList = rootView.findViewById(id);
      if (appUsageList == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before tips_tv is looked
      // up.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      return new AppwidgetUsageStatsGridCol1Binding((LinearLayout) rootView, appUsageList, bgImg,
          emptyLayout, parentLayout, tipsTv);
    }
    // getResourceName turns the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
