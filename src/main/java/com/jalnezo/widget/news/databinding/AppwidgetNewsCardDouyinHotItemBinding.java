/*
 * Wraps one inflated item layout and holds typed references to its flag, count and title views.
 * The inflate overloads turn the layout resource into a view tree and pass its root to bind, which
 * checks each required child by id before the private constructor runs; bind also accepts a view
 * inflated elsewhere. Fields are final and set once per view tree.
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

public final class AppwidgetNewsCardDouyinHotItemBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, assigned by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout douyinItemParentLayout;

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

  private AppwidgetNewsCardDouyinHotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout douyinItemParentLayout, @NonNull ImageView flagImg,
      @NonNull RelativeLayout flagLayout, @NonNull TextView flagTv, @NonNull TextView hotNumTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.douyinItemParentLayout = douyinItemParentLayout;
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
  public static AppwidgetNewsCardDouyinHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsCardDouyinHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching, when asked, happens through addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_news_card_douyin_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsCardDouyinHotItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any child id is checked.
      RelativeLayout douyinItemParentLayout = (RelativeLayout) rootView;

      // Each id is stored before its lookup; on the first null the break carries that id out of
      // the block, and later children are never searched.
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

      return new AppwidgetNewsCardDouyinHotItemBinding((RelativeLayout) rootView,
          douyinItemParentLayout, flagImg, flagLayout, flagTv, hotNumTv, titleTv);
    }
    // Example: with flag_tv absent, flag_img and flag_layout resolve, id holds R.id.flag_tv, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
