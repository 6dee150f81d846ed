/*
 * Holds the views of a layout with a title chip and a toggle group of top and bottom buttons under
 * a LinearLayout root. Callers inflate the layout, or pass an existing root to bind. bind resolves
 * the four children by id in order and throws a NullPointerException naming the first absent one.
 * The class keeps no state of its own; which button is checked lives in the toggle group view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;

import unnamed.BindingHolder;

public final class ViewFeatureMoreDirectionBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bottomRb;

  @NonNull
  public final MaterialButtonToggleGroup directionToggleGroup;

  @NonNull
  public final Chip featureTitleTv;

  @NonNull
  public final MaterialButton topRb;

  private ViewFeatureMoreDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bottomRb,
      @NonNull MaterialButtonToggleGroup directionToggleGroup, @NonNull Chip featureTitleTv,
      @NonNull MaterialButton topRb) {
    this.rootView = rootView;
    this.bottomRb = bottomRb;
    this.directionToggleGroup = directionToggleGroup;
    this.featureTitleTv = featureTitleTv;
    this.topRb = topRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeatureMoreDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeatureMoreDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feature_more_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is bottom_rb, direction_toggle_group, feature_title_tv, top_rb. findViewById
   * searches the whole tree below rootView, so the buttons are found whether or not they sit
   * inside the toggle group.
   */
  @NonNull
  public static ViewFeatureMoreDirectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in "id".
    int id;
    missingId: {
      id = R.id.bottom_rb;
      MaterialButton bottomRb = rootView.findViewById(id);
      if (bottomRb == null) {
        break missingId;
      }

      id = R.id.direction_toggle_group;
      MaterialButtonToggleGroup directionToggleGroup = rootView.findViewById(id);
      if (directionToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      Chip featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.top_rb;
      MaterialButton topRb = rootView.findViewById(id);
      if (topRb == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the root must still be a LinearLayout for the
      // cast to pass.
      return new ViewFeatureMoreDirectionBinding((LinearLayout) rootView, bottomRb,
          directionToggleGroup, featureTitleTv, topRb);
    }
    // getResourceName gives the qualified name of the failing id, so the message tells which
    // layout child is absent rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
