/*
 * Binds the drawer layout: the add row, the category list and two fixed entries built from the
 * category item layout. bind looks up all_category, recycler_view, unset_category and wrap_add in
 * that order, and wraps each fixed entry in its own item binding as soon as it is found. The first
 * missing view ends the block and its resource name goes into a NullPointerException; errors from
 * the nested item bindings pass through uncaught.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * The class that represent binding layout "R.layout.appwidget_sentence_lyrics_activity_nav"
 */
public final class AppwidgetSentenceLyricsActivityNavBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fixed entry outside the RecyclerView that shares the item layout with its rows, as does
   * unsetCategory.
   */
  @NonNull
  public final AppwidgetSentenceLyricsCategoryItemBinding allCategory;

  /**
   * Holds the adapter-driven category rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppwidgetSentenceLyricsCategoryItemBinding unsetCategory;

  @NonNull
  public final LinearLayout wrapAdd;

  private AppwidgetSentenceLyricsActivityNavBinding(@NonNull LinearLayout rootView,
      @NonNull AppwidgetSentenceLyricsCategoryItemBinding allCategory,
      @NonNull RecyclerView recyclerView,
      @NonNull AppwidgetSentenceLyricsCategoryItemBinding unsetCategory,
      @NonNull LinearLayout wrapAdd) {
    this.rootView = rootView;
    this.allCategory = allCategory;
    this.recyclerView = recyclerView;
    this.unsetCategory = unsetCategory;
    this.wrapAdd = wrapAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSentenceLyricsActivityNavBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static AppwidgetSentenceLyricsActivityNavBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.appwidget_sentence_lyrics_activity_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetSentenceLyricsActivityNavBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.all_category;
      View allCategory = rootView.findViewById(id);
      if (allCategory == null) {
        break missingId;
      }
      // The nested bind throws its own error if this entry lacks a title view, before
      // recycler_view is checked.
      AppwidgetSentenceLyricsCategoryItemBinding binding_allCategory = AppwidgetSentenceLyricsCategoryItemBinding.bind(allCategory);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.unset_category;
      View unsetCategory = rootView.findViewById(id);
      if (unsetCategory == null) {
        break missingId;
      }
      AppwidgetSentenceLyricsCategoryItemBinding binding_unsetCategory = AppwidgetSentenceLyricsCategoryItemBinding.bind(unsetCategory);

      id = R.id.wrap_add;
      // Cast to LinearLayout; a view of another type with this id fails with ClassCastException.
      LinearLayout wrapAdd = (LinearLayout) rootView.findViewById(id);
      if (wrapAdd == null) {
        break missingId;
      }

      return new AppwidgetSentenceLyricsActivityNavBinding((LinearLayout) rootView, binding_allCategory,
          recyclerView, binding_unsetCategory, wrapAdd);
    }
    // Reached only through break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
