/*
 * Wraps one appwidget_todo_quadrant_activity_edit_item row: an ImageView with ID tag and two
 * TextViews, title and sub_title, under a LinearLayout root. inflate creates the row and bind
 * looks the three views up in that order. bind either returns a fully filled binding or throws
 * naming the first ID it could not find.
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
 * Binds one quadrant row: the numeral icon, the title and its sub title.
 */
public final class AppwidgetTodoQuadrantActivityEditItemBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private AppwidgetTodoQuadrantActivityEditItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tag, @NonNull TextView title, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.tag = tag;
    this.title = title;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantActivityEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantActivityEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the row root comes back for bind. The parent still lends its layout
    // params, and the explicit addView attaches the root only when requested.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_activity_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantActivityEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Trace: if tag and title resolve but sub_title does not, id ends at R.id.sub_title and the
      // exception names sub_title; the two views already found are discarded.
      id = R.id.tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // R.id.title is also used by both quadrant spinner item bindings. The search is limited to
      // this row's subtree, so this finds only this layout's title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppwidgetTodoQuadrantActivityEditItemBinding((LinearLayout) rootView, tag, title, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
