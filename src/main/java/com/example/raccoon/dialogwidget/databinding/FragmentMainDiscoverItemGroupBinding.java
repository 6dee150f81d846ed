/*
 * Holds the group_title and more_btn TextViews and the RecyclerView of the
 * fragment_main_discover_item_group layout, rooted in a LinearLayout. inflate builds and
 * optionally attaches the tree, and bind validates the three IDs in order. getRoot hands back the
 * same root that was given to the constructor.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout fragment_main_discover_item_group.
 */
public final class FragmentMainDiscoverItemGroupBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMainDiscoverItemGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView groupTitle, @NonNull TextView moreBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.moreBtn = moreBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDiscoverItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as this layout's root. Passing
    // true here would return parent instead, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.fragment_main_discover_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscoverItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so it survives the break. It always holds the last ID
    // tried, which is the missing one.
    missingId: {
      id = R.id.group_title;
      TextView groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.more_btn;
      TextView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMainDiscoverItemGroupBinding((LinearLayout) rootView, groupTitle, moreBtn, recyclerView);
    }
    // Runs only after a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
