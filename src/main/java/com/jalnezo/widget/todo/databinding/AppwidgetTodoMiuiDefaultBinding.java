/*
 * Binds the views of the appwidget_todo_miui_default layout to typed final fields, so callers can
 * reach each view without repeating lookups. The inflate overloads build the view tree and pass it
 * to bind. bind looks up each required id under the root and wraps the two included item views in
 * AppwidgetTodoMiuiItemDefaultBinding. It calls the private constructor only when every lookup
 * succeeds. All fields are final, so a binding keeps pointing at the same view objects for its
 * whole life.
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

public final class AppwidgetTodoMiuiDefaultBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * background is not looked up by id: bind assigns the root view itself, so this field and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView bgImg;

  /**
   * item1 and item2 are nested bindings for included rows rather than plain views, so their child
   * views are reached through these objects.
   */
  @NonNull
  public final AppwidgetTodoMiuiItemDefaultBinding item1;

  @NonNull
  public final AppwidgetTodoMiuiItemDefaultBinding item2;

  @NonNull
  public final LinearLayout itemWrap;

  @NonNull
  public final ImageView todoImg;

  @NonNull
  public final ImageView todoItemAddBtn;

  @NonNull
  public final TextView todoTitle;

  @NonNull
  public final LinearLayout wrapTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null argument for every
   * parameter.
   */
  private AppwidgetTodoMiuiDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull RelativeLayout background,
      @NonNull ImageView bgImg, @NonNull AppwidgetTodoMiuiItemDefaultBinding item1,
      @NonNull AppwidgetTodoMiuiItemDefaultBinding item2, @NonNull LinearLayout itemWrap,
      @NonNull ImageView todoImg, @NonNull ImageView todoItemAddBtn, @NonNull TextView todoTitle,
      @NonNull LinearLayout wrapTitle) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.background = background;
    this.bgImg = bgImg;
    this.item1 = item1;
    this.item2 = item2;
    this.itemWrap = itemWrap;
    this.todoImg = todoImg;
    this.todoItemAddBtn = todoItemAddBtn;
    this.todoTitle = todoTitle;
    this.wrapTitle = wrapTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoMiuiDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the XML root's layout_*
    // attributes against, so they take effect only once the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoMiuiDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the returned view is the layout's own root with
    // parent-based layout params. Attaching is done by hand below. Passing true with a null parent
    // makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_todo_miui_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoMiuiDefaultBinding bind(@NonNull View rootView) {
    // Returns from inside the block once every view is found; otherwise the first missing id is reported.
    int id;
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; no id lookup is needed
      // because the root is the background.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }
      // item1 is bound at once, before item2 is checked. Any exception thrown by that nested bind
      // propagates out of this method instead of reaching the missing-id report below.
      AppwidgetTodoMiuiItemDefaultBinding binding_item1 = AppwidgetTodoMiuiItemDefaultBinding.bind(item1);

      id = R.id.item2;
      View item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }
      AppwidgetTodoMiuiItemDefaultBinding binding_item2 = AppwidgetTodoMiuiItemDefaultBinding.bind(item2);

      id = R.id.item_wrap;
      LinearLayout itemWrap = rootView.findViewById(id);
      if (itemWrap == null) {
        break missingId;
      }

      id = R.id.todo_img;
      ImageView todoImg = rootView.findViewById(id);
      if (todoImg == null) {
        break missingId;
      }

      id = R.id.todo_item_add_btn;
      ImageView todoItemAddBtn = rootView.findViewById(id);
      if (todoItemAddBtn == null) {
        break missingId;
      }

      id = R.id.todo_title;
      TextView todoTitle = rootView.findViewById(id);
      if (todoTitle == null) {
        break missingId;
      }

      id = R.id.wrap_title;
      LinearLayout wrapTitle = rootView.findViewById(id);
      if (wrapTitle == null) {
        break missingId;
      }

      return new AppwidgetTodoMiuiDefaultBinding((RelativeLayout) rootView, actionLayout,
          background, bgImg, binding_item1, binding_item2, itemWrap, todoImg, todoItemAddBtn,
          todoTitle, wrapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
