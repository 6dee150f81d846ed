/*
 * View binding for one row, the appwidget_news_card_baidu_hot_item layout. inflate builds the row
 * and passes its root to bind, which casts the root to RelativeLayout and then finds the five
 * child views in order. The first missing view stops binding with NullPointerException naming that
 * resource, so a binding never holds a null view.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetNewsCardBaiduHotItemBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, stored under this name; it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout baiduItemParentLayout;

  @NonNull
  public final ImageView flagImg;

  @NonNull
  public final RelativeLayout flagLayout;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final TextView hotNumTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind once every child view has been found.
   */
  private AppwidgetNewsCardBaiduHotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baiduItemParentLayout, @NonNull ImageView flagImg,
      @NonNull RelativeLayout flagLayout, @NonNull TextView flagTv, @NonNull TextView hotNumTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.baiduItemParentLayout = baiduItemParentLayout;
    this.flagImg = flagImg;
    this.flagLayout = flagLayout;
    this.flagTv = flagTv;
    this.hotNumTv = hotNumTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsCardBaiduHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsCardBaiduHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the row root. When attachToParent is true,
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_news_card_baidu_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsCardBaiduHotItemBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout fails with ClassCastException
    // before any view is checked.
    RelativeLayout baiduItemParentLayout = (RelativeLayout) rootView;

    // Holds the ID tried last, so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.flag_img;
      ImageView flagImg = rootView.findViewById(id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      RelativeLayout flagLayout = rootView.findViewById(id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.flag_tv;
      TextView flagTv = rootView.findViewById(id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.hot_num_tv;
      TextView hotNumTv = rootView.findViewById(id);
      if (hotNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root fills both rootView and
      // baiduItemParentLayout.
      return new AppwidgetNewsCardBaiduHotItemBinding((RelativeLayout) rootView,
          baiduItemParentLayout, flagImg, flagLayout, flagTv, hotNumTv, titleTv);
    }
    // Resolves the failed ID to its resource name, such as "package:id/flag_tv", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
