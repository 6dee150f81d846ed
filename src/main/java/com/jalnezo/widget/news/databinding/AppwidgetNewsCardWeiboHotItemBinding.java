/*
 * Wraps one inflated item layout and holds typed references to its flag, count and title views
 * plus the root. The inflate overloads build the tree from the layout resource and pass its root
 * to bind, which checks each required child by id and then calls the private constructor; bind
 * also works on a view inflated elsewhere. Fields are final and set once, so a binding belongs to
 * one view tree.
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

public final class AppwidgetNewsCardWeiboHotItemBinding implements BindingHolder {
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
   * Same object as rootView; assigned by the cast at the end of bind.
   */
  @NonNull
  public final RelativeLayout weiboItemParentLayout;

  private AppwidgetNewsCardWeiboHotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flagImg, @NonNull RelativeLayout flagLayout, @NonNull TextView flagTv,
      @NonNull TextView hotNumTv, @NonNull TextView titleTv,
      @NonNull RelativeLayout weiboItemParentLayout) {
    this.rootView = rootView;
    this.flagImg = flagImg;
    this.flagLayout = flagLayout;
    this.flagTv = flagTv;
    this.hotNumTv = hotNumTv;
    this.titleTv = titleTv;
    this.weiboItemParentLayout = weiboItemParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsCardWeiboHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsCardWeiboHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it below and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.appwidget_news_card_weibo_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsCardWeiboHotItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before every lookup so that the first null breaks out carrying the failing
      // id, and the remaining lookups are skipped.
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

      // The cast comes after all five lookups, so any missing child is reported before a wrong
      // root type can throw ClassCastException.
      RelativeLayout weiboItemParentLayout = (RelativeLayout) rootView;

      return new AppwidgetNewsCardWeiboHotItemBinding((RelativeLayout) rootView, flagImg, flagLayout,
          flagTv, hotNumTv, titleTv, weiboItemParentLayout);
    }
    // Example: if title_tv alone is absent, the four earlier lookups succeed, id holds
    // R.id.title_tv, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
