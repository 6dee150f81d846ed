/*
 * Wraps appwidget_todo_view_edit_todo: the txt_et EditText and the copy_btn ImageView under a
 * LinearLayout root. inflate creates the tree and bind resolves txt_et then copy_btn. bind returns
 * a binding only when both exist, and otherwise throws naming the first missing ID.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the to-do edit dialog content: the title field and the copy button.
 */
public final class AppwidgetTodoViewEditTodoBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtEt;

  @NonNull
  public final ImageView copyBtn;

  /**
   * Private, so bind is the only path in and both views are non-null.
   */
  private AppwidgetTodoViewEditTodoBinding(@NonNull LinearLayout rootView, @NonNull EditText txtEt, @NonNull ImageView copyBtn) {
    this.rootView = rootView;
    this.txtEt = txtEt;
    this.copyBtn = copyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoViewEditTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for the caller to place, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoViewEditTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root comes back for bind while parent supplies layout params. addView
    // then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_todo_view_edit_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoViewEditTodoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Trace: if txt_et is found but copy_btn is missing, the break leaves id at R.id.copy_btn
      // and the exception names copy_btn.
      id = R.id.txt_et;
      EditText txtEt = rootView.findViewById(id);
      if (txtEt == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      ImageView copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new AppwidgetTodoViewEditTodoBinding((LinearLayout) rootView, txtEt, copyBtn);
    }
    // Reached only through a break, so id is the first ID that did not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
