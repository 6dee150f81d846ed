/*
 * Looks up and holds the views of layout appwidget_time_view_feature_sort: a LinearLayout root and
 * two RadioGroups, sortToggleGroup and fieldToggleGroup. Both inflate overloads end in bind, which
 * returns a filled instance or throws naming the first missing group.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetTimeViewFeatureSortBinding implements BindingHolder {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup sortToggleGroup;

  @NonNull
  public final RadioGroup fieldToggleGroup;

  private AppwidgetTimeViewFeatureSortBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup sortToggleGroup, @NonNull RadioGroup fieldToggleGroup) {
    this.rootView = rootView;
    this.sortToggleGroup = sortToggleGroup;
    this.fieldToggleGroup = fieldToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens afterwards and only when
    // attachToParent is true, so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureSortBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, sort_toggle_group then field_toggle_group; on the first null, id keeps
    // that view's id and control jumps past the return to the exception.
    missingId: {
      id = R.id.sort_toggle_group;
      RadioGroup sortToggleGroup = rootView.findViewById(id);
      if (sortToggleGroup == null) {
        break missingId;
      }

      id = R.id.field_toggle_group;
      RadioGroup fieldToggleGroup = rootView.findViewById(id);
      if (fieldToggleGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new AppwidgetTimeViewFeatureSortBinding((LinearLayout) rootView, sortToggleGroup, fieldToggleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
