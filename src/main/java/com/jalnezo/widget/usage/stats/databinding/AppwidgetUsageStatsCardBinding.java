/*
 * Inflates the layout appwidget_usage_stats_card, or takes an existing copy of it, and holds typed
 * references to ten view fields. Eight of them are resolved by ID, and parentLayout is the root
 * itself. Both inflate overloads add the root to the parent only on request and then call bind.
 * bind constructs the holder only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.jalnezo.widget.usage.stats.databinding;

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

public final class AppwidgetUsageStatsCardBinding implements BindingHolder {
  /**
   * Same object as parentLayout; bind casts the root once for each.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView appUsageImg;

  @NonNull
  public final ListView appUsageList;

  @NonNull
  public final TextView appUsageTitle;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout dividingLine;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Typed as ImageButton, unlike the ImageView under the same ID in the 109 holder. findViewById's
   * result is cast on assignment in bind, so a view of another class under refresh_data_btn throws
   * ClassCastException there.
   */
  @NonNull
  public final ImageButton refreshDataBtn;

  @NonNull
  public final TextView tipsTv;

  private AppwidgetUsageStatsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView appUsageImg,
      @NonNull ListView appUsageList, @NonNull TextView appUsageTitle, @NonNull ImageView bgImg,
      @NonNull FrameLayout dividingLine, @NonNull RelativeLayout emptyLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ImageButton refreshDataBtn,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.appUsageImg = appUsageImg;
    this.appUsageList = appUsageList;
    this.appUsageTitle = appUsageTitle;
    this.bgImg = bgImg;
    this.dividingLine = dividingLine;
    this.emptyLayout = emptyLayout;
    this.parentLayout = parentLayout;
    this.refreshDataBtn = refreshDataBtn;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetUsageStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; attaching happens through addView, so bind
   * always gets the inflated root. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static AppwidgetUsageStatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_usage_stats_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are tried in a fixed order. The first null lookup breaks out of the labeled block with id
   * still set to that ID, so the exception names it and later views are not checked.
   */
  @NonNull
  public static AppwidgetUsageStatsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.app_usage_img;
      ImageView appUsageImg = rootView.findViewById(id);
      if (appUsageImg == null) {
        break missingId;
      }

      id = R.id.app_usage_list;
      ListView appUsageList = rootView.findViewById(id);
      if (appUsageList == null) {
        break missingId;
      }

      id = R.id.app_usage_title;
      TextView appUsageTitle = rootView.findViewById(id);
      if (appUsageTitle == null) {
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

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root stands in for parentLayout without a lookup; a root that is not a RelativeLayout
      // fails this cast after empty_layout has been found.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.refresh_data_btn;
      ImageButton refreshDataBtn = rootView.findViewById(id);
      if (refreshDataBtn == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      // Reached only after all eight ID lookups succeed; the root is passed again as rootView.
      return new AppwidgetUsageStatsCardBinding((RelativeLayout) rootView, actionLayout,
          appUsageImg, appUsageList, appUsageTitle, bgImg, dividingLine, emptyLayout, parentLayout,
          refreshDataBtn, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
