/*
 * Binds the inflated comm_widget_sdk_activity_function layout to typed fields. Both inflate
 * overloads end in bind, which looks up the fragment_layout FrameLayout and wraps it together with
 * the root, and the root must itself be a FrameLayout.
 */
package com.jalnezo.comm.widget.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds comm_widget_sdk_activity_function.
 */
public final class CommWidgetSdkActivityFunctionBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  private CommWidgetSdkActivityFunctionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommWidgetSdkActivityFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommWidgetSdkActivityFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so inflate always
    // returns the layout's own root, which bind then casts; passing true here would return the
    // parent instead.
    View root = inflater.inflate(R.layout.comm_widget_sdk_activity_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommWidgetSdkActivityFunctionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, which names
    // the missing id through its resource name, so a layout without fragment_layout throws
    // NullPointerException instead of giving a half-filled binding.
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new CommWidgetSdkActivityFunctionBinding((FrameLayout) rootView, fragmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
