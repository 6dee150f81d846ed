/*
 * Binds the lyrics screen's app bar layout, exposing its floating create button and its toolbar.
 * inflate inflates unattached and then optionally adds the root to parent; both overloads hand the
 * view to bind, which checks fab_create and then toolbar and throws for the first one that is
 * missing.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.BindingHolder;

/**
 * The class that represent binding layout "R.layout.appwidget_sentence_lyrics_activity_app"
 */
public final class AppwidgetSentenceLyricsActivityAppBinding implements BindingHolder {
  /**
   * Root of this layout; the lyrics activity binding reaches this binding through its app field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final Toolbar toolbar;

  private AppwidgetSentenceLyricsActivityAppBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabCreate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabCreate = fabCreate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSentenceLyricsActivityAppBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for addView.
   */
  public static AppwidgetSentenceLyricsActivityAppBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.appwidget_sentence_lyrics_activity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing view; the root is cast to
   * RelativeLayout only after both lookups succeed.
   */
  public static AppwidgetSentenceLyricsActivityAppBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.fab_create;
      FloatingActionButton fabCreate = (FloatingActionButton) rootView.findViewById(id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppwidgetSentenceLyricsActivityAppBinding((RelativeLayout) rootView, fabCreate,
          toolbar);
    }
    // Reached only through break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
