/*
 * Holds typed references to the comm_widget_design_default layout: a TabLayout and a ViewPager
 * under a LinearLayout root. The inflate overloads create the tree and call bind, which needs both
 * views present. The holder only finds the views and does not connect the TabLayout to the
 * ViewPager.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_widget_design_default.
 */
public final class CommWidgetDesignDefaultBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private CommWidgetDesignDefaultBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a holder whose root is detached and has no layout params from a container, so the
   * caller must add it.
   */
  public static CommWidgetDesignDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommWidgetDesignDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_widget_design_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommWidgetDesignDefaultBinding bind(View rootView) {
    int id;
    // tab_layout is checked first, so a root with neither view reports tab_layout. view_pager is
    // reported only when tab_layout was found.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new CommWidgetDesignDefaultBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
