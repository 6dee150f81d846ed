/*
 * Looks up and holds the views of layout appwidget_todo_activity_calendar_todo: the LinearLayout
 * root, an AppCompat Toolbar, a ListView and a TextView. Both inflate overloads end in bind, which
 * finds the three children in order and throws naming the first one missing.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the to-dos of one calendar day: toolbar, list and the empty label.
 */
public final class AppwidgetTodoActivityCalendarTodoBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ListView todoList;

  @NonNull
  public final TextView emptyTv;

  private AppwidgetTodoActivityCalendarTodoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ListView todoList, @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.todoList = todoList;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoActivityCalendarTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoActivityCalendarTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated view itself, while the parent still
    // supplies layout params; attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.appwidget_todo_activity_calendar_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoActivityCalendarTodoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.todo_list;
      ListView todoList = rootView.findViewById(id);
      if (todoList == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // The given root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new AppwidgetTodoActivityCalendarTodoBinding((LinearLayout) rootView, toolbar, todoList, emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
