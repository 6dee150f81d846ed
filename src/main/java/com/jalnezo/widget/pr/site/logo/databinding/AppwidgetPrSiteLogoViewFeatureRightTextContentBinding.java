/*
 * View binding for the right text content layout, built the same way as the left one but from its
 * own layout resource. inflate either returns a detached root or adds it to the given parent, then
 * bind wraps the root and its two required children. Because the two-argument inflate adds the
 * view itself, attachToParent as true with a null parent fails in addView.
 */
package com.jalnezo.widget.pr.site.logo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binding for appwidget_pr_site_logo_view_feature_right_text_content.
 */
public final class AppwidgetPrSiteLogoViewFeatureRightTextContentBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final LinearLayout textContentLayout;

  public final TextView txtTv;

  private AppwidgetPrSiteLogoViewFeatureRightTextContentBinding(LinearLayout rootView, LinearLayout textContentLayout, TextView txtTv) {
    this.rootView = rootView;
    this.textContentLayout = textContentLayout;
    this.txtTv = txtTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetPrSiteLogoViewFeatureRightTextContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetPrSiteLogoViewFeatureRightTextContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_pr_site_logo_view_feature_right_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetPrSiteLogoViewFeatureRightTextContentBinding bind(View rootView) {
    // id is set before each findViewById, so when the labelled block is left early it still holds
    // the id of the first missing child, whose resource name goes into the NullPointerException. A
    // root that is not a LinearLayout fails at the cast with ClassCastException instead.
    int id;
    missingId: {
      id = R.id.text_content_layout;
      LinearLayout textContentLayout = rootView.findViewById(id);
      if (textContentLayout == null) {
        break missingId;
      }

      id = R.id.txt_tv;
      TextView txtTv = rootView.findViewById(id);
      if (txtTv == null) {
        break missingId;
      }

      return new AppwidgetPrSiteLogoViewFeatureRightTextContentBinding((LinearLayout) rootView, textContentLayout, txtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

