/*
 * Holds the four TextViews of the dialog_app_update layout, found under a LinearLayout root by ids
 * close_btn, content_tv, ok_btn and version_tv. inflate creates the tree, and bind resolves the
 * ids in that order. It builds the holder only when all four exist and otherwise throws for the
 * first missing one.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout dialog_app_update.
 */
public final class DialogAppUpdateBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  /**
   * closeBtn and okBtn are typed as TextView, so the layout may use any TextView subclass under
   * those ids, Button included.
   */
  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView versionTv;

  private DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn, @NonNull TextView contentTv, @NonNull TextView okBtn, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentTv = contentTv;
    this.okBtn = okBtn;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree without a parent, for callers that attach the root view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, so if two ids are missing, only the earlier one is reported.
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded; any failure jumps past it to
      // the error path.
      return new DialogAppUpdateBinding((LinearLayout) rootView, closeBtn, contentTv, okBtn, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
