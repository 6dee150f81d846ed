/*
 * Binds a layout whose root is a FrameLayout with no child views that need lookup. inflate creates
 * the view and forwards it to bind. bind only checks for a null root and casts it, so any other
 * root type fails with ClassCastException.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the empty host view of the target action sheets.
 */
public final class AppwidgetTargetFragmentTargetActionBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  private AppwidgetTargetFragmentTargetActionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTargetFragmentTargetActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTargetFragmentTargetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false, so it returns the layout root; addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_target_fragment_target_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTargetFragmentTargetActionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here explicitly, with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AppwidgetTargetFragmentTargetActionBinding((FrameLayout) rootView);
  }
}
