/*
 * Binds the birthday countdown widget layout to typed view references: the root RelativeLayout
 * plus six children looked up by id, two images and four text views. inflate reads
 * R.layout.appwidget_time_birthday_countdown and passes the root to bind, which either returns a
 * filled holder or throws NullPointerException naming the first absent id.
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

public final class AppwidgetTimeBirthdayCountdownBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView dayNumTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final TextView timeDetailTv;

  @NonNull
  public final TextView timeNameTv;

  private AppwidgetTimeBirthdayCountdownBinding(@NonNull RelativeLayout rootView,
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
  public static AppwidgetTimeBirthdayCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeBirthdayCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not the parent; attaching is
    // done by hand afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_time_birthday_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeBirthdayCountdownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so the first null breaks here with id
    // still naming that view; if time_detail_tv is absent, id is R.id.time_detail_tv and shape,
    // checked before it, is already known present.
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

      // The root doubles as parentLayout; the cast fails with ClassCastException rather than the
      // missing-id error if the root is another type.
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

      return new AppwidgetTimeBirthdayCountdownBinding((RelativeLayout) rootView, bgImg, dayNumTv,
          dayTv, parentLayout, shape, timeDetailTv, timeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
