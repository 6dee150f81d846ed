/*
 * Holds typed references to the dialog_color_picker layout: an EditText, a ColorPanelView and a
 * tips TextView under a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * returns a holder only when all three views exist, which is what lets every field carry @NonNull.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.ColorPanelView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds dialog_color_picker.
 */
public final class DialogColorPickerBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText colorCodeEt;

  @NonNull
  public final ColorPanelView colorPicker;

  @NonNull
  public final TextView tips;

  private DialogColorPickerBinding(@NonNull LinearLayout rootView, @NonNull EditText colorCodeEt, @NonNull ColorPanelView colorPicker, @NonNull TextView tips) {
    this.rootView = rootView;
    this.colorCodeEt = colorCodeEt;
    this.colorPicker = colorPicker;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run color_code_et, then color_picker, then tips. id holds whichever was searched
    // last, so the message reports the first absent one, such as color_picker when the EditText
    // was found but the panel was not.
    missingId: {
      id = R.id.color_code_et;
      EditText colorCodeEt = rootView.findViewById(id);
      if (colorCodeEt == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorPanelView colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root to satisfy the non-null getRoot type.
      return new DialogColorPickerBinding((LinearLayout) rootView, colorCodeEt, colorPicker, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
