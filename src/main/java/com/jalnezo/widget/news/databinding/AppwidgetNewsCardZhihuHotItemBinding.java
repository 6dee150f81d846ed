/*
 * Binds the views of one hot-list item layout so callers reach them through typed final fields
 * instead of repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each required child by id, casts the root itself to RelativeLayout and hands
 * everything to the private constructor. An instance holds only view references and keeps no other
 * state, and one is created only when every required view was found.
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

public final class AppwidgetNewsCardZhihuHotItemBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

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
   * Same object as rootView: bind casts the root rather than looking it up, so the root layout is
   * reachable under two names.
   */
  @NonNull
  public final RelativeLayout zhihuItemParentLayout;

  private AppwidgetNewsCardZhihuHotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flagImg, @NonNull RelativeLayout flagLayout, @NonNull TextView flagTv,
      @NonNull TextView hotNumTv, @NonNull TextView titleTv,
      @NonNull RelativeLayout zhihuItemParentLayout) {
    this.rootView = rootView;
    this.flagImg = flagImg;
    this.flagLayout = flagLayout;
    this.flagTv = flagTv;
    this.hotNumTv = hotNumTv;
    this.titleTv = titleTv;
    this.zhihuItemParentLayout = zhihuItemParentLayout;
  }

  /**
   * Narrows the interface's return type to RelativeLayout, so callers get layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsCardZhihuHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsCardZhihuHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; a non-null parent still supplies its layout params,
    // and attaching happens through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_news_card_zhihu_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsCardZhihuHotItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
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

      RelativeLayout zhihuItemParentLayout = (RelativeLayout) rootView;

      return new AppwidgetNewsCardZhihuHotItemBinding((RelativeLayout) rootView, flagImg,
          flagLayout, flagTv, hotNumTv, titleTv, zhihuItemParentLayout);
    }
    // Reached only after a break. For example, if title_tv alone is absent, the four earlier
    // lookups succeed, id still holds R.id.title_tv, and the message ends with that id's resource
    // name in package:id/title_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
