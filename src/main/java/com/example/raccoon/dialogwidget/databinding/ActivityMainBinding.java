/*
 * Binds the activity_main layout, a FrameLayout root that holds two FrameLayout containers and
 * four LinearLayouts under nav_menu ids. inflate produces the tree and passes its root to bind.
 * bind resolves the six ids in order and builds the holder only when all are found; the first
 * missing id ends the search with an exception.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout activity_main.
 */
public final class ActivityMainBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  /**
   * container and fullContainer are both FrameLayouts found by separate ids, and bind does not
   * check how they are nested relative to each other.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout fullContainer;

  /**
   * The four nav_menu fields are LinearLayouts, so each element under these ids must be a
   * LinearLayout or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout navMenuDiscover;

  @NonNull
  public final LinearLayout navMenuEdit;

  @NonNull
  public final LinearLayout navMenuHome;

  @NonNull
  public final LinearLayout navMenuMy;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull FrameLayout fullContainer, @NonNull LinearLayout navMenuDiscover, @NonNull LinearLayout navMenuEdit, @NonNull LinearLayout navMenuHome, @NonNull LinearLayout navMenuMy) {
    this.rootView = rootView;
    this.container = container;
    this.fullContainer = fullContainer;
    this.navMenuDiscover = navMenuDiscover;
    this.navMenuEdit = navMenuEdit;
    this.navMenuHome = navMenuHome;
    this.navMenuMy = navMenuMy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back for bind.
    // When a parent is given, it only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.full_container;
      FrameLayout fullContainer = rootView.findViewById(id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.nav_menu_discover;
      LinearLayout navMenuDiscover = rootView.findViewById(id);
      if (navMenuDiscover == null) {
        break missingId;
      }

      id = R.id.nav_menu_edit;
      LinearLayout navMenuEdit = rootView.findViewById(id);
      if (navMenuEdit == null) {
        break missingId;
      }

      id = R.id.nav_menu_home;
      LinearLayout navMenuHome = rootView.findViewById(id);
      if (navMenuHome == null) {
        break missingId;
      }

      id = R.id.nav_menu_my;
      LinearLayout navMenuMy = rootView.findViewById(id);
      if (navMenuMy == null) {
        break missingId;
      }

      // This line is reached only after all six lookups returned non-null, which is what makes the
      // NonNull annotations on the fields hold.
      return new ActivityMainBinding((FrameLayout) rootView, container, fullContainer, navMenuDiscover, navMenuEdit, navMenuHome, navMenuMy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
