/*
 * Holds the views of the shared dialog layout, whose root is a FrameLayout, with title and message
 * text, an edit box inside a content container, and a two-button row. inflate produces the root
 * and bind resolves the children by id in a fixed order, throwing a NullPointerException that
 * names the first id not found. parentLayout is not looked up: it is the root itself, so it and
 * getRoot return the same view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * 弹窗公共布局，有两个槽，一个内容（编辑框），一个按钮组
 */
public final class DialogCommLayoutBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Button firstBtn;

  @NonNull
  public final TextView msg;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final Button secondlyBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText txtEt;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is ever null.
   */
  private DialogCommLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull FrameLayout contentLayout, @NonNull Button firstBtn, @NonNull TextView msg,
      @NonNull FrameLayout parentLayout, @NonNull Button secondlyBtn, @NonNull TextView title,
      @NonNull EditText txtEt) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.contentLayout = contentLayout;
    this.firstBtn = firstBtn;
    this.msg = msg;
    this.parentLayout = parentLayout;
    this.secondlyBtn = secondlyBtn;
    this.title = title;
    this.txtEt = txtEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is added to it only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_btn;
      Button firstBtn = rootView.findViewById(id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // No lookup for this field: the root is cast and reused, so a root that is not a FrameLayout
      // fails here with ClassCastException before the remaining ids are checked.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.secondly_btn;
      Button secondlyBtn = rootView.findViewById(id);
      if (secondlyBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_et;
      EditText txtEt = rootView.findViewById(id);
      if (txtEt == null) {
        break missingId;
      }

      return new DialogCommLayoutBinding((FrameLayout) rootView, btnLayout, contentLayout,
          firstBtn, msg, parentLayout, secondlyBtn, title, txtEt);
    }
    // Reached only through a break, so id holds the first missing view; for example, if msg is
    // absent but everything before it exists, the message names msg and the later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
