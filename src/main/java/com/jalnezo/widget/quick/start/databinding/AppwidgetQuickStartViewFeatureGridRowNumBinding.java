/*
 * Ties the grid row-count settings layout to typed fields: a title TextView, five row RadioButtons
 * and a RadioGroup. inflate produces the view tree and bind resolves every id, stopping at the
 * first one it cannot find and throwing with that id's resource name. The binding keeps the
 * LinearLayout root for getRoot and never looks the views up again, so it stays valid only for the
 * tree it was built from.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds the quick-start grid's row-count layout. All seven views are required and non-null after
 * bind.
 */
public final class AppwidgetQuickStartViewFeatureGridRowNumBinding implements BindingHolder {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton row1Rb;

  @NonNull
  public final RadioButton row2Rb;

  @NonNull
  public final RadioButton row3Rb;

  @NonNull
  public final RadioButton row4Rb;

  @NonNull
  public final RadioButton row5Rb;

  /**
   * bind finds each button by id from the root, not from within this group, so its checks do not
   * confirm that the buttons are children of the group.
   */
  @NonNull
  public final RadioGroup rowNumToggleGroup;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private AppwidgetQuickStartViewFeatureGridRowNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioButton row1Rb, @NonNull RadioButton row2Rb,
      @NonNull RadioButton row3Rb, @NonNull RadioButton row4Rb, @NonNull RadioButton row5Rb,
      @NonNull RadioGroup rowNumToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.row1Rb = row1Rb;
    this.row2Rb = row2Rb;
    this.row3Rb = row3Rb;
    this.row4Rb = row4Rb;
    this.row5Rb = row5Rb;
    this.rowNumToggleGroup = rowNumToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridRowNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent and gets no layout params
    // generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridRowNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and a non-null parent only provides layout params. Attaching
    // happens below, after inflation.
    View root = inflater.inflate(R.layout.appwidget_quick_start_view_feature_grid_row_num, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridRowNumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The title is checked first here, before the row buttons, so a missing title is reported
      // ahead of them.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The row buttons are checked in order 1 to 5; if row_2_rb and row_4_rb are both absent, the
      // exception names row_2_rb.
      id = R.id.row_1_rb;
      RadioButton row1Rb = rootView.findViewById(id);
      if (row1Rb == null) {
        break missingId;
      }

      id = R.id.row_2_rb;
      RadioButton row2Rb = rootView.findViewById(id);
      if (row2Rb == null) {
        break missingId;
      }

      id = R.id.row_3_rb;
      RadioButton row3Rb = rootView.findViewById(id);
      if (row3Rb == null) {
        break missingId;
      }

      id = R.id.row_4_rb;
      RadioButton row4Rb = rootView.findViewById(id);
      if (row4Rb == null) {
        break missingId;
      }

      id = R.id.row_5_rb;
      RadioButton row5Rb = rootView.findViewById(id);
      if (row5Rb == null) {
        break missingId;
      }

      // The group is checked last, so a layout missing only the group passes all six earlier
      // checks before failing here.
      id = R.id.row_num_toggle_group;
      RadioGroup rowNumToggleGroup = rootView.findViewById(id);
      if (rowNumToggleGroup == null) {
        break missingId;
      }

      // The root view of the layout has to be a LinearLayout, or this cast fails with
      // ClassCastException.
      return new AppwidgetQuickStartViewFeatureGridRowNumBinding((LinearLayout) rootView, featureTitleTv,
          row1Rb, row2Rb, row3Rb, row4Rb, row5Rb, rowNumToggleGroup);
    }
    // The id is resolved to its resource name only for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
