/*
 * Binds the views of the appwidget_music_default layout to typed final fields. An inflate call
 * inflates that layout and passes the root to bind. bind walks the child IDs in order and either
 * builds an instance with every field set or throws, naming the first ID that returned null.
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

public final class AppwidgetMusicDefaultBinding implements BindingHolder {
  /**
   * Kept private and exposed through getRoot; it is the very view bind received, whether freshly
   * inflated or passed in by a caller.
   */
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

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView preBtn;

  private AppwidgetMusicDefaultBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the stored root, the same instance as parentLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with no parent and no layout params from a container.
   */
  @NonNull
  public static AppwidgetMusicDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetMusicDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; a non-null parent only sets its layout params, and
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.appwidget_music_default, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetMusicDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: eight findViewById calls, with the root cast placed between
    // next_btn and play_btn. The first null jumps past the return to the throw.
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

      // Only reached when all eight children were found, so every field is non-null as annotated.
      return new AppwidgetMusicDefaultBinding((RelativeLayout) rootView, appIconAndTitleLayout,
          appIconImg, artImg, bgImg, musicTitleTv, nextBtn, parentLayout, playBtn, preBtn);
    }
    // The message uses the full resource name of the first missing ID; if the next_btn lookup
    // alone returned null, the message names next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
