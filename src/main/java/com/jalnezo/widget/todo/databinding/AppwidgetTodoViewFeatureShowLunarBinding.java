/*
 * Wraps the inflated show-lunar design item: inflate builds the layout and hands its root to bind,
 * which finds the lunar_cb check box and returns a holder for the root and that box. A missing
 * view ends in an exception, never a partial binding.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the show-lunar-date design item.
 */
public final class AppwidgetTodoViewFeatureShowLunarBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox lunarCb;

  private AppwidgetTodoViewFeatureShowLunarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox lunarCb) {
    this.rootView = rootView;
    this.lunarCb = lunarCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoViewFeatureShowLunarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoViewFeatureShowLunarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false and adds the view afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_todo_view_feature_show_lunar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoViewFeatureShowLunarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out to the exception that names the absent resource.
    missingId: {
      id = R.id.lunar_cb;
      CheckBox lunarCb = rootView.findViewById(id);
      if (lunarCb == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new AppwidgetTodoViewFeatureShowLunarBinding((LinearLayout) rootView, lunarCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
