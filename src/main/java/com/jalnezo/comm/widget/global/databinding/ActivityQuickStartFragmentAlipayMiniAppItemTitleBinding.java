/*
 * Holds the section text view of activity_quick_start_fragment_alipay_mini_app_item_title. inflate
 * builds the header row and bind fetches its one view, throwing when that view is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds activity_quick_start_fragment_alipay_mini_app_item_title.
 */
public final class ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView section;

  private ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attaching happens by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_alipay_mini_app_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id on R.id.section, so the thrown message names
    // that view.
    missingId: {
      id = R.id.section;
      TextView section = rootView.findViewById(id);
      if (section == null) {
        break missingId;
      }

      // Requires the header's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding((LinearLayout) rootView, section);
    }
    // Converts the int id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
