/*
 * Binds the sort screen layout. bind finds the list, status frame and toolbar by id under a
 * LinearLayout root and throws, naming the id, on the first one missing. inflate builds the views
 * from the layout resource, optionally adds them to a parent, and then calls bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class ActivitySortMultipleAppLayoutBinding implements BindingHolder {
  /**
   * The outermost view, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appListView;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySortMultipleAppLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appListView, @NonNull FrameLayout statusLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appListView = appListView;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortMultipleAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortMultipleAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself. When attaching is requested, it is done
    // manually on the next lines.
    View root = inflater.inflate(R.layout.activity_sort_multiple_app_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortMultipleAppLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the missing view.
    missingId: {
      id = R.id.app_list_view;
      RecyclerView appListView = rootView.findViewById(id);
      if (appListView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivitySortMultipleAppLayoutBinding((LinearLayout) rootView, appListView,
          statusLayout, toolbar);
    }
    // The message carries the resolved package:type/entry name. An unknown id throws
    // NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
