/*
 * Binds one category row, a LinearLayout holding a title TextView. It is the row type of the
 * activity's category adapter and also backs the two fixed drawer entries, which the drawer
 * binding builds by calling bind on existing views instead of inflating. inflate adds the root to
 * parent only when asked, and bind fails with a NullPointerException naming title when that view
 * is absent.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * The class that represent binding layout "R.layout.appwidget_sentence_lyrics_category_item"
 */
public final class AppwidgetSentenceLyricsCategoryItemBinding implements BindingHolder {
  /**
   * getRoot returns this view; the activity sets its selected state to highlight the current
   * category.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private AppwidgetSentenceLyricsCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSentenceLyricsCategoryItemBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static AppwidgetSentenceLyricsCategoryItemBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.appwidget_sentence_lyrics_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetSentenceLyricsCategoryItemBinding bind(View rootView) {
    // Leaves the block when the view is missing; its id is reported below.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AppwidgetSentenceLyricsCategoryItemBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
