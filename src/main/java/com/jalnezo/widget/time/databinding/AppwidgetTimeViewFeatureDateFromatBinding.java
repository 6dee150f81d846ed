/*
 * Looks up and holds the views of layout appwidget_time_view_feature_date_fromat: a LinearLayout
 * root and one TextView, targetTimeFormat. Both inflate overloads end in bind, which returns a
 * filled instance or throws when the TextView is absent.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetTimeViewFeatureDateFromatBinding implements BindingHolder {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView targetTimeFormat;

  private AppwidgetTimeViewFeatureDateFromatBinding(@NonNull LinearLayout rootView, @NonNull TextView targetTimeFormat) {
    this.rootView = rootView;
    this.targetTimeFormat = targetTimeFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureDateFromatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureDateFromatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated view instead of the
    // parent, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_date_fromat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureDateFromatBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup jumps out of the block on failure, leaving id set so the resource name can
    // be put in the message.
    missingId: {
      id = R.id.target_time_format;
      TextView targetTimeFormat = rootView.findViewById(id);
      if (targetTimeFormat == null) {
        break missingId;
      }

      // The passed root must itself be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new AppwidgetTimeViewFeatureDateFromatBinding((LinearLayout) rootView, targetTimeFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
