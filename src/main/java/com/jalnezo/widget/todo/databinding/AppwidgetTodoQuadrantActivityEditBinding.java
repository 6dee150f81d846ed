/*
 * Wraps appwidget_todo_quadrant_activity_edit, giving typed access to an androidx Toolbar and a
 * RecyclerView under a LinearLayout root. inflate creates the tree and bind resolves both children
 * in order, so a returned binding always has both. Callers that inflate without a parent get a
 * detached root to set as their content themselves.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds appwidget_todo_quadrant_activity_edit: the toolbar and the list of the four quadrants.
 */
public final class AppwidgetTodoQuadrantActivityEditBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only constructor path and has null-checked both views.
   */
  private AppwidgetTodoQuadrantActivityEditBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from the layout alone until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps its layout params on the root and returns the root
    // for bind. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantActivityEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.toolbar and R.id.recycler_view are also looked up by
      // AppwidgetTodoQuadrantActivityEditTitleBinding. findViewById only searches rootView's own
      // subtree, so each binding finds the views of its own layout.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once the toolbar was found; if the list is missing, id now names
      // recycler_view for the message.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppwidgetTodoQuadrantActivityEditBinding((LinearLayout) rootView, toolbar, recyclerView);
    }
    // Converts the first missing ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
