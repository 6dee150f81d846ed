/*
 * Holds the views of activity_design_view_export: two CheckBoxes, two RadioGroups, four
 * RadioButtons, three ControlSeekbar views, two ImageViews, a LinearLayout and seven TextViews.
 * inflate creates the tree and passes its root to bind, which resolves all twenty-one ids in order
 * and builds the holder only when every one exists. If a single view is missing, bind throws, so a
 * layout edit that drops or renames any of these ids makes every bind of this layout fail.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BindingHolder;

/**
 * View references for layout activity_design_view_export.
 */
public final class ActivityDesignViewExportBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbClearTransparent;

  @NonNull
  public final CheckBox cbCorner38px;

  @NonNull
  public final ImageView closeExport;

  @NonNull
  public final ImageView expandBtn;

  @NonNull
  public final LinearLayout exportOptions;

  @NonNull
  public final TextView exportSaveImg;

  /**
   * groupFileFormat and groupViewType are bound as RadioGroups, and their buttons get their own
   * fields below. bind does not check that each button sits inside either group.
   */
  @NonNull
  public final RadioGroup groupFileFormat;

  @NonNull
  public final RadioGroup groupViewType;

  /**
   * height440px, height471px and height753px are plain TextViews, and nothing in this class ties
   * them to seekbarHeight.
   */
  @NonNull
  public final TextView height440px;

  @NonNull
  public final TextView height471px;

  @NonNull
  public final TextView height753px;

  @NonNull
  public final RadioButton rbFileFormatJpg;

  @NonNull
  public final RadioButton rbFileFormatPng;

  @NonNull
  public final RadioButton rbOnDesign;

  @NonNull
  public final RadioButton rbOnItem;

  /**
   * The ControlSeekbar fields are assigned straight from findViewById, so the element under each
   * of these ids must be that type, or the assignment fails at runtime with ClassCastException.
   */
  @NonNull
  public final ControlSeekbar seekbarDpi;

  @NonNull
  public final ControlSeekbar seekbarHeight;

  @NonNull
  public final ControlSeekbar seekbarWidth;

  @NonNull
  public final TextView width1000px;

  @NonNull
  public final TextView width1600px;

  @NonNull
  public final TextView width440px;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why all twenty-one fields can
   * be declared NonNull.
   */
  private ActivityDesignViewExportBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbClearTransparent, @NonNull CheckBox cbCorner38px, @NonNull ImageView closeExport, @NonNull ImageView expandBtn, @NonNull LinearLayout exportOptions, @NonNull TextView exportSaveImg, @NonNull RadioGroup groupFileFormat, @NonNull RadioGroup groupViewType, @NonNull TextView height440px, @NonNull TextView height471px, @NonNull TextView height753px, @NonNull RadioButton rbFileFormatJpg, @NonNull RadioButton rbFileFormatPng, @NonNull RadioButton rbOnDesign, @NonNull RadioButton rbOnItem, @NonNull ControlSeekbar seekbarDpi, @NonNull ControlSeekbar seekbarHeight, @NonNull ControlSeekbar seekbarWidth, @NonNull TextView width1000px, @NonNull TextView width1600px, @NonNull TextView width440px) {
    this.rootView = rootView;
    this.cbClearTransparent = cbClearTransparent;
    this.cbCorner38px = cbCorner38px;
    this.closeExport = closeExport;
    this.expandBtn = expandBtn;
    this.exportOptions = exportOptions;
    this.exportSaveImg = exportSaveImg;
    this.groupFileFormat = groupFileFormat;
    this.groupViewType = groupViewType;
    this.height440px = height440px;
    this.height471px = height471px;
    this.height753px = height753px;
    this.rbFileFormatJpg = rbFileFormatJpg;
    this.rbFileFormatPng = rbFileFormatPng;
    this.rbOnDesign = rbOnDesign;
    this.rbOnItem = rbOnItem;
    this.seekbarDpi = seekbarDpi;
    this.seekbarHeight = seekbarHeight;
    this.seekbarWidth = seekbarWidth;
    this.width1000px = width1000px;
    this.width1600px = width1600px;
    this.width440px = width440px;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignViewExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree stays detached and its root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignViewExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent rather
    // than the inflated root that bind must search, so attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_design_view_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignViewExportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves id equal to the view that came back null.
    // Once one view is missing, the later ids are not checked.
    missingId: {
      id = R.id.cb_clear_transparent;
      CheckBox cbClearTransparent = rootView.findViewById(id);
      if (cbClearTransparent == null) {
        break missingId;
      }

      id = R.id.cb_corner_38px;
      CheckBox cbCorner38px = rootView.findViewById(id);
      if (cbCorner38px == null) {
        break missingId;
      }

      id = R.id.close_export;
      ImageView closeExport = rootView.findViewById(id);
      if (closeExport == null) {
        break missingId;
      }

      id = R.id.expand_btn;
      ImageView expandBtn = rootView.findViewById(id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.export_options;
      LinearLayout exportOptions = rootView.findViewById(id);
      if (exportOptions == null) {
        break missingId;
      }

      id = R.id.export_save_img;
      TextView exportSaveImg = rootView.findViewById(id);
      if (exportSaveImg == null) {
        break missingId;
      }

      id = R.id.group_file_format;
      RadioGroup groupFileFormat = rootView.findViewById(id);
      if (groupFileFormat == null) {
        break missingId;
      }

      id = R.id.group_view_type;
      RadioGroup groupViewType = rootView.findViewById(id);
      if (groupViewType == null) {
        break missingId;
      }

      id = R.id.height_440px;
      TextView height440px = rootView.findViewById(id);
      if (height440px == null) {
        break missingId;
      }

      id = R.id.height_471px;
      TextView height471px = rootView.findViewById(id);
      if (height471px == null) {
        break missingId;
      }

      id = R.id.height_753px;
      TextView height753px = rootView.findViewById(id);
      if (height753px == null) {
        break missingId;
      }

      id = R.id.rb_file_format_jpg;
      RadioButton rbFileFormatJpg = rootView.findViewById(id);
      if (rbFileFormatJpg == null) {
        break missingId;
      }

      id = R.id.rb_file_format_png;
      RadioButton rbFileFormatPng = rootView.findViewById(id);
      if (rbFileFormatPng == null) {
        break missingId;
      }

      // R.id constants use each layout id exactly as written, which is why these two are camel
      // case while the rest are snake case.
      id = R.id.rbOnDesign;
      RadioButton rbOnDesign = rootView.findViewById(id);
      if (rbOnDesign == null) {
        break missingId;
      }

      id = R.id.rbOnItem;
      RadioButton rbOnItem = rootView.findViewById(id);
      if (rbOnItem == null) {
        break missingId;
      }

      id = R.id.seekbar_dpi;
      ControlSeekbar seekbarDpi = rootView.findViewById(id);
      if (seekbarDpi == null) {
        break missingId;
      }

      id = R.id.seekbar_height;
      ControlSeekbar seekbarHeight = rootView.findViewById(id);
      if (seekbarHeight == null) {
        break missingId;
      }

      id = R.id.seekbar_width;
      ControlSeekbar seekbarWidth = rootView.findViewById(id);
      if (seekbarWidth == null) {
        break missingId;
      }

      id = R.id.width_1000px;
      TextView width1000px = rootView.findViewById(id);
      if (width1000px == null) {
        break missingId;
      }

      id = R.id.width_1600px;
      TextView width1600px = rootView.findViewById(id);
      if (width1600px == null) {
        break missingId;
      }

      id = R.id.width_440px;
      TextView width440px = rootView.findViewById(id);
      if (width440px == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so if the layout's top element were another type, this
      // cast would throw ClassCastException even after all lookups had passed.
      return new ActivityDesignViewExportBinding((LinearLayout) rootView, cbClearTransparent, cbCorner38px, closeExport, expandBtn, exportOptions, exportSaveImg, groupFileFormat, groupViewType, height440px, height471px, height753px, rbFileFormatJpg, rbFileFormatPng, rbOnDesign, rbOnItem, seekbarDpi, seekbarHeight, seekbarWidth, width1000px, width1600px, width440px);
    }
    // getResourceName returns a qualified name of the form package:id/name. For example, a layout
    // without seekbar_dpi yields a message ending in :id/seekbar_dpi.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so a missing view shows up as a crash at
    // bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
