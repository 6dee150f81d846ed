/*
 * Wraps appwidget_todo_quadrant_feature, whose LinearLayout root contains a second LinearLayout
 * with ID wrap. inflate builds the item and bind resolves wrap, so a returned binding always has
 * both layouts. If wrap is missing, bind throws naming that ID.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the design item that opens the quadrant edit screen.
 */
public final class AppwidgetTodoQuadrantFeatureBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wrap;

  /**
   * Private; bind null-checks wrap before calling it.
   */
  private AppwidgetTodoQuadrantFeatureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the parent's layout params and returns
    // this root. The optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup, so the exception can only ever name wrap.
      id = R.id.wrap;
      LinearLayout wrap = rootView.findViewById(id);
      if (wrap == null) {
        break missingId;
      }

      // Both the root and wrap are LinearLayouts; the root cast fails with ClassCastException if
      // the layout's root type changes.
      return new AppwidgetTodoQuadrantFeatureBinding((LinearLayout) rootView, wrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
