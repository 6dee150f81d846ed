/*
 * Binds the multiple-app screen layout. inflate turns the layout resource into views, and bind
 * finds five required children by id and keeps them as final fields beside the LinearLayout root.
 * A missing child aborts bind with an exception naming its resource id, so a returned binding
 * never holds a null view.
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

import com.allenliu.sidebar.SideBar;
import com.example.raccoon.dialogwidget.R;
import com.google.android.material.chip.Chip;

import unnamed.BindingHolder;

public final class ActivityMultipleAppLayoutBinding implements BindingHolder {
  /**
   * The outermost inflated view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appListView;

  @NonNull
  public final Chip featureTitleTv;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked.
   */
  private ActivityMultipleAppLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appListView, @NonNull Chip featureTitleTv, @NonNull SideBar sideBar,
      @NonNull FrameLayout statusLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appListView = appListView;
    this.featureTitleTv = featureTitleTv;
    this.sideBar = sideBar;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attaching is
    // done by hand below, so inflate still returns the inflated root and bind receives it.
    View root = inflater.inflate(R.layout.activity_multiple_app_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleAppLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The children are checked in a fixed order, and id always holds the one being looked up, so
    // the first missing child decides the message.
    missingId: {
      id = R.id.app_list_view;
      RecyclerView appListView = rootView.findViewById(id);
      if (appListView == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      Chip featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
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

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityMultipleAppLayoutBinding((LinearLayout) rootView, appListView,
          featureTitleTv, sideBar, statusLayout, toolbar);
    }
    // getResourceName gives the full package:type/entry name. An id the Resources cannot resolve
    // throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
