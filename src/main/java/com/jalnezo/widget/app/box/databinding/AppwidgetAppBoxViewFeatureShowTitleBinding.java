/*
 * Wraps the views of one inflated layout: a radio group with two radio buttons and a title text
 * view. The inflate methods create the tree from the layout resource and pass it to bind. bind can
 * also take an existing tree, finds all four views by id, and builds the binding through the
 * private constructor.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetAppBoxViewFeatureShowTitleBinding implements BindingHolder {

  /**
   * bind casts the root to LinearLayout, so a root of any other type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup appTitleToggleGroup;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton hideRb;

  @NonNull
  public final RadioButton showRb;

  private AppwidgetAppBoxViewFeatureShowTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup appTitleToggleGroup, @NonNull TextView featureTitleTv,
      @NonNull RadioButton hideRb, @NonNull RadioButton showRb) {
    this.rootView = rootView;
    this.appTitleToggleGroup = appTitleToggleGroup;
    this.featureTitleTv = featureTitleTv;
    this.hideRb = hideRb;
    this.showRb = showRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureShowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureShowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_show_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureShowTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_title_toggle_group;
      RadioGroup appTitleToggleGroup = rootView.findViewById(id);
      if (appTitleToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.hide_rb;
      RadioButton hideRb = rootView.findViewById(id);
      if (hideRb == null) {
        break missingId;
      }

      id = R.id.show_rb;
      RadioButton showRb = rootView.findViewById(id);
      if (showRb == null) {
        break missingId;
      }

      return new AppwidgetAppBoxViewFeatureShowTitleBinding((LinearLayout) rootView,
          appTitleToggleGroup, featureTitleTv, hideRb, showRb);
    }
    // id still holds the failed id, so the exception names the first view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
