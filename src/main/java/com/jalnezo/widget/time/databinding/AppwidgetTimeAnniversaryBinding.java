/*
 * Binds the anniversary widget layout to typed view references. inflate builds the view tree from
 * R.layout.appwidget_time_anniversary and hands its root to bind. bind looks up each required
 * child by id and either returns a new holder or throws, naming the first id it could not find.
 * The holder cannot change once built, because every field is final and set only by the private
 * constructor, so callers get instances through inflate or bind.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetTimeAnniversaryBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView dayNumTv;

  @NonNull
  public final TextView dayTv;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child, so the root
   * layout itself fills this role.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final TextView timeDetailTv;

  @NonNull
  public final TextView timeNameTv;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final LinearLayout wrapVipTips;

  private AppwidgetTimeAnniversaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull TextView dayNumTv, @NonNull TextView dayTv, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView shape, @NonNull TextView timeDetailTv, @NonNull TextView timeNameTv,
      @NonNull ViewFlipper viewFlipper, @NonNull LinearLayout wrapVipTips) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.parentLayout = parentLayout;
    this.shape = shape;
    this.timeDetailTv = timeDetailTv;
    this.timeNameTv = timeNameTv;
    this.viewFlipper = viewFlipper;
    this.wrapVipTips = wrapVipTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the new root, and bind needs the root; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_time_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeAnniversaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // holding the first missing view, which the message below turns into a resource name; for
    // example, if day_tv is absent, bg_img and day_num_tv pass and id ends as R.id.day_tv.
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

      // Throws ClassCastException if the inflated root is not a RelativeLayout; no id check is
      // made for it.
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

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.wrap_vip_tips;
      LinearLayout wrapVipTips = rootView.findViewById(id);
      if (wrapVipTips == null) {
        break missingId;
      }

      return new AppwidgetTimeAnniversaryBinding((RelativeLayout) rootView, bgImg, dayNumTv, dayTv,
          parentLayout, shape, timeDetailTv, timeNameTv, viewFlipper, wrapVipTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
