/*
 * Holds typed references to the views of appwidget_clock_text_left_previeiw: a background image, a
 * bubble-tail image, a FixTextClock, another image, and the root. inflate builds the tree and
 * passes it to bind, which resolves each child by id and throws on the first one that is absent,
 * so a returned holder never has a null field.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.FixTextClock;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_clock_text_left_previeiw.
 */
public final class AppwidgetClockTextLeftPrevieiwBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final ImageView bgImg;

  public final ImageView chatBubbleTail;

  public final FixTextClock chatContent;

  public final ImageView chatImg;

  /**
   * This is the same object as rootView, because bind sets it from the root itself rather than by
   * a lookup.
   */
  public final LinearLayout parentLayout;

  private AppwidgetClockTextLeftPrevieiwBinding(LinearLayout rootView, ImageView bgImg, ImageView chatBubbleTail, FixTextClock chatContent, ImageView chatImg, LinearLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.chatBubbleTail = chatBubbleTail;
    this.chatContent = chatContent;
    this.chatImg = chatImg;
    this.parentLayout = parentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockTextLeftPrevieiwBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockTextLeftPrevieiwBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and attaching is decided by
    // the flag below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.appwidget_clock_text_left_previeiw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockTextLeftPrevieiwBinding bind(View rootView) {
    int id;
    // The four lookups run in a fixed order and stop at the first null, leaving id set to that
    // view's id for the message below.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.chat_bubble_tail;
      ImageView chatBubbleTail = rootView.findViewById(id);
      if (chatBubbleTail == null) {
        break missingId;
      }

      id = R.id.chat_content;
      FixTextClock chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_img;
      ImageView chatImg = rootView.findViewById(id);
      if (chatImg == null) {
        break missingId;
      }

      // No id lookup is done here, so this step cannot fail; only the cast can fail, if the root
      // is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new AppwidgetClockTextLeftPrevieiwBinding((LinearLayout) rootView, bgImg, chatBubbleTail, chatContent, chatImg, parentLayout);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
