/*
 * Binds the background image, content text and head image of a left-side chip preview to typed
 * fields. The inflate overloads create the view tree and call bind, which resolves each required
 * child by ID and throws with the first missing ID's resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_remoteviews_chip_left_preview.
 */
public final class CommRemoteviewsChipLeftPreviewBinding implements BindingHolder {
  /**
   * Cast from bind's argument; any root other than a FrameLayout raises ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageView chipBgImg;

  public final TextView contentTv;

  public final ImageView headImg;

  private CommRemoteviewsChipLeftPreviewBinding(FrameLayout rootView, ImageView chipBgImg, TextView contentTv, ImageView headImg) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommRemoteviewsChipLeftPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false keeps the inflated root as the return value; when attachToParent is
   * true, parent is dereferenced directly and must not be null.
   */
  public static CommRemoteviewsChipLeftPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_remoteviews_chip_left_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsChipLeftPreviewBinding bind(View rootView) {
    int id;
    // The order chip_bg_img, content_tv, head_img decides which ID the message names when more
    // than one is missing, since id keeps only the last one tried.
    missingId: {
      id = R.id.chip_bg_img;
      ImageView chipBgImg = rootView.findViewById(id);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      return new CommRemoteviewsChipLeftPreviewBinding((FrameLayout) rootView, chipBgImg, contentTv, headImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
