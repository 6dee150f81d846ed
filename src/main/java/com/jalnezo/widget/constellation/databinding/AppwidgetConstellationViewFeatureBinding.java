/*
 * Holds typed references to the root LinearLayout, the sign RadioGroup and the title TextView of
 * appwidget_constellation_view_feature. inflate builds the tree and passes it to bind, which
 * resolves both children by id and throws on the first one missing, so an instance never has null
 * fields.
 */
package com.jalnezo.widget.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binding for appwidget_constellation_view_feature.
 */
public final class AppwidgetConstellationViewFeatureBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final RadioGroup constellationGroup;

  public final TextView featureTitleTv;

  private AppwidgetConstellationViewFeatureBinding(LinearLayout rootView, RadioGroup constellationGroup, TextView featureTitleTv) {
    this.rootView = rootView;
    this.constellationGroup = constellationGroup;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetConstellationViewFeatureBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static AppwidgetConstellationViewFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes layout params only, and attaching is done by addView when the flag is set,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_constellation_view_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetConstellationViewFeatureBinding bind(View rootView) {
    int id;
    // The RadioGroup is checked before the title, so that is the order in which missing views are
    // reported.
    missingId: {
      id = R.id.constellation_group;
      RadioGroup constellationGroup = rootView.findViewById(id);
      if (constellationGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new AppwidgetConstellationViewFeatureBinding((LinearLayout) rootView, constellationGroup, featureTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

