/*
 * Binds the views of the appwidget_music_card_preview layout to typed final fields: eight named
 * children plus the root. Both inflate overloads inflate that layout and hand the root to bind.
 * bind returns a complete instance or throws, naming the first child ID it failed to find.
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

public final class AppwidgetMusicCardPreviewBinding implements BindingHolder {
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
   * Not looked up: bind casts the root to fill this field, so it and rootView are one object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView preBtn;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private AppwidgetMusicCardPreviewBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static AppwidgetMusicCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetMusicCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and the parent, when given, only supplies layout params. The
    // root is added by hand below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_music_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has joined parent, so a missing child fails with the root already
    // attached.
    return bind(root);
  }

  @NonNull
  public static AppwidgetMusicCardPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id and breaks to the throw. For example, a layout
    // lacking only play_btn passes six checks and fails on the seventh, with play_btn named.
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

      // The root is cast without a null check, so a root that is not a RelativeLayout throws
      // ClassCastException here, after six lookups have already run.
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

      return new AppwidgetMusicCardPreviewBinding((RelativeLayout) rootView,
          appIconAndTitleLayout, appIconImg, artImg, bgImg, musicTitleTv, nextBtn, parentLayout,
          playBtn, preBtn);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
