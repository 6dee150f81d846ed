/*
 * Binds the views of the appwidget_music_square layout to typed final fields: sixteen looked-up
 * children plus the root. The inflate overloads inflate that layout and pass the root to bind.
 * bind runs the lookups in a fixed order and returns a complete instance. If any child is missing,
 * it throws a NullPointerException naming the first ID found absent, so no instance ever has a
 * null field.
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

public final class AppwidgetMusicSquareBinding implements BindingHolder {
  /**
   * Private and returned by getRoot; bind supplies it from its own argument, so it is the same
   * object as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView alignBottom;

  @NonNull
  public final ImageView alignLeft;

  @NonNull
  public final ImageView alignRight;

  @NonNull
  public final ImageView alignTop;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final LinearLayout nextShape;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final LinearLayout nextWrap;

  /**
   * Set from the root by a cast, not a lookup, so it has no missing-ID check and shares identity
   * with rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ImageView squareAlbum;

  @NonNull
  public final ImageView squareBg;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after all sixteen lookups have succeeded.
   */
  private AppwidgetMusicSquareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView album,
      @NonNull ImageView alignBottom, @NonNull ImageView alignLeft, @NonNull ImageView alignRight,
      @NonNull ImageView alignTop, @NonNull ImageView bgImg, @NonNull ImageView nextIcon,
      @NonNull LinearLayout nextShape, @NonNull TextView nextText, @NonNull LinearLayout nextWrap,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView playBtn, @NonNull ImageView square,
      @NonNull ImageView squareAlbum, @NonNull ImageView squareBg, @NonNull TextView tips,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.album = album;
    this.alignBottom = alignBottom;
    this.alignLeft = alignLeft;
    this.alignRight = alignRight;
    this.alignTop = alignTop;
    this.bgImg = bgImg;
    this.nextIcon = nextIcon;
    this.nextShape = nextShape;
    this.nextText = nextText;
    this.nextWrap = nextWrap;
    this.parentLayout = parentLayout;
    this.playBtn = playBtn;
    this.square = square;
    this.squareAlbum = squareAlbum;
    this.squareBg = squareBg;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static AppwidgetMusicSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetMusicSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only shapes its layout params.
    View root = inflater.inflate(R.layout.appwidget_music_square, parent, false);
    // Attachment is done by hand with addView, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child fails with the root already in parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants. A view found under an ID but of another
   * class fails its cast with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public static AppwidgetMusicSquareBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID of each lookup before it runs, so a break leaves the failed ID in place.
    // For example, if next_text and tips are both absent, eight checks pass, the ninth fails on
    // next_text, and tips is never tried.
    missingId: {
      id = R.id.album;
      ImageView album = (ImageView) rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.align_bottom;
      ImageView alignBottom = (ImageView) rootView.findViewById(id);
      if (alignBottom == null) {
        break missingId;
      }

      id = R.id.align_left;
      ImageView alignLeft = (ImageView) rootView.findViewById(id);
      if (alignLeft == null) {
        break missingId;
      }

      id = R.id.align_right;
      ImageView alignRight = (ImageView) rootView.findViewById(id);
      if (alignRight == null) {
        break missingId;
      }

      id = R.id.align_top;
      ImageView alignTop = (ImageView) rootView.findViewById(id);
      if (alignTop == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = (ImageView) rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.next_icon;
      ImageView nextIcon = (ImageView) rootView.findViewById(id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.next_shape;
      LinearLayout nextShape = (LinearLayout) rootView.findViewById(id);
      if (nextShape == null) {
        break missingId;
      }

      id = R.id.next_text;
      TextView nextText = (TextView) rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.next_wrap;
      LinearLayout nextWrap = (LinearLayout) rootView.findViewById(id);
      if (nextWrap == null) {
        break missingId;
      }

      // The root is cast without a null check; a root that is not a RelativeLayout throws
      // ClassCastException here, after ten lookups have already run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.play_btn;
      ImageView playBtn = (ImageView) rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) rootView.findViewById(id);
      if (square == null) {
        break missingId;
      }

      id = R.id.square_album;
      ImageView squareAlbum = (ImageView) rootView.findViewById(id);
      if (squareAlbum == null) {
        break missingId;
      }

      id = R.id.square_bg;
      ImageView squareBg = (ImageView) rootView.findViewById(id);
      if (squareBg == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every one of the sixteen lookups returned a view, so each field is
      // non-null as annotated.
      return new AppwidgetMusicSquareBinding((RelativeLayout) rootView, album, alignBottom,
          alignLeft, alignRight, alignTop, bgImg, nextIcon, nextShape, nextText, nextWrap,
          parentLayout, playBtn, square, squareAlbum, squareBg, tips, title);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
