/*
 * Wraps the GIF image feature row, exposing the choose layout and title text view. inflate creates
 * the row and calls bind; bind looks up each required child in turn inside a labeled block and
 * either returns a complete binding or throws naming the first missing id.
 */
package com.jalnezo.widget.gif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binding for appwidget_gif_view_feature_gif_img.
 */
public final class AppwidgetGifViewFeatureGifImgBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final LinearLayout chooseLayout;

  public final TextView featureTitleTv;

  private AppwidgetGifViewFeatureGifImgBinding(LinearLayout rootView, LinearLayout chooseLayout,
      TextView featureTitleTv) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetGifViewFeatureGifImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetGifViewFeatureGifImgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_gif_view_feature_gif_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetGifViewFeatureGifImgBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed; if choose_layout is found but feature_title_tv is not, the error names
    // feature_title_tv.
    missingId: {
      id = R.id.choose_layout;
      LinearLayout chooseLayout = rootView.findViewById(id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast then requires the root itself to be a
      // LinearLayout.
      return new AppwidgetGifViewFeatureGifImgBinding((LinearLayout) rootView, chooseLayout,
          featureTitleTv);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
