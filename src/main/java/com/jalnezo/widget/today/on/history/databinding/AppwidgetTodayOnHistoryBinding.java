/*
 * Wraps the inflated today-in-history layout in a typed holder, so callers reach the background
 * image, the history list, the empty-state item and the root layout as fields. Both inflate
 * overloads end in bind. bind looks up each required child by id, wraps the empty child in its own
 * item binding, and casts the root to RelativeLayout, which also serves as parentLayout. A missing
 * child stops the whole bind with a NullPointerException that names the missing resource.
 */
package com.jalnezo.widget.today.on.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetTodayOnHistoryBinding implements BindingHolder {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView bgImg;

  @androidx.annotation.NonNull
  public final AppwidgetTodayOnHistoryItemBinding empty;

  @androidx.annotation.NonNull
  public final ListView historyList;

  @androidx.annotation.NonNull
  public final RelativeLayout parentLayout;

  private AppwidgetTodayOnHistoryBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView bgImg,
      @androidx.annotation.NonNull AppwidgetTodayOnHistoryItemBinding empty,
      @androidx.annotation.NonNull ListView historyList,
      @androidx.annotation.NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.empty = empty;
    this.historyList = historyList;
    this.parentLayout = parentLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AppwidgetTodayOnHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppwidgetTodayOnHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params, and this
    // method then attaches the view itself. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.appwidget_today_on_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppwidgetTodayOnHistoryBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. id always
    // holds the last id tried, so the message names exactly the view that was not found.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      AppwidgetTodayOnHistoryItemBinding bindingEmpty = AppwidgetTodayOnHistoryItemBinding.bind(empty);

      id = R.id.history_list;
      ListView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      // parentLayout is the root itself rather than a looked-up child, so it needs no null check.
      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetTodayOnHistoryBinding((RelativeLayout) rootView, bgImg, bindingEmpty,
          historyList, parentLayout);
    }
    // getResourceName returns the full package:type/name form of the id, which makes the message
    // readable without a resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
