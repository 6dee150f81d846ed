/*
 * Wraps the inflated launch-app feature template, whose root is a LinearLayout, and exposes its
 * seven required child views as final fields. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks each child up by id in a fixed order and builds the holder
 * only when every one is found. A missing child ends in a NullPointerException naming that id, and
 * callers otherwise use the fields directly and getRoot for the view to display.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.chip.Chip;

import unnamed.BindingHolder;

public final class CommViewFeatureTemplateLaunchAppBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apkIcon;

  @NonNull
  public final TextView apkLabel;

  @NonNull
  public final Chip appListBtn;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final Chip normalFeatureTitleChip;

  @NonNull
  public final Chip vipFeatureTitleChip;

  @NonNull
  public final LinearLayout wrapApk;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found, so no field is ever null.
   */
  private CommViewFeatureTemplateLaunchAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apkIcon, @NonNull TextView apkLabel, @NonNull Chip appListBtn,
      @NonNull ImageView clear, @NonNull Chip normalFeatureTitleChip,
      @NonNull Chip vipFeatureTitleChip, @NonNull LinearLayout wrapApk) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.apkLabel = apkLabel;
    this.appListBtn = appListBtn;
    this.clear = clear;
    this.normalFeatureTitleChip = normalFeatureTitleChip;
    this.vipFeatureTitleChip = vipFeatureTitleChip;
    this.wrapApk = wrapApk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static CommViewFeatureTemplateLaunchAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateLaunchAppBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; attaching, when asked for, happens on the next line. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.comm_view_feature_template_launch_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateLaunchAppBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in "id".
    int id;
    missingId: {
      id = R.id.apk_icon;
      ImageView apkIcon = rootView.findViewById(id);
      if (apkIcon == null) {
        break missingId;
      }

      id = R.id.apk_label;
      TextView apkLabel = rootView.findViewById(id);
      if (apkLabel == null) {
        break missingId;
      }

      id = R.id.app_list_btn;
      Chip appListBtn = rootView.findViewById(id);
      if (appListBtn == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.normal_feature_title_chip;
      Chip normalFeatureTitleChip = rootView.findViewById(id);
      if (normalFeatureTitleChip == null) {
        break missingId;
      }

      id = R.id.vip_feature_title_chip;
      Chip vipFeatureTitleChip = rootView.findViewById(id);
      if (vipFeatureTitleChip == null) {
        break missingId;
      }

      id = R.id.wrap_apk;
      LinearLayout wrapApk = rootView.findViewById(id);
      if (wrapApk == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new CommViewFeatureTemplateLaunchAppBinding((LinearLayout) rootView, apkIcon,
          apkLabel, appListBtn, clear, normalFeatureTitleChip, vipFeatureTitleChip, wrapApk);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so a missing clear
    // view gives a message ending in its package-qualified name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
