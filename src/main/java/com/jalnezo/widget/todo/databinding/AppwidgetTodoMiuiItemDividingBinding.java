/*
 * Wraps appwidget_todo_miui_item_dividing, whose LinearLayout root holds one FrameLayout with ID
 * item_dividing. Both inflate overloads go through bind, which returns a binding only when that
 * FrameLayout is found and otherwise throws naming its ID.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the divider between two MIUI to-do rows.
 */
public final class AppwidgetTodoMiuiItemDividingBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemDividing;

  /**
   * Private; bind checks itemDividing for null before calling it.
   */
  private AppwidgetTodoMiuiItemDividingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemDividing) {
    this.rootView = rootView;
    this.itemDividing = itemDividing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoMiuiItemDividingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached divider; the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoMiuiItemDividingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation so the divider root is returned rather than parent. The
    // explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.appwidget_todo_miui_item_dividing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoMiuiItemDividingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break can only mean item_dividing was not found, so the message always
      // names that ID.
      id = R.id.item_dividing;
      FrameLayout itemDividing = rootView.findViewById(id);
      if (itemDividing == null) {
        break missingId;
      }

      // The root is cast without a check and must be a LinearLayout.
      return new AppwidgetTodoMiuiItemDividingBinding((LinearLayout) rootView, itemDividing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
