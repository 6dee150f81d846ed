/*
 * Binds the preview variant of the birthday countdown layout,
 * R.layout.appwidget_time_birthday_countdown_preview, which needs the same six child ids as the
 * widget layout. Callers either call inflate, which builds the tree and then binds it, or call
 * bind on a tree they already have. Both paths end in the same id checks.
 */
package com.jalnezo.widget.time.databinding;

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

public final class AppwidgetTimeBirthdayCountdownPreviewBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView dayNumTv;

  @NonNull
  public final TextView dayTv;

  /**
   * Aliases the root view: bind assigns the cast root here, so getRoot and parentLayout return one
   * object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final TextView timeDetailTv;

  @NonNull
  public final TextView timeNameTv;

  private AppwidgetTimeBirthdayCountdownPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull TextView dayNumTv, @NonNull TextView dayTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView shape,
      @NonNull TextView timeDetailTv, @NonNull TextView timeNameTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.parentLayout = parentLayout;
    this.shape = shape;
    this.timeDetailTv = timeDetailTv;
    this.timeNameTv = timeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeBirthdayCountdownPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeBirthdayCountdownPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters while false keeps the inflated root as the return
    // value; addView below does the attaching, and throws if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.appwidget_time_birthday_countdown_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeBirthdayCountdownPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported when several are missing: if both
    // shape and time_name_tv are absent, the break at shape comes first and the message names
    // shape.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.day_num_tv;
      TextView dayNumTv = rootView.findViewById(id);
      if (dayNumTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.time_detail_tv;
      TextView timeDetailTv = rootView.findViewById(id);
      if (timeDetailTv == null) {
        break missingId;
      }

      id = R.id.time_name_tv;
      TextView timeNameTv = rootView.findViewById(id);
      if (timeNameTv == null) {
        break missingId;
      }

      return new AppwidgetTimeBirthdayCountdownPreviewBinding((RelativeLayout) rootView, bgImg,
          dayNumTv, dayTv, parentLayout, shape, timeDetailTv, timeNameTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
