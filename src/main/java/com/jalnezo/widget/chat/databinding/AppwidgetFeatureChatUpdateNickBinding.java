/*
 * Gives typed references to appwidget_feature_chat_update_nick: a title text view and an
 * update-nick layout under a LinearLayout root. inflate creates the root, and bind resolves both
 * ids in order. bind either builds the instance or throws a NullPointerException naming the first
 * id not found.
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
 * Binding for appwidget_feature_chat_update_nick.
 */
public final class AppwidgetFeatureChatUpdateNickBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final LinearLayout updateNickLayout;

  private AppwidgetFeatureChatUpdateNickBinding(LinearLayout rootView, TextView featureTitleTv, LinearLayout updateNickLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.updateNickLayout = updateNickLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetFeatureChatUpdateNickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetFeatureChatUpdateNickBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view. Attaching is done
    // afterwards with addView, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_feature_chat_update_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetFeatureChatUpdateNickBinding bind(View rootView) {
    int id;
    // Breaking out leaves id on the failed lookup so the code after the block can name it.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.update_nick_layout;
      LinearLayout updateNickLayout = rootView.findViewById(id);
      if (updateNickLayout == null) {
        break missingId;
      }

      return new AppwidgetFeatureChatUpdateNickBinding((LinearLayout) rootView, featureTitleTv, updateNickLayout);
    }
    // getResourceName gives the readable name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

