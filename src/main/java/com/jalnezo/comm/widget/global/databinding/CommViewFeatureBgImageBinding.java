/*
 * Binds the views of a background image panel: a preview image, pick and clear chips, a history
 * list and two title texts. Inflation passes the root to bind, which requires all six children by
 * ID and throws on the first one missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_view_feature_bg_image.
 */
public final class CommViewFeatureBgImageBinding implements BindingHolder {
  /**
   * Obtained by casting the view handed to bind, so the root must be a LinearLayout or a
   * ClassCastException results.
   */
  private final LinearLayout rootView;

  public final Chip clearChip;

  /**
   * Typed as RecyclerView, so history_list must be one; an item adapter and layout manager are
   * outside this class.
   */
  public final RecyclerView historyList;

  public final TextView featureTitleTv;

  public final TextView featureTitleTvVip;

  public final Chip pickChip;

  public final ImageView previewImg;

  private CommViewFeatureBgImageBinding(LinearLayout rootView, Chip clearChip, RecyclerView historyList, TextView featureTitleTv, TextView featureTitleTvVip, Chip pickChip, ImageView previewImg) {
    this.rootView = rootView;
    this.clearChip = clearChip;
    this.historyList = historyList;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.pickChip = pickChip;
    this.previewImg = previewImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureBgImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching so it, not the parent, is what bind receives and this
   * method returns; attaching then calls addView on parent, which must be non-null.
   */
  public static CommViewFeatureBgImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_bg_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureBgImageBinding bind(View rootView) {
    int id;
    // The ID order is clear chip, history list, both titles, pick chip, preview image; id records
    // only the current attempt, so if history_list is the first absent view the message names it.
    missingId: {
      id = R.id.clear_chip;
      Chip clearChip = rootView.findViewById(id);
      if (clearChip == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = rootView.findViewById(id);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.pick_chip;
      Chip pickChip = rootView.findViewById(id);
      if (pickChip == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = rootView.findViewById(id);
      if (previewImg == null) {
        break missingId;
      }

      return new CommViewFeatureBgImageBinding((LinearLayout) rootView, clearChip, historyList, featureTitleTv, featureTitleTvVip, pickChip, previewImg);
    }
    // Translates the ID to a resource name so the failure message points at the exact view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
