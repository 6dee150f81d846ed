/*
 * Binds the block preview layout, which has a smaller set of views than the full block widget: one
 * image, three text views and only the teal progress bar. inflate produces the tree from
 * R.layout.appwidget_time_block_preview, and bind checks five child ids in order, returning a
 * holder only when all are found.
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

public final class AppwidgetTimeBlockPreviewBinding implements BindingHolder {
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

  /**
   * The only progress bar here; the preview layout is bound without the blue, grey, red and white
   * bars that AppwidgetTimeBlockBinding requires.
   */
  @NonNull
  public final ProgressBar tealProgressBar;

  @NonNull
  public final TextView timeNameTv;

  private AppwidgetTimeBlockPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull TextView dayNumTv, @NonNull TextView dayTv,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar tealProgressBar,
      @NonNull TextView timeNameTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.parentLayout = parentLayout;
    this.tealProgressBar = tealProgressBar;
    this.timeNameTv = timeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeBlockPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeBlockPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself; attaching happens via
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_time_block_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeBlockPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw below with id set to the id just
    // searched; with all five present, the block ends in the return and the throw is not reached.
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

      // The root is reused as parentLayout by cast; no findViewById call is made for it.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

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

      return new AppwidgetTimeBlockPreviewBinding((RelativeLayout) rootView, bgImg, dayNumTv,
          dayTv, parentLayout, tealProgressBar, timeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
