/*
 * Binds the views of the appwidget_music_card layout to typed final fields. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each child by ID in a fixed order
 * and either returns a fully populated instance or throws, naming the first ID it could not find.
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

public final class AppwidgetMusicCardBinding implements BindingHolder {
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
   * Same object as rootView: bind casts the root itself instead of looking it up, so this field
   * has no missing-ID check.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView preBtn;

  private AppwidgetMusicCardBinding(@NonNull RelativeLayout rootView,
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
   * No parent is given, so the root gets no layout params from a container.
   */
  @NonNull
  public static AppwidgetMusicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; parent only shapes the root's layout params. When
   * attachToParent is true the root is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static AppwidgetMusicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_music_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants. A view found under an ID but of another
   * class fails its cast with ClassCastException, not with the missing-ID error.
   */
  @NonNull
  public static AppwidgetMusicCardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and skips the constructor, while id still holds the
    // failed ID. For example, if art_img and bg_img are both absent, the message names art_img,
    // the one checked first.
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

      return new AppwidgetMusicCardBinding((RelativeLayout) rootView, appIconAndTitleLayout,
          appIconImg, artImg, bgImg, musicTitleTv, nextBtn, parentLayout, playBtn, preBtn);
    }
    // Turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
