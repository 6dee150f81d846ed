/*
 * Wraps appwidget_todo_quadrant_activity_edit_title, exposing a Toolbar, the txt_et EditText, a
 * RecyclerView and the empty_tv TextView under a LinearLayout root. inflate creates the tree and
 * bind resolves the four children in that fixed order. A binding is returned only when all four
 * exist; otherwise bind throws naming the first missing ID.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the quadrant title screen: the title field and the list of the quadrant's to-dos.
 */
public final class AppwidgetTodoQuadrantActivityEditTitleBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyTv;

  /**
   * Private, so bind is the only source of instances and every field is non-null.
   */
  private AppwidgetTodoQuadrantActivityEditTitleBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText txtEt, @NonNull RecyclerView recyclerView, @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtEt = txtEt;
    this.recyclerView = recyclerView;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantActivityEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, ready for the caller to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantActivityEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params and returns this
    // layout's root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_activity_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantActivityEditTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar and recycler_view IDs match those in AppwidgetTodoQuadrantActivityEditBinding.
      // The search is scoped to this rootView, so the two layouts do not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_et;
      EditText txtEt = rootView.findViewById(id);
      if (txtEt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked last, so if txt_et and empty_tv are both missing the message names txt_et, because
      // the break happens at the first failure.
      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      return new AppwidgetTodoQuadrantActivityEditTitleBinding((LinearLayout) rootView, toolbar, txtEt, recyclerView, emptyTv);
    }
    // Only reached through a break; id is then the first unresolved ID, shown by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
