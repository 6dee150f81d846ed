/*
 * Wraps one inflated list-item layout and keeps typed references to its child views. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind, which resolves
 * each required child by id and then calls the private constructor; bind can also be called on a
 * view inflated elsewhere. All fields are final and set once, so a binding stays tied to the
 * single view tree it was built from.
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

public final class AppwidgetNewsCardBiliHotItemBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout biliItemParentLayout;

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

  private AppwidgetNewsCardBiliHotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout biliItemParentLayout, @NonNull ImageView flagImg,
      @NonNull RelativeLayout flagLayout, @NonNull TextView flagTv, @NonNull TextView hotNumTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.biliItemParentLayout = biliItemParentLayout;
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
  public static AppwidgetNewsCardBiliHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsCardBiliHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the root is
    // added below. parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.appwidget_news_card_bili_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsCardBiliHotItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing id can be reported.
      RelativeLayout biliItemParentLayout = (RelativeLayout) rootView;

      // id is set before each lookup so that, on the first null, the break leaves the failing id
      // behind and skips every later lookup.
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

      return new AppwidgetNewsCardBiliHotItemBinding((RelativeLayout) rootView, biliItemParentLayout,
          flagImg, flagLayout, flagTv, hotNumTv, titleTv);
    }
    // If only hot_num_tv is absent, the first three lookups succeed, id holds R.id.hot_num_tv, and
    // the message ends with its full name in package:id/hot_num_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
