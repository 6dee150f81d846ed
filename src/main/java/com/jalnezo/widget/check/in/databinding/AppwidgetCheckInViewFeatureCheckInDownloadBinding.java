/*
 * Wraps the inflated sync item layout and exposes its sync button as a typed field. Either inflate
 * overload ends in bind, which fetches the one required view and fails at once if the layout lacks
 * it.
 */
package com.jalnezo.widget.check.in.databinding;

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
 * Binds the design item that syncs the check-in data from the cloud.
 */
public final class AppwidgetCheckInViewFeatureCheckInDownloadBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView syncBtn;

  private AppwidgetCheckInViewFeatureCheckInDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView syncBtn) {
    this.rootView = rootView;
    this.syncBtn = syncBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInViewFeatureCheckInDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInViewFeatureCheckInDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so parent must
    // be non-null when the flag is true.
    View root = inflater.inflate(R.layout.appwidget_check_in_view_feature_check_in_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInViewFeatureCheckInDownloadBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control leaves the block with id set to the missing view, and that
    // view's resource name goes into the thrown message.
    missingId: {
      id = R.id.sync_btn;
      TextView syncBtn = rootView.findViewById(id);
      if (syncBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new AppwidgetCheckInViewFeatureCheckInDownloadBinding((LinearLayout) rootView, syncBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
