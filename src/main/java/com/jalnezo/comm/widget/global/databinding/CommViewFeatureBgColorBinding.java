/*
 * Gives typed access to a color-picking panel: a title, a reset text, three chips and a color list
 * picker. Both inflate overloads end in bind, which checks six required children in order and
 * throws, naming the first absent ID, before any binding is built.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_view_feature_bg_color.
 */
public final class CommViewFeatureBgColorBinding implements BindingHolder {
  /**
   * Comes from casting bind's argument, so a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final Chip allTpChip;

  public final Chip colorLibChip;

  /**
   * Typed as the app's ColorListPickerView, so the view under color_picker must be that class or a
   * subclass or the lookup's assignment fails.
   */
  public final ColorListPickerView colorPicker;

  public final TextView featureTitleTv;

  public final Chip paletteChip;

  public final TextView resetTv;

  private CommViewFeatureBgColorBinding(LinearLayout rootView, Chip allTpChip, Chip colorLibChip, ColorListPickerView colorPicker, TextView featureTitleTv, Chip paletteChip, TextView resetTv) {
    this.rootView = rootView;
    this.allTpChip = allTpChip;
    this.colorLibChip = colorLibChip;
    this.colorPicker = colorPicker;
    this.featureTitleTv = featureTitleTv;
    this.paletteChip = paletteChip;
    this.resetTv = resetTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureBgColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches by hand, keeping the inflated root as the return value;
   * a null parent only works when attachToParent is false.
   */
  public static CommViewFeatureBgColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_bg_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureBgColorBinding bind(View rootView) {
    int id;
    // Checks all_tp_chip, color_lib_chip, color_picker, feature_title_tv, palette_chip and
    // reset_tv in that order; id holds only the ID being tried, so a layout missing both
    // palette_chip and reset_tv reports palette_chip.
    missingId: {
      id = R.id.all_tp_chip;
      Chip allTpChip = rootView.findViewById(id);
      if (allTpChip == null) {
        break missingId;
      }

      id = R.id.color_lib_chip;
      Chip colorLibChip = rootView.findViewById(id);
      if (colorLibChip == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorListPickerView colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.palette_chip;
      Chip paletteChip = rootView.findViewById(id);
      if (paletteChip == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      return new CommViewFeatureBgColorBinding((LinearLayout) rootView, allTpChip, colorLibChip, colorPicker, featureTitleTv, paletteChip, resetTv);
    }
    // The resource name replaces the raw ID so the exception message identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
