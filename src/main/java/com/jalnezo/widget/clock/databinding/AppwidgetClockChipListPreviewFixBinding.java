/*
 * Holds typed references into the inflated chip preview layout: the chip background and head
 * images, the chip row and a FixTextClock for its text. Both inflate overloads end in bind, which
 * finds the four children and builds the object only if every one exists. The FrameLayout root is
 * exposed through getRoot.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.FixTextClock;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_clock_chip_list_preview_fix.
 */
public final class AppwidgetClockChipListPreviewFixBinding implements BindingHolder {
  private final FrameLayout rootView;

  public final ImageView chipBgImg;

  public final LinearLayout chipLayout;

  public final FixTextClock contentTv;

  public final ImageView headImg;

  private AppwidgetClockChipListPreviewFixBinding(FrameLayout rootView, ImageView chipBgImg, LinearLayout chipLayout, FixTextClock contentTv, ImageView headImg) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.chipLayout = chipLayout;
    this.contentTv = contentTv;
    this.headImg = headImg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockChipListPreviewFixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockChipListPreviewFixBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only lends layout parameters. The
    // addView below does the attaching, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_clock_chip_list_preview_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockChipListPreviewFixBinding bind(View rootView) {
    int id;
    // Lookups go chip_bg_img, chip_layout, content_tv, then head_img. The first null one leaves
    // the block with id naming it for the exception below, so a layout missing both chip_layout
    // and head_img reports chip_layout.
    missingId: {
      id = R.id.chip_bg_img;
      ImageView chipBgImg = rootView.findViewById(id);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.chip_layout;
      LinearLayout chipLayout = rootView.findViewById(id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      FixTextClock contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root throws ClassCastException.
      return new AppwidgetClockChipListPreviewFixBinding((FrameLayout) rootView, chipBgImg, chipLayout, contentTv, headImg);
    }
    // The numeric id becomes its package:type/name form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
