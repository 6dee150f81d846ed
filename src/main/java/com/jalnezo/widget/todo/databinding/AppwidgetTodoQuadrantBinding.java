/*
 * Binds the views of the appwidget_todo_quadrant layout to typed final fields. That layout holds
 * four ListViews, each matched by name with a title text, an empty-state text and a wrap
 * container, plus a header row, dividers, images and a tips container. inflate creates the tree
 * and passes it to bind, which looks up every required id beneath the root and constructs the
 * binding only if all are found. parentLayout and the private rootView both refer to the root view
 * itself. Apart from these view references the binding holds no state, so filling lists and texts
 * is left to callers.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetTodoQuadrantBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionDivider;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView bgImg;

  /**
   * dividerHor and dividerVer are typed as TextView, so the layout must declare those ids as a
   * TextView or subclass. Otherwise the generic findViewById result fails its cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView dividerHor;

  @NonNull
  public final TextView dividerVer;

  /**
   * Each quadrant has its own emptyTv, title, list and wrap fields, and bind checks each one
   * separately. All four sets must be present in the layout, even if a caller uses fewer
   * quadrants.
   */
  @NonNull
  public final TextView emptyTvLeftBottom;

  @NonNull
  public final TextView emptyTvLeftTop;

  @NonNull
  public final TextView emptyTvRightBottom;

  @NonNull
  public final TextView emptyTvRightTop;

  /**
   * These are plain ListView references: bind sets no adapter and does not link the emptyTv views
   * through setEmptyView, so that wiring is left to callers.
   */
  @NonNull
  public final ListView leftBottomList;

  @NonNull
  public final TextView leftBottomTitle;

  @NonNull
  public final ListView leftTopList;

  @NonNull
  public final TextView leftTopTitle;

  /**
   * Not looked up by id; bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ListView rightBottomList;

  @NonNull
  public final TextView rightBottomTitle;

  @NonNull
  public final ListView rightTopList;

  @NonNull
  public final TextView rightTopTitle;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView todoAdd;

  @NonNull
  public final ImageView todoImg;

  @NonNull
  public final TextView todoTitle;

  @NonNull
  public final RelativeLayout wrapLeftBottom;

  @NonNull
  public final RelativeLayout wrapLeftTop;

  @NonNull
  public final RelativeLayout wrapRightBottom;

  @NonNull
  public final RelativeLayout wrapRightTop;

  /**
   * Required like every other field. To hide it, change its visibility rather than remove it from
   * the layout, because bind throws when its id is absent.
   */
  @NonNull
  public final LinearLayout wrapVipTips;

  /**
   * Many parameters share a type, for example the run of TextViews and ListViews. Swapping two
   * arguments here or at the call in bind would still compile but would wire the wrong views to
   * fields, so the order must match field by field.
   */
  private AppwidgetTodoQuadrantBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionDivider, @NonNull RelativeLayout actionLayout,
      @NonNull ImageView bgImg, @NonNull TextView dividerHor, @NonNull TextView dividerVer,
      @NonNull TextView emptyTvLeftBottom, @NonNull TextView emptyTvLeftTop,
      @NonNull TextView emptyTvRightBottom, @NonNull TextView emptyTvRightTop,
      @NonNull ListView leftBottomList, @NonNull TextView leftBottomTitle,
      @NonNull ListView leftTopList, @NonNull TextView leftTopTitle,
      @NonNull RelativeLayout parentLayout, @NonNull ListView rightBottomList,
      @NonNull TextView rightBottomTitle, @NonNull ListView rightTopList,
      @NonNull TextView rightTopTitle, @NonNull ImageView shape, @NonNull ImageView todoAdd,
      @NonNull ImageView todoImg, @NonNull TextView todoTitle, @NonNull RelativeLayout wrapLeftBottom,
      @NonNull RelativeLayout wrapLeftTop, @NonNull RelativeLayout wrapRightBottom,
      @NonNull RelativeLayout wrapRightTop, @NonNull LinearLayout wrapVipTips) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.actionLayout = actionLayout;
    this.bgImg = bgImg;
    this.dividerHor = dividerHor;
    this.dividerVer = dividerVer;
    this.emptyTvLeftBottom = emptyTvLeftBottom;
    this.emptyTvLeftTop = emptyTvLeftTop;
    this.emptyTvRightBottom = emptyTvRightBottom;
    this.emptyTvRightTop = emptyTvRightTop;
    this.leftBottomList = leftBottomList;
    this.leftBottomTitle = leftBottomTitle;
    this.leftTopList = leftTopList;
    this.leftTopTitle = leftTopTitle;
    this.parentLayout = parentLayout;
    this.rightBottomList = rightBottomList;
    this.rightBottomTitle = rightBottomTitle;
    this.rightTopList = rightTopList;
    this.rightTopTitle = rightTopTitle;
    this.shape = shape;
    this.todoAdd = todoAdd;
    this.todoImg = todoImg;
    this.todoTitle = todoTitle;
    this.wrapLeftBottom = wrapLeftBottom;
    this.wrapLeftTop = wrapLeftTop;
    this.wrapRightBottom = wrapRightBottom;
    this.wrapRightTop = wrapRightTop;
    this.wrapVipTips = wrapVipTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the XML root's layout_* attributes unresolved until the root is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done manually, and passing attachToParent true with a
    // null parent throws NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantBinding bind(@NonNull View rootView) {
    // Returns from inside the block once every view is found; otherwise the first missing id is reported.
    int id;
    // Lookups run in a fixed order, and the first id found missing is the one reported, even if
    // later ids are also absent.
    missingId: {
      id = R.id.action_divider;
      TextView actionDivider = rootView.findViewById(id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.divider_hor;
      TextView dividerHor = rootView.findViewById(id);
      if (dividerHor == null) {
        break missingId;
      }

      id = R.id.divider_ver;
      TextView dividerVer = rootView.findViewById(id);
      if (dividerVer == null) {
        break missingId;
      }

      id = R.id.empty_tv_left_bottom;
      TextView emptyTvLeftBottom = rootView.findViewById(id);
      if (emptyTvLeftBottom == null) {
        break missingId;
      }

      id = R.id.empty_tv_left_top;
      TextView emptyTvLeftTop = rootView.findViewById(id);
      if (emptyTvLeftTop == null) {
        break missingId;
      }

      id = R.id.empty_tv_right_bottom;
      TextView emptyTvRightBottom = rootView.findViewById(id);
      if (emptyTvRightBottom == null) {
        break missingId;
      }

      id = R.id.empty_tv_right_top;
      TextView emptyTvRightTop = rootView.findViewById(id);
      if (emptyTvRightTop == null) {
        break missingId;
      }

      id = R.id.left_bottom_list;
      ListView leftBottomList = rootView.findViewById(id);
      if (leftBottomList == null) {
        break missingId;
      }

      id = R.id.left_bottom_title;
      TextView leftBottomTitle = rootView.findViewById(id);
      if (leftBottomTitle == null) {
        break missingId;
      }

      id = R.id.left_top_list;
      ListView leftTopList = rootView.findViewById(id);
      if (leftTopList == null) {
        break missingId;
      }

      id = R.id.left_top_title;
      TextView leftTopTitle = rootView.findViewById(id);
      if (leftTopTitle == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence. A root that is not a RelativeLayout fails
      // with ClassCastException only if every earlier lookup succeeded; if an earlier id is
      // missing, the NullPointerException for that id is thrown instead.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.right_bottom_list;
      ListView rightBottomList = rootView.findViewById(id);
      if (rightBottomList == null) {
        break missingId;
      }

      id = R.id.right_bottom_title;
      TextView rightBottomTitle = rootView.findViewById(id);
      if (rightBottomTitle == null) {
        break missingId;
      }

      id = R.id.right_top_list;
      ListView rightTopList = rootView.findViewById(id);
      if (rightTopList == null) {
        break missingId;
      }

      id = R.id.right_top_title;
      TextView rightTopTitle = rootView.findViewById(id);
      if (rightTopTitle == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.todo_add;
      ImageView todoAdd = rootView.findViewById(id);
      if (todoAdd == null) {
        break missingId;
      }

      id = R.id.todo_img;
      ImageView todoImg = rootView.findViewById(id);
      if (todoImg == null) {
        break missingId;
      }

      id = R.id.todo_title;
      TextView todoTitle = rootView.findViewById(id);
      if (todoTitle == null) {
        break missingId;
      }

      id = R.id.wrap_left_bottom;
      RelativeLayout wrapLeftBottom = rootView.findViewById(id);
      if (wrapLeftBottom == null) {
        break missingId;
      }

      id = R.id.wrap_left_top;
      RelativeLayout wrapLeftTop = rootView.findViewById(id);
      if (wrapLeftTop == null) {
        break missingId;
      }

      id = R.id.wrap_right_bottom;
      RelativeLayout wrapRightBottom = rootView.findViewById(id);
      if (wrapRightBottom == null) {
        break missingId;
      }

      id = R.id.wrap_right_top;
      RelativeLayout wrapRightTop = rootView.findViewById(id);
      if (wrapRightTop == null) {
        break missingId;
      }

      // wrapVipTips is the last lookup, so it is reported as missing only when every id before it
      // was found.
      id = R.id.wrap_vip_tips;
      LinearLayout wrapVipTips = rootView.findViewById(id);
      if (wrapVipTips == null) {
        break missingId;
      }

      // The root is cast again for the private rootView. The first argument and parentLayout are
      // therefore the same view.
      return new AppwidgetTodoQuadrantBinding((RelativeLayout) rootView, actionDivider,
          actionLayout, bgImg, dividerHor, dividerVer, emptyTvLeftBottom, emptyTvLeftTop,
          emptyTvRightBottom, emptyTvRightTop, leftBottomList, leftBottomTitle, leftTopList,
          leftTopTitle, parentLayout, rightBottomList, rightBottomTitle, rightTopList,
          rightTopTitle, shape, todoAdd, todoImg, todoTitle, wrapLeftBottom, wrapLeftTop,
          wrapRightBottom, wrapRightTop, wrapVipTips);
    }
    // At this point id holds the id whose lookup failed. For example, a missing right_top_list
    // gives "Missing required view with ID: <package>:id/right_top_list", because getResourceName
    // returns package, type and entry joined that way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
