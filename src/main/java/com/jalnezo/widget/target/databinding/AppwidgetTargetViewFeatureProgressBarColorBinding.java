/*
 * Holds references to the progress-bar colour picker layout: a LinearLayout root, the btn_wrap
 * container and the teal, blue, red, white and grey buttons. inflate creates the view and hands it
 * to bind. bind requires every one of these views, throws a NullPointerException naming the first
 * missing id, and casts the root to LinearLayout.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the progress bar colour design item: five colour buttons in btn_wrap.
 */
public final class AppwidgetTargetViewFeatureProgressBarColorBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_wrap is a LinearLayout that is separate from the root. It is looked up by id, not cast
   * from rootView.
   */
  @NonNull
  public final LinearLayout btnWrap;

  @NonNull
  public final ImageView teal;

  @NonNull
  public final ImageView blue;

  @NonNull
  public final ImageView red;

  @NonNull
  public final ImageView white;

  @NonNull
  public final ImageView grey;

  private AppwidgetTargetViewFeatureProgressBarColorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnWrap, @NonNull ImageView teal, @NonNull ImageView blue, @NonNull ImageView red, @NonNull ImageView white, @NonNull ImageView grey) {
    this.rootView = rootView;
    this.btnWrap = btnWrap;
    this.teal = teal;
    this.blue = blue;
    this.red = red;
    this.white = white;
    this.grey = grey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTargetViewFeatureProgressBarColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTargetViewFeatureProgressBarColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added to the parent with addView only if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.appwidget_target_view_feature_progress_bar_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTargetViewFeatureProgressBarColorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: btn_wrap, teal, blue, red, white, grey. id always holds
    // the last id tried, so the error path reports exactly where the chain stopped. For example,
    // if red is missing, btn_wrap, teal and blue resolve, the block breaks with id equal to
    // R.id.red, and white and grey are never searched.
    missingId: {
      id = R.id.btn_wrap;
      LinearLayout btnWrap = rootView.findViewById(id);
      if (btnWrap == null) {
        break missingId;
      }

      id = R.id.teal;
      ImageView teal = rootView.findViewById(id);
      if (teal == null) {
        break missingId;
      }

      id = R.id.blue;
      ImageView blue = rootView.findViewById(id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.red;
      ImageView red = rootView.findViewById(id);
      if (red == null) {
        break missingId;
      }

      id = R.id.white;
      ImageView white = rootView.findViewById(id);
      if (white == null) {
        break missingId;
      }

      id = R.id.grey;
      ImageView grey = rootView.findViewById(id);
      if (grey == null) {
        break missingId;
      }

      // The root passed to the constructor is cast here, so a root that is not a LinearLayout
      // throws ClassCastException even when every child was found.
      return new AppwidgetTargetViewFeatureProgressBarColorBinding((LinearLayout) rootView, btnWrap, teal, blue, red, white, grey);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
