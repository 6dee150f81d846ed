/*
 * Holds the LinearLayout root of the fragment_main_home_item_show_more layout and the wrap_more
 * LinearLayout inside it. inflate creates the tree and delegates to bind, which returns a binding
 * only if wrap_more exists.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout fragment_main_home_item_show_more.
 */
public final class FragmentMainHomeItemShowMoreBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wrapMore;

  private FragmentMainHomeItemShowMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout wrapMore) {
    this.rootView = rootView;
    this.wrapMore = wrapMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root. Attachment, if
    // requested, happens through addView right after.
    View root = inflater.inflate(R.layout.fragment_main_home_item_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeItemShowMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wrap_more;
      // A missing wrap_more breaks out with id still set, so the exception names R.id.wrap_more. A
      // view of another class under that ID throws ClassCastException instead.
      LinearLayout wrapMore = rootView.findViewById(id);
      if (wrapMore == null) {
        break missingId;
      }

      return new FragmentMainHomeItemShowMoreBinding((LinearLayout) rootView, wrapMore);
    }
    // The block returns on success, so this runs only for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
