/*
 * Binds the quick-item sort settings layout, whose root LinearLayout doubles as itemSortLayout,
 * plus the feature title TextView. inflate inflates the layout detached, optionally adds it to the
 * parent, and passes it to bind. bind only checks for the title and throws with its resource name
 * when it is missing.
 */
package com.jalnezo.widget.quick.start.databinding;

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
 * Typed handles to the views of appwidget_quick_start_view_feature_quick_item_sort. The root is
 * itemSortLayout.
 */
public final class AppwidgetQuickStartViewFeatureQuickItemSortBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * Same object as rootView, so children added here go straight into the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemSortLayout;

  private AppwidgetQuickStartViewFeatureQuickItemSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull LinearLayout itemSortLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.itemSortLayout = itemSortLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureQuickItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureQuickItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.appwidget_quick_start_view_feature_quick_item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureQuickItemSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      // No findViewById is needed for the sort layout because the root itself is used; a
      // non-LinearLayout root fails with ClassCastException before the constructor is reached.
      LinearLayout itemSortLayout = (LinearLayout) rootView;

      return new AppwidgetQuickStartViewFeatureQuickItemSortBinding((LinearLayout) rootView,
          featureTitleTv, itemSortLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
