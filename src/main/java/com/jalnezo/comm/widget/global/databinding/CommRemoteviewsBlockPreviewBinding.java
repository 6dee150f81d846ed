/*
 * Holds typed references to the background image, head image and title text of one inflated
 * preview layout, so callers skip repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind; code that already has the view calls bind directly.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_remoteviews_block_preview.
 */
public final class CommRemoteviewsBlockPreviewBinding implements BindingHolder {
  /**
   * Cast from the view passed to bind, so a root that is not a RelativeLayout fails there with
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final ImageView headImg;

  public final TextView titleTv;

  private CommRemoteviewsBlockPreviewBinding(RelativeLayout rootView, ImageView bgImg, ImageView headImg, TextView titleTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.headImg = headImg;
    this.titleTv = titleTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CommRemoteviewsBlockPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false so the new view is returned rather than the
   * parent, while the parent still shapes its layout parameters; attachToParent true needs a
   * non-null parent.
   */
  public static CommRemoteviewsBlockPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_remoteviews_block_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsBlockPreviewBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path, and id always holds the ID tried last:
    // if bg_img is found but head_img is not, the exception names head_img.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new CommRemoteviewsBlockPreviewBinding((RelativeLayout) rootView, bgImg, headImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
