/*
 * Holds typed references to the views of the activity_added_search layout under a LinearLayout
 * root. inflate builds the layout and passes it to bind, which looks up each required id in turn
 * and throws naming the first one that is missing. The constructor is private, so instances come
 * only from bind.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout activity_added_search.
 */
public final class ActivityAddedSearchBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchBox;

  private ActivityAddedSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull EditText input, @NonNull ImageView inputClear, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchBox) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.input = input;
    this.inputClear = inputClear;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and only added afterwards, so a root given by the
    // parent never changes what is inflated; attachToParent with a null parent throws when addView
    // is called.
    View root = inflater.inflate(R.layout.activity_added_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddedSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still set to the view that was not
    // found, so the error below names it.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_clear;
      ImageView inputClear = rootView.findViewById(id);
      if (inputClear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_box;
      RelativeLayout searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityAddedSearchBinding((LinearLayout) rootView, cancel, input, inputClear, recyclerView, searchBox);
    }
    // The resource name of the missing id is used in the message instead of the raw number, so the
    // failure points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
