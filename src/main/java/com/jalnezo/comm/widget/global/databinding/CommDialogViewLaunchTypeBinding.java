/*
 * Binds the launch-type dialog layout, whose FrameLayout root holds six FrameLayout children that
 * bind finds by id. The root is also exposed as parentLayout without any lookup. bind stops at the
 * first missing child and throws with that child's resource name. The inflate overloads build the
 * views and route them through bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class CommDialogViewLaunchTypeBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appList;

  @NonNull
  public final FrameLayout lockScreen;

  /**
   * The same object as the root: it is taken from rootView, not found by id.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final FrameLayout quickStart;

  @NonNull
  public final FrameLayout startWeb;

  @NonNull
  public final FrameLayout volumeDown;

  @NonNull
  public final FrameLayout volumeUp;

  /**
   * Private, so every instance comes from bind with its views already checked.
   */
  private CommDialogViewLaunchTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appList, @NonNull FrameLayout lockScreen,
      @NonNull FrameLayout parentLayout, @NonNull FrameLayout quickStart,
      @NonNull FrameLayout startWeb, @NonNull FrameLayout volumeDown,
      @NonNull FrameLayout volumeUp) {
    this.rootView = rootView;
    this.appList = appList;
    this.lockScreen = lockScreen;
    this.parentLayout = parentLayout;
    this.quickStart = quickStart;
    this.startWeb = startWeb;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogViewLaunchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogViewLaunchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root, which bind needs. Attaching to the parent
    // happens below instead.
    View root = inflater.inflate(R.layout.comm_dialog_view_launch_type, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogViewLaunchTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, if both
    // lock_screen and volume_up are absent, lock_screen is named.
    missingId: {
      id = R.id.app_list;
      FrameLayout appList = rootView.findViewById(id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      FrameLayout lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      // There is no id check here: the only requirement is that the root is a FrameLayout, or the
      // cast throws ClassCastException.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.quick_start;
      FrameLayout quickStart = rootView.findViewById(id);
      if (quickStart == null) {
        break missingId;
      }

      id = R.id.start_web;
      FrameLayout startWeb = rootView.findViewById(id);
      if (startWeb == null) {
        break missingId;
      }

      id = R.id.volume_down;
      FrameLayout volumeDown = rootView.findViewById(id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      FrameLayout volumeUp = rootView.findViewById(id);
      if (volumeUp == null) {
        break missingId;
      }

      return new CommDialogViewLaunchTypeBinding((FrameLayout) rootView, appList, lockScreen,
          parentLayout, quickStart, startWeb, volumeDown, volumeUp);
    }
    // Turns the numeric id into its package:type/entry name. An id unknown to these Resources
    // throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
