/*
 * Holds typed references to the fragment_rss_web layout: a Toolbar, a title TextView, a WebView
 * and a FloatingActionButton under a FrameLayout root. The inflate overloads inflate the tree and
 * always end in bind, and bind can also wrap a tree inflated elsewhere. A holder exists only when
 * all four views were found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.BindingHolder;

/**
 * View references for layout fragment_rss_web.
 */
public final class FragmentRssWebBinding implements BindingHolder {
  private final FrameLayout rootView;

  public final Toolbar toolbar;

  public final TextView titleTv;

  public final WebView webView;

  public final FloatingActionButton fab;

  private FragmentRssWebBinding(FrameLayout rootView, Toolbar toolbar, TextView titleTv, WebView webView, FloatingActionButton fab) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTv = titleTv;
    this.webView = webView;
    this.fab = fab;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRssWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for layout params and attached only on request. With
   * attachToParent true, parent must be non-null.
   */
  public static FragmentRssWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rss_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRssWebBinding bind(View rootView) {
    int id;
    // Lookups run toolbar, then title_tv, then web_view, then fab. A root missing both web_view
    // and fab reports web_view, since the break leaves id on the first null.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, matching getRoot.
      return new FragmentRssWebBinding((FrameLayout) rootView, toolbar, titleTv, webView, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
