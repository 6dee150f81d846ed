/*
 * Collects three required views from activity_login under a LinearLayout root: a FrameLayout with
 * id root, a Toolbar and a TextView. Both inflate overloads end in bind, which checks the ids in
 * order and throws on the first one missing.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout activity_login. The constructor is private, so instances come only from bind,
 * which leaves every public field non-null.
 */
public final class ActivityLoginBinding implements BindingHolder {
  private final LinearLayout rootView;

  /**
   * This field is a FrameLayout child found by R.id.root. It differs from rootView, the
   * LinearLayout that getRoot returns.
   */
  public final FrameLayout root;

  /**
   * toolbar is typed as the androidx appcompat Toolbar, so the element under id toolbar must be
   * that class or a subclass.
   */
  public final Toolbar toolbar;

  public final TextView welcomeTv;

  private ActivityLoginBinding(LinearLayout rootView, FrameLayout root, Toolbar toolbar, TextView welcomeTv) {
    this.rootView = rootView;
    this.root = root;
    this.toolbar = toolbar;
    this.welcomeTv = welcomeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.root;
      FrameLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = rootView.findViewById(id);
      if (welcomeTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout while root must be a FrameLayout, so the layout's top
      // element and its root child have to keep those types.
      return new ActivityLoginBinding((LinearLayout) rootView, root, toolbar, welcomeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
