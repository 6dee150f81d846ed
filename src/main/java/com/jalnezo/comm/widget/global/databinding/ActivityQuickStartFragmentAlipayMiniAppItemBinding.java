/*
 * Holds the single name text view of activity_quick_start_fragment_alipay_mini_app_item. inflate
 * builds the row and bind fetches the view, throwing when it is absent.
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
 * Binds activity_quick_start_fragment_alipay_mini_app_item.
 */
public final class ActivityQuickStartFragmentAlipayMiniAppItemBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  private ActivityQuickStartFragmentAlipayMiniAppItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartFragmentAlipayMiniAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickStartFragmentAlipayMiniAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies the layout params; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_alipay_mini_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickStartFragmentAlipayMiniAppItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing name view breaks out with id still on R.id.name, which the thrown message then
    // names.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityQuickStartFragmentAlipayMiniAppItemBinding((LinearLayout) rootView, name);
    }
    // Converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
