/*
 * Wraps appwidget_todo_quadrant_spinner_item2: a title TextView and an ImageView with ID allow
 * under a LinearLayout root. inflate creates the view and bind resolves title then allow. bind
 * returns a binding only when both are found and otherwise throws naming the first one missing.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the closed quadrant picker: the title and the drop-down arrow.
 */
public final class AppwidgetTodoQuadrantSpinnerItem2Binding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView allow;

  /**
   * Private; bind is the only caller and hands over null-checked views.
   */
  private AppwidgetTodoQuadrantSpinnerItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView allow) {
    this.rootView = rootView;
    this.title = title;
    this.allow = allow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantSpinnerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantSpinnerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The view joins it only through the
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_spinner_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantSpinnerItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.title also appears in AppwidgetTodoQuadrantSpinnerItemBinding and the quadrant edit
      // item. The lookup only searches this rootView, so the layouts do not clash.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached after title was found. If allow is missing, id now holds R.id.allow and the
      // message names it.
      id = R.id.allow;
      ImageView allow = rootView.findViewById(id);
      if (allow == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new AppwidgetTodoQuadrantSpinnerItem2Binding((LinearLayout) rootView, title, allow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
