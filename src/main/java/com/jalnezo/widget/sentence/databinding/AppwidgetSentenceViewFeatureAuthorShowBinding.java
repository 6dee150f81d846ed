/*
 * Binds the author show/hide settings layout, exposing a RadioGroup and show and hide RadioButtons
 * along with the LinearLayout root. inflate builds the view detached and optionally attaches it,
 * then bind looks up the three ids in order. The first missing one stops the lookup and is
 * reported by resource name in a NullPointerException.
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
 * View references for layout appwidget_sentence_view_feature_author_show.
 */
public final class AppwidgetSentenceViewFeatureAuthorShowBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final RadioGroup showToggleGroup;

  public final RadioButton show;

  public final RadioButton hide;

  private AppwidgetSentenceViewFeatureAuthorShowBinding(LinearLayout rootView, RadioGroup showToggleGroup, RadioButton show, RadioButton hide) {
    this.rootView = rootView;
    this.showToggleGroup = showToggleGroup;
    this.show = show;
    this.hide = hide;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSentenceViewFeatureAuthorShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetSentenceViewFeatureAuthorShowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_author_show, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetSentenceViewFeatureAuthorShowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.show_toggle_group;
      RadioGroup showToggleGroup = rootView.findViewById(id);
      if (showToggleGroup == null) {
        break missingId;
      }

      id = R.id.show;
      RadioButton show = rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }

      // hide is looked up last, so a layout missing only hide gets through the first two checks
      // before failing.
      id = R.id.hide;
      RadioButton hide = rootView.findViewById(id);
      if (hide == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new AppwidgetSentenceViewFeatureAuthorShowBinding((LinearLayout) rootView, showToggleGroup, show, hide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
