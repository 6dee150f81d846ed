/*
 * Gives typed access to the four views of one appwidget_todo_miui_item row, rooted in a
 * LinearLayout. inflate builds the row from the layout and hands it to bind. bind resolves each
 * child by ID in field order, so a binding exists only when all four views are present. The fields
 * are final and set once, so a binding always refers to the same view tree for its whole life.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds one MIUI to-do row: check box, title and the strike-through line.
 */
public final class AppwidgetTodoMiuiItemBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView todoItemStatusIcon;

  @NonNull
  public final RelativeLayout todoContentLayout;

  @NonNull
  public final TextView todoItemTitle;

  @NonNull
  public final TextView delLineTv;

  /**
   * Private, so instances only come from bind, after each argument has been checked for null.
   */
  private AppwidgetTodoMiuiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView todoItemStatusIcon, @NonNull RelativeLayout todoContentLayout, @NonNull TextView todoItemTitle, @NonNull TextView delLineTv) {
    this.rootView = rootView;
    this.todoItemStatusIcon = todoItemStatusIcon;
    this.todoContentLayout = todoContentLayout;
    this.todoItemTitle = todoItemTitle;
    this.delLineTv = delLineTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoMiuiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row with no parent; the caller must attach getRoot() before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoMiuiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's layout params on the root. It
    // also returns the row root, which bind needs, instead of the parent. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.appwidget_todo_miui_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoMiuiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.todo_item_status_icon;
      ImageView todoItemStatusIcon = rootView.findViewById(id);
      if (todoItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.todo_content_layout;
      RelativeLayout todoContentLayout = rootView.findViewById(id);
      if (todoContentLayout == null) {
        break missingId;
      }

      id = R.id.todo_item_title;
      TextView todoItemTitle = rootView.findViewById(id);
      if (todoItemTitle == null) {
        break missingId;
      }

      id = R.id.del_line_tv;
      TextView delLineTv = rootView.findViewById(id);
      if (delLineTv == null) {
        break missingId;
      }

      return new AppwidgetTodoMiuiItemBinding((LinearLayout) rootView, todoItemStatusIcon, todoContentLayout, todoItemTitle, delLineTv);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    // getResourceName turns it into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
