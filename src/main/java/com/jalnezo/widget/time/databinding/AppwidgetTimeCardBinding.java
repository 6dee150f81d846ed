/*
 * Binds the card widget layout, R.layout.appwidget_time_card, to typed references: the root, two
 * images, three text views and five progress bars, the same views as the block binding plus shape.
 * inflate builds the tree, and bind resolves ten child ids in alphabetical order, failing on the
 * first one that is missing. The constructor is private and called only from bind, so every holder
 * has all its fields set.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetTimeCardBinding implements BindingHolder {
  /**
   * Returned by getRoot; the same object is exposed again as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ProgressBar blueProgressBar;

  @NonNull
  public final TextView dayNumTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final ProgressBar greyProgressBar;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar redProgressBar;

  /**
   * Uses the same id name as the anniversary and birthday bindings, but is resolved only within
   * this layout's tree.
   */
  @NonNull
  public final ImageView shape;

  @NonNull
  public final ProgressBar tealProgressBar;

  @NonNull
  public final TextView timeNameTv;

  @NonNull
  public final ProgressBar whiteProgressBar;

  /**
   * Private so holders come only from bind, after every view has been checked non-null.
   */
  private AppwidgetTimeCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull ProgressBar blueProgressBar, @NonNull TextView dayNumTv, @NonNull TextView dayTv,
      @NonNull ProgressBar greyProgressBar, @NonNull RelativeLayout parentLayout,
      @NonNull ProgressBar redProgressBar, @NonNull ImageView shape,
      @NonNull ProgressBar tealProgressBar, @NonNull TextView timeNameTv,
      @NonNull ProgressBar whiteProgressBar) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.blueProgressBar = blueProgressBar;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.greyProgressBar = greyProgressBar;
    this.parentLayout = parentLayout;
    this.redProgressBar = redProgressBar;
    this.shape = shape;
    this.tealProgressBar = tealProgressBar;
    this.timeNameTv = timeNameTv;
    this.whiteProgressBar = whiteProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind; attachToParent
    // true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_time_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeCardBinding bind(@NonNull View rootView) {
    int id;
    // With ten lookups, the id the message shows depends on their order; if shape and
    // white_progress_bar are both missing, the break happens at shape, seventh in line, and
    // white_progress_bar is never searched.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.blue_progress_bar;
      ProgressBar blueProgressBar = rootView.findViewById(id);
      if (blueProgressBar == null) {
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

      id = R.id.grey_progress_bar;
      ProgressBar greyProgressBar = rootView.findViewById(id);
      if (greyProgressBar == null) {
        break missingId;
      }

      // Taken from the root by cast, so a root that is not a RelativeLayout gives
      // ClassCastException rather than the missing-id message.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.red_progress_bar;
      ProgressBar redProgressBar = rootView.findViewById(id);
      if (redProgressBar == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.teal_progress_bar;
      ProgressBar tealProgressBar = rootView.findViewById(id);
      if (tealProgressBar == null) {
        break missingId;
      }

      id = R.id.time_name_tv;
      TextView timeNameTv = rootView.findViewById(id);
      if (timeNameTv == null) {
        break missingId;
      }

      id = R.id.white_progress_bar;
      ProgressBar whiteProgressBar = rootView.findViewById(id);
      if (whiteProgressBar == null) {
        break missingId;
      }

      return new AppwidgetTimeCardBinding((RelativeLayout) rootView, bgImg, blueProgressBar,
          dayNumTv, dayTv, greyProgressBar, parentLayout, redProgressBar, shape, tealProgressBar,
          timeNameTv, whiteProgressBar);
    }
    // Only reached by a break; id still holds the failing lookup, and the NullPointerException
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
