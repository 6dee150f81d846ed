/*
 * Wraps the inflated 2x1 style feature layout, exposing its LinearLayout root and one GridLayout
 * child. Both inflate overloads inflate detached, attach only when asked, then hand the root to
 * bind. bind looks the grid up by id and throws if it is absent, so an instance always holds
 * non-null views.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetQuickStartAlipay2x1StyleFeatureBinding implements BindingHolder {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  private AppwidgetQuickStartAlipay2x1StyleFeatureBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartAlipay2x1StyleFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartAlipay2x1StyleFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a non-null parent only supplies layout params; with attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_quick_start_alipay_2x1_style_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartAlipay2x1StyleFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_layout;
      GridLayout gridLayout = rootView.findViewById(id);
      // A missing grid leaves the block with id still set to grid_layout, which is what names the
      // view in the exception.
      if (gridLayout == null) {
        break missingId;
      }

      return new AppwidgetQuickStartAlipay2x1StyleFeatureBinding((LinearLayout) rootView, gridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
