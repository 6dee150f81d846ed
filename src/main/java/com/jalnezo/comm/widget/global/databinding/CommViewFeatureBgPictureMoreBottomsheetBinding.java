/*
 * Binds a list layout with a close text and a RecyclerView under a LinearLayout root. Inflate
 * builds the tree and calls bind, which requires both children in order and throws with the first
 * missing ID's resource name, so a binding never holds a null view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_view_feature_bg_picture_more_bottomsheet.
 */
public final class CommViewFeatureBgPictureMoreBottomsheetBinding implements BindingHolder {
  /**
   * Cast from the view given to bind, so the layout's root must be a LinearLayout or a
   * ClassCastException results.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RecyclerView recyclerView;

  private CommViewFeatureBgPictureMoreBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation leaves the root detached so it is what gets returned; the nullable parent may be
   * null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_more_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // close is looked up before recycler_view; if both are absent, id still holds R.id.close when
    // the block is left, so close is the one reported.
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CommViewFeatureBgPictureMoreBottomsheetBinding((LinearLayout) rootView, close, recyclerView);
    }
    // The resource name lets the message identify the missing view rather than print a raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
