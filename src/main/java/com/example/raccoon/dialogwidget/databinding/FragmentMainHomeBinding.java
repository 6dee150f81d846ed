/*
 * Binds the fragment_main_home layout: a LinearLayout root holding a logo ImageView, a
 * UiContextRecyclerView, and a RelativeLayout search box with a search icon. Every entry point
 * ends in bind. bind resolves the four IDs in order and builds the binding only when each lookup
 * returns a view of the expected class.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.UiContextRecyclerView;

import unnamed.BindingHolder;

/**
 * View references for layout fragment_main_home.
 */
public final class FragmentMainHomeBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * Declared with the app's UiContextRecyclerView class, so the view under R.id.recycler_view in
   * this layout must be of that class or a subclass.
   */
  @NonNull
  public final UiContextRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchBox;

  @NonNull
  public final ImageView searchIcon;

  private FragmentMainHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull UiContextRecyclerView recyclerView, @NonNull RelativeLayout searchBox, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // Manual attach after inflation. A null parent combined with attachToParent true fails here
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The assignment casts the found view to UiContextRecyclerView. A plain RecyclerView under
      // this ID would throw ClassCastException here instead of reaching the missing-ID message.
      UiContextRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_box;
      RelativeLayout searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      return new FragmentMainHomeBinding((LinearLayout) rootView, logo, recyclerView, searchBox, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
