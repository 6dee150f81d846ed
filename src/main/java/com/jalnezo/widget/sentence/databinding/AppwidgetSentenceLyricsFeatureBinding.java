/*
 * Binds the lyrics feature layout, keeping its LinearLayout root and a lyricsLayout container
 * found by id. inflate inflates without attaching, adds the view to the parent on request, then
 * passes it to bind. bind checks that lyrics_layout exists and otherwise throws a
 * NullPointerException naming it, so lyricsLayout is never null in a binding.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout appwidget_sentence_lyrics_feature.
 */
public final class AppwidgetSentenceLyricsFeatureBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final LinearLayout lyricsLayout;

  private AppwidgetSentenceLyricsFeatureBinding(LinearLayout rootView, LinearLayout lyricsLayout) {
    this.rootView = rootView;
    this.lyricsLayout = lyricsLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSentenceLyricsFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetSentenceLyricsFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_feature, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetSentenceLyricsFeatureBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lyrics_layout;
      LinearLayout lyricsLayout = rootView.findViewById(id);
      if (lyricsLayout == null) {
        break missingId;
      }

      // The root is cast without a check; a non-LinearLayout root throws ClassCastException.
      return new AppwidgetSentenceLyricsFeatureBinding((LinearLayout) rootView, lyricsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
