/*
 * Holds typed references to the root LinearLayout, image and IndicatorSeekBar of the
 * dialog_setting_custom_bg_color_alpha layout. Either inflate builds the view tree and passes it
 * to bind, or bind is called on a tree that already exists. The constructor is private and only
 * bind calls it, so an instance always has every view present.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.warkiz.widget.IndicatorSeekBar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds dialog_setting_custom_bg_color_alpha.
 */
public final class DialogSettingCustomBgColorAlphaBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final IndicatorSeekBar seekbar;

  private DialogSettingCustomBgColorAlphaBinding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull IndicatorSeekBar seekbar) {
    this.rootView = rootView;
    this.img = img;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingCustomBgColorAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingCustomBgColorAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams apply, while false keeps the inflater from attaching.
    // Attachment is done by hand below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_setting_custom_bg_color_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingCustomBgColorAlphaBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the null check, so a break leaves id naming the first
    // missing view. For example, with img found but seekbar absent, the message names seekbar.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.seekbar;
      IndicatorSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      return new DialogSettingCustomBgColorAlphaBinding((LinearLayout) rootView, img, seekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
