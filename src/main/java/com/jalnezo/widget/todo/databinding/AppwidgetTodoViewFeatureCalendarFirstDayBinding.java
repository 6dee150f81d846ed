/*
 * Wraps appwidget_todo_view_feature_calendar_first_day, giving typed access to its toggle_group
 * RadioGroup under a LinearLayout root. inflate creates the item and bind resolves the group. bind
 * either returns a binding holding it or throws naming toggle_group.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the first-day-of-week design item.
 */
public final class AppwidgetTodoViewFeatureCalendarFirstDayBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup toggleGroup;

  /**
   * Private; bind checks toggleGroup for null before calling it.
   */
  private AppwidgetTodoViewFeatureCalendarFirstDayBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup toggleGroup) {
    this.rootView = rootView;
    this.toggleGroup = toggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoViewFeatureCalendarFirstDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoViewFeatureCalendarFirstDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params and returns this root.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.appwidget_todo_view_feature_calendar_first_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoViewFeatureCalendarFirstDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup, so a failure always reports toggle_group.
      id = R.id.toggle_group;
      RadioGroup toggleGroup = rootView.findViewById(id);
      if (toggleGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and must have that type.
      return new AppwidgetTodoViewFeatureCalendarFirstDayBinding((LinearLayout) rootView, toggleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
