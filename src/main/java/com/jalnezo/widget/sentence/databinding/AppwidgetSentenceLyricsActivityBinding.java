/*
 * Binds the lyrics screen's root layout, a QQSlidingLayout, and builds it from two nested
 * bindings: the view with id app goes to the app bar binding and the view with id nav to the
 * drawer binding. The root itself is exposed both by getRoot() and as drawerLayout. A missing app
 * or nav view raises this class's error, while a child missing inside them raises the nested
 * binding's own error, which passes through unchanged.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.widget.layout.QQSlidingLayout;

import unnamed.BindingHolder;

/**
 * The class that represent binding layout "R.layout.appwidget_sentence_lyrics_activity"
 */
public final class AppwidgetSentenceLyricsActivityBinding implements BindingHolder {
  @NonNull
  private final QQSlidingLayout rootView;

  @NonNull
  public final AppwidgetSentenceLyricsActivityAppBinding app;

  /**
   * Same instance as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final QQSlidingLayout drawerLayout;

  @NonNull
  public final AppwidgetSentenceLyricsActivityNavBinding nav;

  private AppwidgetSentenceLyricsActivityBinding(@NonNull QQSlidingLayout rootView,
      @NonNull AppwidgetSentenceLyricsActivityAppBinding app,
      @NonNull QQSlidingLayout drawerLayout,
      @NonNull AppwidgetSentenceLyricsActivityNavBinding nav) {
    this.rootView = rootView;
    this.app = app;
    this.drawerLayout = drawerLayout;
    this.nav = nav;
  }

  @Override
  @NonNull
  public QQSlidingLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSentenceLyricsActivityBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static AppwidgetSentenceLyricsActivityBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.appwidget_sentence_lyrics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetSentenceLyricsActivityBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.app;
      View app = rootView.findViewById(id);
      if (app == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so a child missing from app throws before nav
      // is even looked up.
      AppwidgetSentenceLyricsActivityAppBinding binding_app = AppwidgetSentenceLyricsActivityAppBinding.bind(app);

      // The cast needs the root to be a QQSlidingLayout; otherwise it throws ClassCastException,
      // not the missing-view error.
      QQSlidingLayout drawerLayout = (QQSlidingLayout) rootView;

      id = R.id.nav;
      View nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }
      AppwidgetSentenceLyricsActivityNavBinding binding_nav = AppwidgetSentenceLyricsActivityNavBinding.bind(nav);

      return new AppwidgetSentenceLyricsActivityBinding((QQSlidingLayout) rootView, binding_app,
          drawerLayout, binding_nav);
    }
    // id still holds app or nav here, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
