/*
 * Binds the views of the appwidget_music_default_preview layout to typed final fields. The inflate
 * overloads inflate that layout and delegate to bind. bind checks the children one by one in a
 * fixed order and returns a finished instance only if none is missing; otherwise it throws with
 * the first missing ID's resource name.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetMusicDefaultPreviewBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appIconAndTitleLayout;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final ImageView artImg;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView musicTitleTv;

  @NonNull
  public final ImageView nextBtn;

  /**
   * Filled by casting the root, not by a lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView preBtn;

  /**
   * Private, so the only route to an instance is bind with all eight lookups non-null.
   */
  private AppwidgetMusicDefaultPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appIconAndTitleLayout, @NonNull ImageView appIconImg,
      @NonNull ImageView artImg, @NonNull ImageView bgImg, @NonNull TextView musicTitleTv,
      @NonNull ImageView nextBtn, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView playBtn, @NonNull ImageView preBtn) {
    this.rootView = rootView;
    this.appIconAndTitleLayout = appIconAndTitleLayout;
    this.appIconImg = appIconImg;
    this.artImg = artImg;
    this.bgImg = bgImg;
    this.musicTitleTv = musicTitleTv;
    this.nextBtn = nextBtn;
    this.parentLayout = parentLayout;
    this.playBtn = playBtn;
    this.preBtn = preBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is inflated without a container's layout
   * params.
   */
  @NonNull
  public static AppwidgetMusicDefaultPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetMusicDefaultPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A given parent only sets the root's layout params, and
    // the root is added to it below if attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.appwidget_music_default_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root has been added to parent, so a missing child throws with the
    // root already attached.
    return bind(root);
  }

  @NonNull
  public static AppwidgetMusicDefaultPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks here with id still set to the ID just tried. For example, if
    // music_title_tv is absent, four checks pass, the fifth fails, and the throw names
    // music_title_tv.
    missingId: {
      id = R.id.app_icon_and_title_layout;
      LinearLayout appIconAndTitleLayout = (LinearLayout) rootView.findViewById(id);
      if (appIconAndTitleLayout == null) {
        break missingId;
      }

      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) rootView.findViewById(id);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.art_img;
      ImageView artImg = (ImageView) rootView.findViewById(id);
      if (artImg == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = (ImageView) rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.music_title_tv;
      TextView musicTitleTv = (TextView) rootView.findViewById(id);
      if (musicTitleTv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = (ImageView) rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after six lookups have
      // already run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.play_btn;
      ImageView playBtn = (ImageView) rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.pre_btn;
      ImageView preBtn = (ImageView) rootView.findViewById(id);
      if (preBtn == null) {
        break missingId;
      }

      return new AppwidgetMusicDefaultPreviewBinding((RelativeLayout) rootView,
          appIconAndTitleLayout, appIconImg, artImg, bgImg, musicTitleTv, nextBtn, parentLayout,
          playBtn, preBtn);
    }
    // Converts the numeric ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
