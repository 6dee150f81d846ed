/*
 * Wraps the fragment_main_added_item layout: a LinearLayout root with TextViews for delete_btn,
 * refresh_btn, widget_id_tv and widget_name. bind resolves the four IDs in declaration order and
 * builds the binding only when all of them exist. inflate is a thin front end that creates the
 * tree and hands it to bind.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout fragment_main_added_item.
 */
public final class FragmentMainAddedItemBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields are public and final, assigned once in the private constructor, so holders can
   * read them but never reassign them.
   */
  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final TextView widgetIdTv;

  @NonNull
  public final TextView widgetName;

  private FragmentMainAddedItemBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteBtn, @NonNull TextView refreshBtn, @NonNull TextView widgetIdTv, @NonNull TextView widgetName) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.refreshBtn = refreshBtn;
    this.widgetIdTv = widgetIdTv;
    this.widgetName = widgetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAddedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attachment, so the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAddedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_added_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAddedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent. If delete_btn and
      // widget_name are both missing, only delete_btn appears in the exception.
      id = R.id.delete_btn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.widget_id_tv;
      TextView widgetIdTv = rootView.findViewById(id);
      if (widgetIdTv == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = rootView.findViewById(id);
      if (widgetName == null) {
        break missingId;
      }

      return new FragmentMainAddedItemBinding((LinearLayout) rootView, deleteBtn, refreshBtn, widgetIdTv, widgetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
