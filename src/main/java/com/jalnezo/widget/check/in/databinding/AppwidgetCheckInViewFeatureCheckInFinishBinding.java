/*
 * Wraps the inflated finish item layout and exposes its button as a typed field. Both inflate
 * overloads end in bind, which performs the single required lookup and rejects a layout without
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
 * Binds the design item that opens the finished (archived) check-in items.
 */
public final class AppwidgetCheckInViewFeatureCheckInFinishBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishBtn;

  /**
   * Reached only from bind, after the lookup has succeeded.
   */
  private AppwidgetCheckInViewFeatureCheckInFinishBinding(@NonNull LinearLayout rootView, @NonNull TextView finishBtn) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInViewFeatureCheckInFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInViewFeatureCheckInFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it does not attach the view; the addView below does, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_check_in_view_feature_check_in_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInViewFeatureCheckInFinishBinding bind(@NonNull View rootView) {
    int id;
    // A missing finish_btn breaks out with id still set, and its resource name is placed in the
    // NullPointerException message.
    missingId: {
      id = R.id.finish_btn;
      TextView finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AppwidgetCheckInViewFeatureCheckInFinishBinding((LinearLayout) rootView, finishBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
