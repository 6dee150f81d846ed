/*
 * Binds the appwidget_todo_miui_4x4 layout in the same way as the 4x2 binding: same fields, same
 * lookup order, same nested item and divider bindings, with only the inflated layout resource
 * differing. The inflate overloads inflate this layout and call bind. bind checks each id in turn,
 * wraps each sub-layout root in its nested binding, and either returns a complete holder or throws
 * with the first missing id's resource name. The root must be a RelativeLayout, because it is cast
 * and stored as both rootView and background.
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

public final class AppwidgetTodoMiui4x4Binding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * Points to the root view itself, cast in bind, instead of to a child found by id.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView bgImg;

  /**
   * dividing1 and dividing2 hold nested divider bindings, so the views inside each divider
   * sub-layout are reached through these objects.
   */
  @NonNull
  public final AppwidgetTodoMiuiItemDividingBinding dividing1;

  @NonNull
  public final AppwidgetTodoMiuiItemDividingBinding dividing2;

  /**
   * Three nested item bindings, built from the views found under ids item1, item2 and item3, in
   * that order.
   */
  @NonNull
  public final AppwidgetTodoMiuiItemBinding item1;

  @NonNull
  public final AppwidgetTodoMiuiItemBinding item2;

  @NonNull
  public final AppwidgetTodoMiuiItemBinding item3;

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
   * Private, so a holder exists only after bind has resolved every reference passed here.
   */
  private AppwidgetTodoMiui4x4Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull RelativeLayout background,
      @NonNull ImageView bgImg, @NonNull AppwidgetTodoMiuiItemDividingBinding dividing1,
      @NonNull AppwidgetTodoMiuiItemDividingBinding dividing2,
      @NonNull AppwidgetTodoMiuiItemBinding item1, @NonNull AppwidgetTodoMiuiItemBinding item2,
      @NonNull AppwidgetTodoMiuiItemBinding item3, @NonNull LinearLayout itemWrap,
      @NonNull ImageView todoImg, @NonNull ImageView todoItemAddBtn,
      @NonNull TextView todoTitle, @NonNull LinearLayout wrapTitle) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.background = background;
    this.bgImg = bgImg;
    this.dividing1 = dividing1;
    this.dividing2 = dividing2;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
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
  public static AppwidgetTodoMiui4x4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoMiui4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.appwidget_todo_miui_4x4, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so passing true with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoMiui4x4Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The id assigned before each lookup is what the code after this block reports when a break
    // leaves it early.
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(R.id.action_layout);
      if (actionLayout == null) {
        break missingId;
      }

      // A cast instead of a lookup; a root of another type fails here with ClassCastException
      // instead of the missing-view error.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(R.id.bg_img);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.dividing1;
      // The null check applies only to the sub-layout root; the nested binding's bind is called on
      // it right after.
      View dividing1 = rootView.findViewById(R.id.dividing1);
      if (dividing1 == null) {
        break missingId;
      }
      AppwidgetTodoMiuiItemDividingBinding binding_dividing1 = AppwidgetTodoMiuiItemDividingBinding.bind(dividing1);

      id = R.id.dividing2;
      View dividing2 = rootView.findViewById(R.id.dividing2);
      if (dividing2 == null) {
        break missingId;
      }
      AppwidgetTodoMiuiItemDividingBinding binding_dividing2 = AppwidgetTodoMiuiItemDividingBinding.bind(dividing2);

      id = R.id.item1;
      View item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }
      AppwidgetTodoMiuiItemBinding binding_item1 = AppwidgetTodoMiuiItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }
      AppwidgetTodoMiuiItemBinding binding_item2 = AppwidgetTodoMiuiItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        break missingId;
      }
      AppwidgetTodoMiuiItemBinding binding_item3 = AppwidgetTodoMiuiItemBinding.bind(item3);

      id = R.id.item_wrap;
      LinearLayout itemWrap = rootView.findViewById(R.id.item_wrap);
      if (itemWrap == null) {
        break missingId;
      }

      id = R.id.todo_img;
      ImageView todoImg = rootView.findViewById(R.id.todo_img);
      if (todoImg == null) {
        break missingId;
      }

      id = R.id.todo_item_add_btn;
      ImageView todoItemAddBtn = rootView.findViewById(R.id.todo_item_add_btn);
      if (todoItemAddBtn == null) {
        break missingId;
      }

      id = R.id.todo_title;
      TextView todoTitle = rootView.findViewById(R.id.todo_title);
      if (todoTitle == null) {
        break missingId;
      }

      id = R.id.wrap_title;
      LinearLayout wrapTitle = rootView.findViewById(R.id.wrap_title);
      if (wrapTitle == null) {
        break missingId;
      }

      // Only reached when every one of the twelve lookups found its view; the root is passed as
      // both rootView and background.
      return new AppwidgetTodoMiui4x4Binding((RelativeLayout) rootView, actionLayout, background,
          bgImg, binding_dividing1, binding_dividing2, binding_item1, binding_item2, binding_item3,
          itemWrap, todoImg, todoItemAddBtn, todoTitle, wrapTitle);
    }
    // Builds the exception message from the resource name, such as package:id/wrap_title, of the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
