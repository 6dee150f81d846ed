/*
 * Wraps the GIF preview layout, a FrameLayout holding one image view. inflate creates the tree and
 * delegates to bind, which also accepts an already inflated root; bind checks that the image view
 * exists before building the binding, so a holder never carries a null imgView.
 */
package com.jalnezo.widget.gif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binding for appwidget_gif_preview.
 */
public final class AppwidgetGifPreviewBinding implements BindingHolder {
  private final FrameLayout rootView;

  public final ImageView imgView;

  private AppwidgetGifPreviewBinding(FrameLayout rootView, ImageView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetGifPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetGifPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent here only supplies layout params; attaching is done just below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.appwidget_gif_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetGifPreviewBinding bind(View rootView) {
    int id = R.id.img_view;
    ImageView imgView = rootView.findViewById(id);
    // A missing view is reported as a NullPointerException carrying the resource name of
    // R.id.img_view, not its numeric id.
    if (imgView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AppwidgetGifPreviewBinding((FrameLayout) rootView, imgView);
  }
}
