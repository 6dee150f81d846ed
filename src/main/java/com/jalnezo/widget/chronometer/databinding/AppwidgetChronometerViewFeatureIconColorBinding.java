/*
 * Holds typed references into the inflated icon color design item: three chip rows and a
 * ColorListPickerView. inflate creates the view tree and hands it to bind, which resolves the four
 * children in a fixed order. The object is built only when all four are present, so the public
 * fields are never null after construction.
 */
package com.jalnezo.widget.chronometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_chronometer_view_feature_icon_color.
 */
public final class AppwidgetChronometerViewFeatureIconColorBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final LinearLayout allTpChip;

  public final LinearLayout colorLibChip;

  public final ColorListPickerView colorPicker;

  public final LinearLayout paletteChip;

  private AppwidgetChronometerViewFeatureIconColorBinding(LinearLayout rootView, LinearLayout allTpChip, LinearLayout colorLibChip, ColorListPickerView colorPicker, LinearLayout paletteChip) {
    this.rootView = rootView;
    this.allTpChip = allTpChip;
    this.colorLibChip = colorLibChip;
    this.colorPicker = colorPicker;
    this.paletteChip = paletteChip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetChronometerViewFeatureIconColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetChronometerViewFeatureIconColorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater only borrows parent's layout parameters.
    // Attaching happens in the addView call below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_chronometer_view_feature_icon_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetChronometerViewFeatureIconColorBinding bind(View rootView) {
    int id;
    // Lookups run all_tp_chip, color_lib_chip, color_picker, then palette_chip. The first one that
    // returns null breaks out with id naming it. For example, a layout without color_picker
    // reports that id even if palette_chip is also absent.
    missingId: {
      id = R.id.all_tp_chip;
      LinearLayout allTpChip = rootView.findViewById(id);
      if (allTpChip == null) {
        break missingId;
      }

      id = R.id.color_lib_chip;
      LinearLayout colorLibChip = rootView.findViewById(id);
      if (colorLibChip == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorListPickerView colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.palette_chip;
      LinearLayout paletteChip = rootView.findViewById(id);
      if (paletteChip == null) {
        break missingId;
      }

      return new AppwidgetChronometerViewFeatureIconColorBinding((LinearLayout) rootView, allTpChip, colorLibChip, colorPicker, paletteChip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
