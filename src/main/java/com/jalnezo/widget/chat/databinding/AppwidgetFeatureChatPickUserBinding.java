/*
 * Gives typed references to the two views of appwidget_feature_chat_pick_user, the friend nick
 * text and the pick-user layout, under a LinearLayout root. inflate produces the root, and bind
 * looks up both ids, throwing a NullPointerException named after the first one missing.
 */
package com.jalnezo.widget.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binding for appwidget_feature_chat_pick_user.
 */
public final class AppwidgetFeatureChatPickUserBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView friendNickTv;

  public final LinearLayout pickUserLayout;

  private AppwidgetFeatureChatPickUserBinding(LinearLayout rootView, TextView friendNickTv, LinearLayout pickUserLayout) {
    this.rootView = rootView;
    this.friendNickTv = friendNickTv;
    this.pickUserLayout = pickUserLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetFeatureChatPickUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetFeatureChatPickUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own view; addView attaches it only on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_feature_chat_pick_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetFeatureChatPickUserBinding bind(View rootView) {
    int id;
    // A miss breaks out with id set to the failed lookup; success returns from within the block.
    missingId: {
      id = R.id.friend_nick_tv;
      TextView friendNickTv = rootView.findViewById(id);
      if (friendNickTv == null) {
        break missingId;
      }

      id = R.id.pick_user_layout;
      LinearLayout pickUserLayout = rootView.findViewById(id);
      if (pickUserLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppwidgetFeatureChatPickUserBinding((LinearLayout) rootView, friendNickTv, pickUserLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

