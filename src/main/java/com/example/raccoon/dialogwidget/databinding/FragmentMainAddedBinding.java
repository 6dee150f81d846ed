/*
 * Keeps references to the six child views of the fragment_main_added layout under a LinearLayout
 * root. bind looks them up in a fixed order and stops at the first absent one, so a layout missing
 * both empty_tv and search_icon reports only empty_tv. inflate only creates the tree and delegates
 * to bind.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout fragment_main_added.
 */
public final class FragmentMainAddedBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doubleClickTipTv;

  @NonNull
  public final TextView emptyTv;

  /**
   * Typed as plain View, so any view class carrying R.id.line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchBox;

  @NonNull
  public final ImageView searchIcon;

  private FragmentMainAddedBinding(@NonNull LinearLayout rootView, @NonNull TextView doubleClickTipTv, @NonNull TextView emptyTv, @NonNull View line, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchBox, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.doubleClickTipTv = doubleClickTipTv;
    this.emptyTv = emptyTv;
    this.line = line;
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
  public static FragmentMainAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_added, parent, false);
    // Done after inflation so the returned binding wraps the inflated root. When attachToParent is
    // true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAddedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces six nested ifs. Every failed check breaks to the shared throw
    // below, with id still holding the ID just looked up.
    missingId: {
      id = R.id.double_click_tip_tv;
      TextView doubleClickTipTv = rootView.findViewById(id);
      if (doubleClickTipTv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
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

      // All six views were found at this point. Casting rootView requires the layout root to be a
      // LinearLayout.
      return new FragmentMainAddedBinding((LinearLayout) rootView, doubleClickTipTv, emptyTv, line, recyclerView, searchBox, searchIcon);
    }
    // getResourceName gives the qualified resource name, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
