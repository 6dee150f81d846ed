/*
 * Wraps the inflated appwidget_todo_feature_view_feature_list_sort layout so callers get its
 * LinearLayout root and the sort_btn TextView as typed fields. Both inflate overloads end in bind.
 * bind looks the view up once and throws if it is absent, so a returned binding never holds a null
 * view.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the design item that opens the to-do sort screen.
 */
public final class AppwidgetTodoFeatureViewFeatureListSortBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sortBtn;

  /**
   * Private, so every instance comes from bind, which has already checked sortBtn for null.
   */
  private AppwidgetTodoFeatureViewFeatureListSortBinding(@NonNull LinearLayout rootView, @NonNull TextView sortBtn) {
    this.rootView = rootView;
    this.sortBtn = sortBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoFeatureViewFeatureListSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item: the root has no parent, so the caller has to add getRoot() somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoFeatureViewFeatureListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root its layout params. attachToParent is
    // still forced to false so the inflated root, not the parent, is returned. addView attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_todo_feature_view_feature_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoFeatureViewFeatureListSortBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump to the shared error path below, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.sort_btn;
      TextView sortBtn = rootView.findViewById(id);
      if (sortBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppwidgetTodoFeatureViewFeatureListSortBinding((LinearLayout) rootView, sortBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
