/*
 * Binds a card layout made of a ListView and an included sub-layout under a FrameLayout root. The
 * sub-layout is exposed as its own AppwidgetNewsRssCardItemBinding object rather than as a raw
 * view. bind resolves the include first, then the list, and reuses the root as parentLayout.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetNewsRssCardBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a view, built by passing the view found for
   * card_rss_empty_layout to that binding's own bind.
   */
  @NonNull
  public final AppwidgetNewsRssCardItemBinding cardRssEmptyLayout;

  @NonNull
  public final ListView list;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetNewsRssCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppwidgetNewsRssCardItemBinding cardRssEmptyLayout, @NonNull ListView list,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.cardRssEmptyLayout = cardRssEmptyLayout;
    this.list = list;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsRssCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsRssCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attachment, when requested, is done by addView so bind always receives
    // the detached root.
    View root = inflater.inflate(R.layout.appwidget_news_rss_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsRssCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.card_rss_empty_layout;
      View cardRssEmptyLayout = rootView.findViewById(id);
      if (cardRssEmptyLayout == null) {
        break missingId;
      }
      // Runs before the list lookup, so if this nested bind throws, the list is never checked and
      // the error comes from that call rather than the message below.
      AppwidgetNewsRssCardItemBinding binding_cardRssEmptyLayout = AppwidgetNewsRssCardItemBinding.bind(cardRssEmptyLayout);

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetNewsRssCardBinding((FrameLayout) rootView,
          binding_cardRssEmptyLayout, list, parentLayout);
    }
    // Only the two ids checked in this method can reach here: card_rss_empty_layout or list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
