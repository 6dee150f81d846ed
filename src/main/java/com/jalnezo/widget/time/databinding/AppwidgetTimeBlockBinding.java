/*
 * Binds the block widget layout, R.layout.appwidget_time_block, to typed references for the root,
 * one image, three text views and five progress bars. inflate turns the layout into a view tree,
 * and bind resolves nine child ids against it in a fixed order, failing with NullPointerException
 * on the first one absent. All fields are final, so a holder keeps referring to the views found at
 * bind time.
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

public final class AppwidgetTimeBlockBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  /**
   * The five progress bars differ only by id; bind requires each one to be present, so a layout
   * lacking any of them cannot be bound even if a caller uses only one.
   */
  @NonNull
  public final ProgressBar blueProgressBar;

  @NonNull
  public final TextView dayNumTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final ProgressBar greyProgressBar;

  /**
   * Not a separate child: set from the cast root, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar redProgressBar;

  @NonNull
  public final ProgressBar tealProgressBar;

  @NonNull
  public final TextView timeNameTv;

  @NonNull
  public final ProgressBar whiteProgressBar;

  private AppwidgetTimeBlockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull ProgressBar blueProgressBar, @NonNull TextView dayNumTv, @NonNull TextView dayTv,
      @NonNull ProgressBar greyProgressBar, @NonNull RelativeLayout parentLayout,
      @NonNull ProgressBar redProgressBar, @NonNull ProgressBar tealProgressBar,
      @NonNull TextView timeNameTv, @NonNull ProgressBar whiteProgressBar) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.blueProgressBar = blueProgressBar;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.greyProgressBar = greyProgressBar;
    this.parentLayout = parentLayout;
    this.redProgressBar = redProgressBar;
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
  public static AppwidgetTimeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and addView below keeps the inflated root as the value passed to bind; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.appwidget_time_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go through the ids alphabetically, with id updated before each search, so a break
    // leaves the failing id in place; if only grey_progress_bar is missing, four lookups succeed
    // and the fifth breaks with id equal to R.id.grey_progress_bar.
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

      // Cast without a lookup; a root of another type surfaces as ClassCastException instead of
      // the missing-view message.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.red_progress_bar;
      ProgressBar redProgressBar = rootView.findViewById(id);
      if (redProgressBar == null) {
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

      return new AppwidgetTimeBlockBinding((RelativeLayout) rootView, bgImg, blueProgressBar,
          dayNumTv, dayTv, greyProgressBar, parentLayout, redProgressBar, tealProgressBar,
          timeNameTv, whiteProgressBar);
    }
    // The resource name, not the raw integer, goes into the message, so the failure reads as the
    // view's declared id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
