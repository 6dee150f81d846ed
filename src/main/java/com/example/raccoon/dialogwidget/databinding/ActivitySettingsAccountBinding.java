/*
 * Gives direct access to seven views of activity_settings_account: an ImageView, two
 * LinearLayouts, a Button and three TextViews inside a LinearLayout root. inflate produces the
 * tree and hands its root to bind, which checks every id in a fixed order. Only when all seven
 * exist does bind call the private constructor; otherwise it throws an exception that names the
 * first id it failed to find.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout activity_settings_account. The constructor is private, so instances come only from bind,
 * which leaves every public field non-null.
 */
public final class ActivitySettingsAccountBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final ImageView backImg;

  public final LinearLayout delAccountLayout;

  /**
   * loginOutBtn is looked up as a Button, so the element with id login_out_btn must be a Button or
   * a subclass.
   */
  public final Button loginOutBtn;

  public final LinearLayout nickLayout;

  public final TextView nickTv;

  public final TextView phoneTv;

  public final TextView userIdTv;

  private ActivitySettingsAccountBinding(LinearLayout rootView, ImageView backImg, LinearLayout delAccountLayout, Button loginOutBtn, LinearLayout nickLayout, TextView nickTv, TextView phoneTv, TextView userIdTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.delAccountLayout = delAccountLayout;
    this.loginOutBtn = loginOutBtn;
    this.nickLayout = nickLayout;
    this.nickTv = nickTv;
    this.phoneTv = phoneTv;
    this.userIdTv = userIdTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingsAccountBinding inflate(LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root itself, which bind requires.
    // With true it would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_settings_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingsAccountBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path after the block can name the missing
    // view. The checks stop at the first failure.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.del_account_layout;
      LinearLayout delAccountLayout = rootView.findViewById(id);
      if (delAccountLayout == null) {
        break missingId;
      }

      id = R.id.login_out_btn;
      Button loginOutBtn = rootView.findViewById(id);
      if (loginOutBtn == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      LinearLayout nickLayout = rootView.findViewById(id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      TextView nickTv = rootView.findViewById(id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.user_id_tv;
      TextView userIdTv = rootView.findViewById(id);
      if (userIdTv == null) {
        break missingId;
      }

      return new ActivitySettingsAccountBinding((LinearLayout) rootView, backImg, delAccountLayout, loginOutBtn, nickLayout, nickTv, phoneTv, userIdTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a package:id/name string. For example, a missing phone_tv produces a
    // message ending in :id/phone_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
