/*
 * Wraps the music-permission feature row, exposing its entry layout and title text view. inflate
 * creates the tree and delegates to bind, which can also wrap an already inflated root; bind
 * checks each required child in order and throws naming the first one it cannot find, so a
 * returned binding never holds a null view.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Holds typed references to the views of the appwidget_music_view_feature_music_permission layout.
 */
public final class AppwidgetMusicViewFeatureMusicPermissionBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout entryMusicLayout;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * Private: instances come only from bind, after both children have been found.
   */
  private AppwidgetMusicViewFeatureMusicPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout entryMusicLayout, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryMusicLayout = entryMusicLayout;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetMusicViewFeatureMusicPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so no layout params come
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetMusicViewFeatureMusicPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_music_view_feature_music_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetMusicViewFeatureMusicPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, and id then names the first view not found.
    missingId: {
      // entry_music_layout is looked up first, so if both views are missing the error names it.
      id = R.id.entry_music_layout;
      FrameLayout entryMusicLayout = rootView.findViewById(id);
      if (entryMusicLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after both lookups
      // have succeeded.
      return new AppwidgetMusicViewFeatureMusicPermissionBinding((LinearLayout) rootView,
          entryMusicLayout, featureTitleTv);
    }
    // getResourceName turns the failing id into its resource name, so the exception names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
