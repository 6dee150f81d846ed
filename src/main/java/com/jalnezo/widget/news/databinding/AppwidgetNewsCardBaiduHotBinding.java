/*
 * View binding for the appwidget_news_card_baidu_hot layout. inflate builds the layout and passes
 * its root to bind, which finds the child views in a fixed order and keeps them in final fields.
 * The first lookup that returns null throws NullPointerException naming that resource, so a
 * binding never holds a null view. The root must be a RelativeLayout, and it serves both as
 * getRoot and as parentLayout.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetNewsCardBaiduHotBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout dividingLine;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ListView list;

  /**
   * Not looked up by ID: bind stores the root view itself here.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageButton refreshDataBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private AppwidgetNewsCardBaiduHotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView bgImg,
      @NonNull FrameLayout dividingLine, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTv, @NonNull ImageView iconImg, @NonNull ListView list,
      @NonNull RelativeLayout parentLayout, @NonNull ImageButton refreshDataBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bgImg = bgImg;
    this.dividingLine = dividingLine;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.iconImg = iconImg;
    this.list = list;
    this.parentLayout = parentLayout;
    this.refreshDataBtn = refreshDataBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsCardBaiduHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsCardBaiduHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. When attachToParent is true, the
    // root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_news_card_baidu_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsCardBaiduHotBinding bind(@NonNull View rootView) {
    // After a break, id names the view whose lookup failed.
    int id;
    // Each failed lookup breaks to the shared throw after this block.
    missingId: {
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

      id = R.id.dividing_line;
      FrameLayout dividingLine = rootView.findViewById(id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root of another type fails here with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.refresh_data_btn;
      ImageButton refreshDataBtn = rootView.findViewById(id);
      if (refreshDataBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is passed as both rootView and
      // parentLayout.
      return new AppwidgetNewsCardBaiduHotBinding((RelativeLayout) rootView, actionLayout, bgImg,
          dividingLine, emptyLayout, emptyTv, iconImg, list, parentLayout, refreshDataBtn, titleTv);
    }
    // Builds the message from the resource name of the failed ID, such as "package:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
