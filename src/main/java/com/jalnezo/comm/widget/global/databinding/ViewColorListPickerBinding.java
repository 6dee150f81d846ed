/*
 * Binds a merge layout whose views are inflated straight into the given parent, so the parent
 * itself serves as the root. The single required view is the RecyclerView.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for the merge layout view_color_list_picker; its views go into the parent.
 */
public final class ViewColorListPickerBinding implements BindingHolder {
  private final View rootView;

  public final RecyclerView recyclerView;

  private ViewColorListPickerBinding(View rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewColorListPickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_color_list_picker, parent);
    // bind searches the parent, which now holds the inflated views, and getRoot will return that
    // parent.
    return bind(parent);
  }

  public static ViewColorListPickerBinding bind(View rootView) {
    int id = R.id.recycler_view;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewColorListPickerBinding(rootView, recyclerView);
  }
}
