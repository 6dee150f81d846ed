/*
 * Binds the sentence card layout to typed fields. inflate always inflates with attachToParent
 * false, so a given parent only supplies layout parameters, and then adds the root itself when
 * asked; both overloads end in bind. bind looks up each child by id in a fixed order and fails on
 * the first missing one, while the root itself serves as both getRoot() and parentLayout.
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
 * The class that represent binding layout "R.layout.appwidget_sentence_card"
 */
public final class AppwidgetSentenceCardBinding implements BindingHolder {
  /**
   * The inflated root returned by getRoot; it is the same object as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorCenterTv;

  @NonNull
  public final TextView authorLeftTv;

  @NonNull
  public final TextView authorRightTv;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView contentCenterTv;

  @NonNull
  public final TextView contentLeftTv;

  @NonNull
  public final TextView contentRightTv;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private AppwidgetSentenceCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorCenterTv, @NonNull TextView authorLeftTv,
      @NonNull TextView authorRightTv, @NonNull ImageView bgImg,
      @NonNull TextView contentCenterTv, @NonNull TextView contentLeftTv,
      @NonNull TextView contentRightTv, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.authorCenterTv = authorCenterTv;
    this.authorLeftTv = authorLeftTv;
    this.authorRightTv = authorRightTv;
    this.bgImg = bgImg;
    this.contentCenterTv = contentCenterTv;
    this.contentLeftTv = contentLeftTv;
    this.contentRightTv = contentRightTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is never attached.
   */
  public static AppwidgetSentenceCardBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  public static AppwidgetSentenceCardBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets a non-null parent supply layout parameters
    // without the inflater attaching the view.
    View root = layoutInflater.inflate(R.layout.appwidget_sentence_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child; a root that is not a
   * RelativeLayout fails the cast with ClassCastException instead.
   */
  public static AppwidgetSentenceCardBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.author_center_tv;
      TextView authorCenterTv = (TextView) rootView.findViewById(id);
      if (authorCenterTv == null) {
        break missingId;
      }

      id = R.id.author_left_tv;
      TextView authorLeftTv = (TextView) rootView.findViewById(id);
      if (authorLeftTv == null) {
        break missingId;
      }

      id = R.id.author_right_tv;
      TextView authorRightTv = (TextView) rootView.findViewById(id);
      if (authorRightTv == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = (ImageView) rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content_center_tv;
      TextView contentCenterTv = (TextView) rootView.findViewById(id);
      if (contentCenterTv == null) {
        break missingId;
      }

      id = R.id.content_left_tv;
      TextView contentLeftTv = (TextView) rootView.findViewById(id);
      if (contentLeftTv == null) {
        break missingId;
      }

      id = R.id.content_right_tv;
      TextView contentRightTv = (TextView) rootView.findViewById(id);
      if (contentRightTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; it doubles as parentLayout, so it needs no lookup or
      // null check.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetSentenceCardBinding((RelativeLayout) rootView, authorCenterTv,
          authorLeftTv, authorRightTv, bgImg, contentCenterTv, contentLeftTv, contentRightTv,
          parentLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so a
    // missing bg_img is reported by that entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
