/*
 * Gives typed access to the status icon and title of one appwidget_todo_miui_item_default row.
 * This is the smaller two-view form of AppwidgetTodoMiuiItemBinding, without its content layout or
 * del_line_tv. inflate creates the row and passes it to bind, which either returns a binding with
 * both views set or throws naming the first one missing.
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
 * Binds one row of the MIUI to-do preview.
 */
public final class AppwidgetTodoMiuiItemDefaultBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView todoItemStatusIcon;

  @NonNull
  public final TextView todoItemTitle;

  /**
   * Private, so bind is the only way to build one and both views are non-null.
   */
  private AppwidgetTodoMiuiItemDefaultBinding(@NonNull LinearLayout rootView, @NonNull ImageView todoItemStatusIcon, @NonNull TextView todoItemTitle) {
    this.rootView = rootView;
    this.todoItemStatusIcon = todoItemStatusIcon;
    this.todoItemTitle = todoItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoMiuiItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoMiuiItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The row is added to it afterwards only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_todo_miui_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoMiuiItemDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.todo_item_status_icon;
      ImageView todoItemStatusIcon = rootView.findViewById(id);
      if (todoItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.todo_item_title;
      TextView todoItemTitle = rootView.findViewById(id);
      if (todoItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppwidgetTodoMiuiItemDefaultBinding((LinearLayout) rootView, todoItemStatusIcon, todoItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
