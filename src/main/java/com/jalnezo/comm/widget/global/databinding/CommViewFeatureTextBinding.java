/*
 * Holds typed references to the comm_view_feature_text layout: two TextViews, content_tv and
 * feature_title_tv, under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which checks both IDs before creating the holder.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_view_feature_text.
 */
public final class CommViewFeatureTextBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView contentTv;

  public final TextView featureTitleTv;

  private CommViewFeatureTextBinding(LinearLayout rootView, TextView contentTv, TextView featureTitleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller must add getRoot to a container
   * itself.
   */
  public static CommViewFeatureTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureTextBinding bind(View rootView) {
    int id;
    // The labeled block is a single exit for all failures. Only the return inside it produces a
    // holder, and falling out of it always throws.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      return new CommViewFeatureTextBinding((LinearLayout) rootView, contentTv, featureTitleTv);
    }
    // The message carries the full resource name, of the form package:type/entry, of the ID stored
    // in id. For example, a missing content_tv is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
