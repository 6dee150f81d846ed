/*
 * Binds the author-alignment settings layout: a RadioGroup and left, center and right RadioButtons
 * under a LinearLayout root. inflate creates the tree detached, attaches it only when asked, and
 * hands it to bind. bind resolves the four ids in order and throws for the first one missing,
 * naming it by resource name.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout appwidget_sentence_view_feature_author_gravity.
 */
public final class AppwidgetSentenceViewFeatureAuthorGravityBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final RadioGroup gravityToggleGroup;

  public final RadioButton left;

  public final RadioButton center;

  public final RadioButton right;

  private AppwidgetSentenceViewFeatureAuthorGravityBinding(LinearLayout rootView, RadioGroup gravityToggleGroup, RadioButton left, RadioButton center, RadioButton right) {
    this.rootView = rootView;
    this.gravityToggleGroup = gravityToggleGroup;
    this.left = left;
    this.center = center;
    this.right = right;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSentenceViewFeatureAuthorGravityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetSentenceViewFeatureAuthorGravityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_author_gravity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetSentenceViewFeatureAuthorGravityBinding bind(View rootView) {
    int id;
    missingId: {
      // The group is checked first, so a layout without it fails before any button is examined.
      id = R.id.gravity_toggle_group;
      RadioGroup gravityToggleGroup = rootView.findViewById(id);
      if (gravityToggleGroup == null) {
        break missingId;
      }

      // Each check sets id before its lookup, so when a lookup fails, id already holds that view's
      // id; with center and right both missing, the exception names center.
      id = R.id.left;
      RadioButton left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.center;
      RadioButton center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.right;
      RadioButton right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new AppwidgetSentenceViewFeatureAuthorGravityBinding((LinearLayout) rootView, gravityToggleGroup, left, center, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
