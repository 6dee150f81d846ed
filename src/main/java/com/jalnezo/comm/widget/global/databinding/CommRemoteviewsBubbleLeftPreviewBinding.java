/*
 * Gives typed access to the tail image, content text, chat image and rounded background image of a
 * left-side chat bubble preview. Both inflate overloads delegate to bind, which looks up all four
 * children in a fixed order and returns a binding only when every one exists.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout comm_remoteviews_bubble_left_preview.
 */
public final class CommRemoteviewsBubbleLeftPreviewBinding implements BindingHolder {
  /**
   * The LinearLayout root comes from casting bind's argument, so a differently typed root throws
   * ClassCastException before the constructor runs.
   */
  private final LinearLayout rootView;

  public final ImageView chatBubbleTail;

  public final TextView chatContent;

  public final ImageView chatImg;

  public final ImageView roundBgImg;

  private CommRemoteviewsBubbleLeftPreviewBinding(LinearLayout rootView, ImageView chatBubbleTail, TextView chatContent, ImageView chatImg, ImageView roundBgImg) {
    this.rootView = rootView;
    this.chatBubbleTail = chatBubbleTail;
    this.chatContent = chatContent;
    this.chatImg = chatImg;
    this.roundBgImg = roundBgImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommRemoteviewsBubbleLeftPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; the root is added by hand afterwards so this method still
   * returns the root and not the parent, and a null parent with attachToParent true fails at
   * addView.
   */
  public static CommRemoteviewsBubbleLeftPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_remoteviews_bubble_left_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run tail, content, chat image, round background, so when several IDs are absent the
   * first in that order is the one reported.
   */
  public static CommRemoteviewsBubbleLeftPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chat_bubble_tail;
      ImageView chatBubbleTail = rootView.findViewById(id);
      if (chatBubbleTail == null) {
        break missingId;
      }

      id = R.id.chat_content;
      TextView chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_img;
      ImageView chatImg = rootView.findViewById(id);
      if (chatImg == null) {
        break missingId;
      }

      id = R.id.round_bg_img;
      ImageView roundBgImg = rootView.findViewById(id);
      if (roundBgImg == null) {
        break missingId;
      }

      return new CommRemoteviewsBubbleLeftPreviewBinding((LinearLayout) rootView, chatBubbleTail, chatContent, chatImg, roundBgImg);
    }
    // Turns the numeric ID into its resource name so the NullPointerException message says which
    // view the layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
