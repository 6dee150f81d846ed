/*
 * Binds the base card layout: a RelativeLayout root with an image view and a FrameLayout found by
 * id. The root also serves as commRoot. bind throws with the id's name on the first missing child,
 * and inflate builds the views and passes them to bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class CommRemoteviewsBaseCardBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commBg;

  /**
   * The root itself, not a looked-up child, so it is always present.
   */
  @NonNull
  public final RelativeLayout commRoot;

  @NonNull
  public final FrameLayout commWrap;

  /**
   * Private; only bind creates instances, after its checks pass.
   */
  private CommRemoteviewsBaseCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commBg, @NonNull RelativeLayout commRoot,
      @NonNull FrameLayout commWrap) {
    this.rootView = rootView;
    this.commBg = commBg;
    this.commRoot = commRoot;
    this.commWrap = commWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommRemoteviewsBaseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRemoteviewsBaseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root requires false here, so the optional attach is done by hand.
    View root = inflater.inflate(R.layout.comm_remoteviews_base_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommRemoteviewsBaseCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comm_bg;
      ImageView commBg = rootView.findViewById(id);
      if (commBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout commRoot = (RelativeLayout) rootView;

      id = R.id.comm_wrap;
      FrameLayout commWrap = rootView.findViewById(id);
      if (commWrap == null) {
        break missingId;
      }

      return new CommRemoteviewsBaseCardBinding((RelativeLayout) rootView, commBg, commRoot,
          commWrap);
    }
    // Names the missing id in package:type/entry form. An unresolvable id throws NotFoundException
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
