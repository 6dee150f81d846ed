/*
 * Binds the sentence update-mode settings layout: a RadioGroup and the auto and click RadioButtons
 * under a LinearLayout root. inflate inflates detached, adds the view to parent only if
 * attachToParent is set, and passes it to bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one it cannot find.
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
 * View references for layout appwidget_sentence_view_feature_one_auto_update.
 */
public final class AppwidgetSentenceViewFeatureOneAutoUpdateBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final RadioGroup updateToggleGroup;

  public final RadioButton autoRb;

  public final RadioButton clickRb;

  private AppwidgetSentenceViewFeatureOneAutoUpdateBinding(LinearLayout rootView, RadioGroup updateToggleGroup, RadioButton autoRb, RadioButton clickRb) {
    this.rootView = rootView;
    this.updateToggleGroup = updateToggleGroup;
    this.autoRb = autoRb;
    this.clickRb = clickRb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSentenceViewFeatureOneAutoUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetSentenceViewFeatureOneAutoUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_one_auto_update, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetSentenceViewFeatureOneAutoUpdateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.update_toggle_group;
      RadioGroup updateToggleGroup = rootView.findViewById(id);
      if (updateToggleGroup == null) {
        break missingId;
      }

      // The buttons are looked up from the root, not from inside updateToggleGroup, so bind does
      // not verify that they belong to the group.
      id = R.id.auto_rb;
      RadioButton autoRb = rootView.findViewById(id);
      if (autoRb == null) {
        break missingId;
      }

      // With both buttons missing, the exception names auto_rb, since it is checked first.
      id = R.id.click_rb;
      RadioButton clickRb = rootView.findViewById(id);
      if (clickRb == null) {
        break missingId;
      }

      return new AppwidgetSentenceViewFeatureOneAutoUpdateBinding((LinearLayout) rootView, updateToggleGroup, autoRb, clickRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
