/*
 * Holds the five required views of the activity_search layout: a TextView, a LinearLayout, a
 * WordPoolView, an EditText and a RecyclerView inside a LinearLayout root. Callers get an instance
 * through inflate or bind. bind looks the ids up in order and either returns a complete holder or
 * throws, naming the first missing id.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.WordPoolView;

import unnamed.BindingHolder;

/**
 * View references for layout activity_search.
 */
public final class ActivitySearchBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout historyBox;

  /**
   * historyPool is typed as the app's WordPoolView, so the element under history_pool must be that
   * class or a subclass for bind to assign it.
   */
  @NonNull
  public final WordPoolView historyPool;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull LinearLayout historyBox, @NonNull WordPoolView historyPool, @NonNull EditText input, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.historyBox = historyBox;
    this.historyPool = historyPool;
    this.input = input;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attaching happens through addView after inflation, and a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.history_box;
      LinearLayout historyBox = rootView.findViewById(id);
      if (historyBox == null) {
        break missingId;
      }

      id = R.id.history_pool;
      WordPoolView historyPool = rootView.findViewById(id);
      if (historyPool == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // recycler_view is also bound in ActivityDiscoverGroupBinding, but each bind searches only
      // the tree it is given, so the shared id never mixes up the two layouts.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, cancel, historyBox, historyPool, input, recyclerView);
    }
    // Example: with input missing, cancel, history_box and history_pool resolve first, and id is
    // R.id.input at the break, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
