/*
 * Binds the lyrics widget layout: author and content texts plus background, quotation and shape
 * images. Both inflate overloads inflate unattached, optionally add the root to parent, and pass
 * it to bind. bind resolves author, bg_img, content, quotation and shape in that order, stops at
 * the first missing one and reports its resource name, while the root serves as both getRoot() and
 * parentLayout.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * The class that represent binding layout "R.layout.appwidget_sentence_lyrics"
 */
public final class AppwidgetSentenceLyricsBinding implements BindingHolder {
  /**
   * Root view, the same instance as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView quotation;

  @NonNull
  public final ImageView shape;

  private AppwidgetSentenceLyricsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView author, @NonNull ImageView bgImg, @NonNull TextView content,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView quotation,
      @NonNull ImageView shape) {
    this.rootView = rootView;
    this.author = author;
    this.bgImg = bgImg;
    this.content = content;
    this.parentLayout = parentLayout;
    this.quotation = quotation;
    this.shape = shape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSentenceLyricsBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent.
   */
  public static AppwidgetSentenceLyricsBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.appwidget_sentence_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field is non-null on return. The outcomes are a full binding, a NullPointerException for
   * a missing child, or a ClassCastException for a child or root of the wrong type.
   */
  public static AppwidgetSentenceLyricsBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.author;
      TextView author = (TextView) rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = (ImageView) rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Taken from the root by cast, so it cannot be missing. Setting it leaves id untouched, so a
      // later failure still reports quotation or shape.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.quotation;
      ImageView quotation = (ImageView) rootView.findViewById(id);
      if (quotation == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = (ImageView) rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      return new AppwidgetSentenceLyricsBinding((RelativeLayout) rootView, author, bgImg, content,
          parentLayout, quotation, shape);
    }
    // id names the first null lookup. For example, if content is missing, author and bg_img have
    // passed and the message carries content's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
