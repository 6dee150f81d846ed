/*
 * Finds the one required child, id root, in an activity_bind tree and keeps it beside the top
 * FrameLayout. Both inflate overloads end in bind, which either returns a full holder or throws.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout activity_bind. The constructor is private, so instances come only from bind,
 * which leaves every public field non-null.
 */
public final class ActivityBindBinding implements BindingHolder {
  private final FrameLayout rootView;

  public final FrameLayout root;

  private ActivityBindBinding(FrameLayout rootView, FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityBindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBindBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true LayoutInflater returns
    // the parent, not the new root that bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBindBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.root;
      // findViewById also checks rootView itself, so if the top FrameLayout carries id root, both
      // fields point to the same view.
      FrameLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      return new ActivityBindBinding((FrameLayout) rootView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
