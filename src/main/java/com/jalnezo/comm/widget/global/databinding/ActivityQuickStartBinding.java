/*
 * Holds typed references to the views of activity_quick_start. Both inflate methods build the
 * layout and pass its root to bind. bind looks up each required view by id and either returns a
 * binding or throws, naming the first id it could not find. The root must be a LinearLayout and
 * all five views must exist; nothing else is checked.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds activity_quick_start.
 */
public final class ActivityQuickStartBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAlipayMiniapp;

  @NonNull
  public final MaterialButton btnQuickStart;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityQuickStartBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAlipayMiniapp, @NonNull MaterialButton btnQuickStart, @NonNull MaterialButtonToggleGroup toggleButtonGroup, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAlipayMiniapp = btnAlipayMiniapp;
    this.btnQuickStart = btnQuickStart;
    this.toggleButtonGroup = toggleButtonGroup;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater apply the root's layout params from
    // parent without attaching it; attaching happens on the next lines. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickStartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the missing view.
    // For example, if btn_quick_start is absent, the toggle group, toolbar and pager are never
    // looked up, and the message names btn_quick_start.
    missingId: {
      id = R.id.btn_alipay_miniapp;
      MaterialButton btnAlipayMiniapp = rootView.findViewById(id);
      if (btnAlipayMiniapp == null) {
        break missingId;
      }

      id = R.id.btn_quick_start;
      MaterialButton btnQuickStart = rootView.findViewById(id);
      if (btnQuickStart == null) {
        break missingId;
      }

      id = R.id.toggle_button_group;
      MaterialButtonToggleGroup toggleButtonGroup = rootView.findViewById(id);
      if (toggleButtonGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityQuickStartBinding((LinearLayout) rootView, btnAlipayMiniapp, btnQuickStart, toggleButtonGroup, toolbar, viewPager);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
