/*
 * Wraps a single-image preview layout under a FrameLayout root. Inflate builds the view and passes
 * it to bind, which requires the img child and otherwise throws with that ID's resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_view_feature_head_picture_dialog_preview.
 */
public final class CommViewFeatureHeadPictureDialogPreviewBinding implements BindingHolder {
  /**
   * Filled from bind's cast of the given view, so the layout must have a FrameLayout root or
   * ClassCastException results.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  private CommViewFeatureHeadPictureDialogPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureHeadPictureDialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The nullable parent is acceptable only with attachToParent false, since a true value calls
   * parent.addView; inflating detached keeps the root as what is returned.
   */
  @NonNull
  public static CommViewFeatureHeadPictureDialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_head_picture_dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureHeadPictureDialogPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens here, so the one break always leads to an error naming R.id.img.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new CommViewFeatureHeadPictureDialogPreviewBinding((FrameLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
