/*
 * Gives typed access to the views of the appwidget_todo_list layout: title and icon, add and
 * refresh buttons, a divider and a ListView. The inflate overloads inflate that layout and pass
 * its root to bind. bind looks up each view by id in a fixed order and either returns a filled
 * holder or throws, naming the first id it could not find. The root view doubles as parentLayout,
 * so it must be a RelativeLayout.
 */
package com.jalnezo.widget.todo.databinding;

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

public final class AppwidgetTodoListBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout dividingLine;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView todoImg;

  @NonNull
  public final ImageButton todoItemAddBtn;

  @NonNull
  public final ImageButton todoItemRefreshBtn;

  @NonNull
  public final ListView todoList;

  @NonNull
  public final TextView todoTitle;

  /**
   * Private, so instances come only from bind, after every reference has been resolved.
   */
  private AppwidgetTodoListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView bgImg,
      @NonNull FrameLayout dividingLine, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView todoImg, @NonNull ImageButton todoItemAddBtn,
      @NonNull ImageButton todoItemRefreshBtn, @NonNull ListView todoList,
      @NonNull TextView todoTitle) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bgImg = bgImg;
    this.dividingLine = dividingLine;
    this.parentLayout = parentLayout;
    this.todoImg = todoImg;
    this.todoItemAddBtn = todoItemAddBtn;
    this.todoItemRefreshBtn = todoItemRefreshBtn;
    this.todoList = todoList;
    this.todoTitle = todoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the layout root. The parent, if any,
    // only contributes layout params.
    View root = inflater.inflate(R.layout.appwidget_todo_list, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also supply a non-null parent, since it is used
      // here directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoListBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup first records its id, so the break exits the block with id naming the view that
    // was not found.
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(R.id.action_layout);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(R.id.bg_img);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = rootView.findViewById(R.id.dividing_line);
      if (dividingLine == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.todo_img;
      ImageView todoImg = rootView.findViewById(R.id.todo_img);
      if (todoImg == null) {
        break missingId;
      }

      id = R.id.todo_item_add_btn;
      ImageButton todoItemAddBtn = rootView.findViewById(R.id.todo_item_add_btn);
      if (todoItemAddBtn == null) {
        break missingId;
      }

      id = R.id.todo_item_refresh_btn;
      ImageButton todoItemRefreshBtn = rootView.findViewById(R.id.todo_item_refresh_btn);
      if (todoItemRefreshBtn == null) {
        break missingId;
      }

      id = R.id.todo_list;
      ListView todoList = rootView.findViewById(R.id.todo_list);
      if (todoList == null) {
        break missingId;
      }

      id = R.id.todo_title;
      TextView todoTitle = rootView.findViewById(R.id.todo_title);
      if (todoTitle == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed; rootView is supplied both as the root
      // and as parentLayout.
      return new AppwidgetTodoListBinding((RelativeLayout) rootView, actionLayout, bgImg,
          dividingLine, parentLayout, todoImg, todoItemAddBtn, todoItemRefreshBtn, todoList,
          todoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
