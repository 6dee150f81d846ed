/*
 * Binds a card layout to typed view fields. inflate builds the tree from the layout resource and
 * hands the root to bind, which resolves nine children by id, uses the root itself as
 * parentLayout, and constructs the binding through the private constructor only after every lookup
 * succeeds. Callers use the public final fields for the views and getRoot for the root. A missing
 * child aborts binding at the first gap with an exception naming that id, so no half-built binding
 * escapes.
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

public final class AppwidgetNewsCardWeiboHotBinding implements BindingHolder {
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
   * Same object as rootView; set from a cast in bind.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageButton refreshDataBtn;

  @NonNull
  public final TextView titleTv;

  private AppwidgetNewsCardWeiboHotBinding(@NonNull RelativeLayout rootView,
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
  public static AppwidgetNewsCardWeiboHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsCardWeiboHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params before the
    // explicit addView; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.appwidget_news_card_weibo_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsCardWeiboHotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, with id updated before each one. If, say, icon_img is absent,
    // the first five children resolve, this lookup fails, the message names icon_img, and list,
    // refresh_data_btn and title_tv are skipped.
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

      // The cast follows seven lookups, so a missing child among them is reported before a wrong
      // root type would throw ClassCastException.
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

      // The root fills both rootView and parentLayout.
      return new AppwidgetNewsCardWeiboHotBinding((RelativeLayout) rootView, actionLayout, bgImg,
          dividingLine, emptyLayout, emptyTv, iconImg, list, parentLayout, refreshDataBtn, titleTv);
    }
    // Resolves the failed int id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
