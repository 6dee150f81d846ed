/*
 * Holds a typed reference to the single ImageView of the dialog_comm_loading layout, whose root is
 * a FrameLayout rather than the LinearLayout used by similar holders. inflate creates the tree,
 * and bind checks that progress_img exists before building the holder.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout dialog_comm_loading.
 */
public final class DialogCommLoadingBinding implements BindingHolder {
  private final FrameLayout rootView;

  public final ImageView progressImg;

  private DialogCommLoadingBinding(FrameLayout rootView, ImageView progressImg) {
    this.rootView = rootView;
    this.progressImg = progressImg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogCommLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCommLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommLoadingBinding bind(View rootView) {
    int id;
    // With only one lookup, the labeled block is left either by returning a holder or with id on
    // R.id.progress_img for the message.
    missingId: {
      id = R.id.progress_img;
      ImageView progressImg = rootView.findViewById(id);
      if (progressImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogCommLoadingBinding((FrameLayout) rootView, progressImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
