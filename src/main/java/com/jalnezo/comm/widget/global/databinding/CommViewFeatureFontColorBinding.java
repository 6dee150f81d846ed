/*
 * Binds a font color panel with a title text, a palette chip and the app's color list picker. Both
 * inflate overloads pass the root to bind, which resolves all three children by ID in order and
 * throws with the first missing ID's name.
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
 * View references for layout comm_view_feature_font_color.
 */
public final class CommViewFeatureFontColorBinding implements BindingHolder {
  /**
   * Cast from bind's argument, so any root besides a LinearLayout causes ClassCastException.
   */
  private final LinearLayout rootView;

  public final ColorListPickerView colorPicker;

  public final TextView featureTitleTv;

  public final Chip paletteChip;

  private CommViewFeatureFontColorBinding(LinearLayout rootView, ColorListPickerView colorPicker, TextView featureTitleTv, Chip paletteChip) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.featureTitleTv = featureTitleTv;
    this.paletteChip = paletteChip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureFontColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the root as the return value; attachToParent true then
   * requires a non-null parent for addView.
   */
  public static CommViewFeatureFontColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureFontColorBinding bind(View rootView) {
    int id;
    // Order is color_picker, feature_title_tv, palette_chip; when the picker is missing, the block
    // exits at once and later views are never looked up.
    missingId: {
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

      return new CommViewFeatureFontColorBinding((LinearLayout) rootView, colorPicker, featureTitleTv, paletteChip);
    }
    // Converts the stored ID to its resource name so the NullPointerException says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
