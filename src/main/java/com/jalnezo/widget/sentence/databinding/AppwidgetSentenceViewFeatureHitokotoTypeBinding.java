/*
 * Binds the sentence-type settings layout, keeping its LinearLayout root and a LinearLayout found
 * by the flow_layout id. inflate inflates detached, attaches on request and calls bind. bind
 * throws a NullPointerException naming flow_layout if it is absent, so every binding holds both
 * views.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout appwidget_sentence_view_feature_hitokoto_type.
 */
public final class AppwidgetSentenceViewFeatureHitokotoTypeBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final LinearLayout flowLayout;

  private AppwidgetSentenceViewFeatureHitokotoTypeBinding(LinearLayout rootView, LinearLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSentenceViewFeatureHitokotoTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetSentenceViewFeatureHitokotoTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_hitokoto_type, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent cannot be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetSentenceViewFeatureHitokotoTypeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flow_layout;
      // findViewById is generic, so a view with this id that is not a LinearLayout fails with
      // ClassCastException at this assignment rather than being reported as missing.
      LinearLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      return new AppwidgetSentenceViewFeatureHitokotoTypeBinding((LinearLayout) rootView, flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
