/*
 * Binds the five required views of the activity_design_popup_menu layout to final fields, so
 * callers reach them without repeated lookups. inflate builds the tree and hands its root to bind.
 * bind looks each id up in a fixed order and builds the holder only when all are present;
 * otherwise it throws, naming the first id it could not find.
 */
package com.example.raccoon.dialogwidget.databinding;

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
 * View references for layout activity_design_popup_menu.
 */
public final class ActivityDesignPopupMenuBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView rest;

  @NonNull
  public final TextView showWallpaper;

  @NonNull
  public final View showWallpaperSplit;

  @NonNull
  public final TextView viewExport;

  private ActivityDesignPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout, @NonNull TextView rest, @NonNull TextView showWallpaper, @NonNull View showWallpaperSplit, @NonNull TextView viewExport) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.rest = rest;
    this.showWallpaper = showWallpaper;
    this.showWallpaperSplit = showWallpaperSplit;
    this.viewExport = viewExport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the new tree detached, and the inflater has no parent to build
    // layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_design_popup_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException, so
      // callers must pass a parent whenever they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path. id is written
    // before each lookup, so after a break it still holds the id that came back null.
    missingId: {
      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rest;
      TextView rest = rootView.findViewById(id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.show_wallpaper;
      TextView showWallpaper = rootView.findViewById(id);
      if (showWallpaper == null) {
        break missingId;
      }

      id = R.id.show_wallpaper_split;
      View showWallpaperSplit = rootView.findViewById(id);
      if (showWallpaperSplit == null) {
        break missingId;
      }

      id = R.id.view_export;
      TextView viewExport = rootView.findViewById(id);
      if (viewExport == null) {
        break missingId;
      }

      return new ActivityDesignPopupMenuBinding((LinearLayout) rootView, parentLayout, rest, showWallpaper, showWallpaperSplit, viewExport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
