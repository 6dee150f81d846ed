/*
 * Looks up and holds the views of layout appwidget_time_view_feature_choose_date: the LinearLayout
 * root, an inner LinearLayout and a detail TextView. Both inflate overloads end in bind, which
 * either returns a filled instance or throws, naming the first view it could not find.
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

public final class AppwidgetTimeViewFeatureChooseDateBinding implements BindingHolder {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView detailTv;

  private AppwidgetTimeViewFeatureChooseDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickLayout, @NonNull TextView detailTv) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.detailTv = detailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params and the inflated
    // view itself is returned; attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureChooseDateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed, so
    // the message names that view; click_layout is checked before detail_tv.
    missingId: {
      id = R.id.click_layout;
      LinearLayout clickLayout = rootView.findViewById(id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = rootView.findViewById(id);
      if (detailTv == null) {
        break missingId;
      }

      // The cast requires the given root itself to be a LinearLayout, otherwise ClassCastException
      // is thrown.
      return new AppwidgetTimeViewFeatureChooseDateBinding((LinearLayout) rootView, clickLayout, detailTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
