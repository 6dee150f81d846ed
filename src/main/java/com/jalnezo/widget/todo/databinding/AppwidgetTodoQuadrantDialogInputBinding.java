/*
 * Wraps appwidget_todo_quadrant_dialog_input: a Spinner, the txt_et EditText and two TextViews,
 * first_btn and secondly_btn, under a LinearLayout root. AppwidgetTodoQuadrantDialogEditBinding
 * has the same fields and IDs but inflates a different layout, so this class, not the field names,
 * decides which layout is used. bind resolves the IDs in a fixed order and throws on the first one
 * missing.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the add dialog of quadrant to-dos: quadrant picker, text (one to-do a line), cancel and save buttons.
 */
public final class AppwidgetTodoQuadrantDialogInputBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText txtEt;

  @NonNull
  public final TextView firstBtn;

  @NonNull
  public final TextView secondlyBtn;

  /**
   * Private, so only bind creates instances, and it passes only non-null views.
   */
  private AppwidgetTodoQuadrantDialogInputBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner, @NonNull EditText txtEt, @NonNull TextView firstBtn, @NonNull TextView secondlyBtn) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.txtEt = txtEt;
    this.firstBtn = firstBtn;
    this.secondlyBtn = secondlyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a parentless root; attaching it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root for bind, while parent still provides layout
    // params. addView attaches only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantDialogInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are shared with the edit dialog layout. Each lookup runs only inside this
      // rootView, so the bindings never pick up each other's views.
      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.txt_et;
      EditText txtEt = rootView.findViewById(id);
      if (txtEt == null) {
        break missingId;
      }

      // If spinner and txt_et were found but first_btn is not, the break leaves id at
      // R.id.first_btn and secondly_btn is never searched.
      id = R.id.first_btn;
      TextView firstBtn = rootView.findViewById(id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.secondly_btn;
      TextView secondlyBtn = rootView.findViewById(id);
      if (secondlyBtn == null) {
        break missingId;
      }

      return new AppwidgetTodoQuadrantDialogInputBinding((LinearLayout) rootView, spinner, txtEt, firstBtn, secondlyBtn);
    }
    // Only a break gets here, so id always holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
