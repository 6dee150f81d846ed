/*
 * Holds typed references to the views of the activity_design layout. The inflate overloads inflate
 * the layout and hand its root to bind, which looks up each view by id in a fixed order and passes
 * them to the private constructor. Every lookup except splitDesign is required: the first one that
 * returns null ends the lookups and raises a NullPointerException naming that id. splitDesign may
 * be null, so callers must check it before use, while all other fields are non-null in any
 * returned binding.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class ActivityDesignBinding implements BindingHolder {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout darkModeTipChip;

  @NonNull
  public final ImageView designBg;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ContentLoadingProgressBar loadProgress;

  @NonNull
  public final TextView loginGo;

  @NonNull
  public final FrameLayout loginTipsLayout;

  @NonNull
  public final TextView menuActionBtn;

  @NonNull
  public final ImageView menuMoreBtn;

  /**
   * The only field that may be null. It stays null when the inflated layout has no view with the
   * split_design id.
   */
  @Nullable
  public final View splitDesign;

  @NonNull
  public final ImageView tipLayoutCloseImg;

  @NonNull
  public final ImageView tipsIconImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView vipMark;

  @NonNull
  public final TextView widgetId;

  @NonNull
  public final FrameLayout wrapDesign;

  @NonNull
  public final FrameLayout wrapExport;

  @NonNull
  public final ConstraintLayout wrapHead;

  @NonNull
  public final LinearLayout wrapMenuActionBtn;

  @NonNull
  public final FrameLayout wrapWidgetPreview;

  @NonNull
  public final RelativeLayout wrapWrapWidgetPreview;

  /**
   * Private, so instances come only from bind after the required lookups have succeeded.
   */
  private ActivityDesignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout darkModeTipChip, @NonNull ImageView designBg,
      @NonNull TextView featureTitleTv, @NonNull ImageView fullscreen,
      @NonNull ContentLoadingProgressBar loadProgress, @NonNull TextView loginGo,
      @NonNull FrameLayout loginTipsLayout, @NonNull TextView menuActionBtn,
      @NonNull ImageView menuMoreBtn, @Nullable View splitDesign,
      @NonNull ImageView tipLayoutCloseImg, @NonNull ImageView tipsIconImg,
      @NonNull TextView titleTv, @NonNull RelativeLayout toolbar, @NonNull ImageView vipMark,
      @NonNull TextView widgetId, @NonNull FrameLayout wrapDesign, @NonNull FrameLayout wrapExport,
      @NonNull ConstraintLayout wrapHead, @NonNull LinearLayout wrapMenuActionBtn,
      @NonNull FrameLayout wrapWidgetPreview, @NonNull RelativeLayout wrapWrapWidgetPreview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.darkModeTipChip = darkModeTipChip;
    this.designBg = designBg;
    this.featureTitleTv = featureTitleTv;
    this.fullscreen = fullscreen;
    this.loadProgress = loadProgress;
    this.loginGo = loginGo;
    this.loginTipsLayout = loginTipsLayout;
    this.menuActionBtn = menuActionBtn;
    this.menuMoreBtn = menuMoreBtn;
    this.splitDesign = splitDesign;
    this.tipLayoutCloseImg = tipLayoutCloseImg;
    this.tipsIconImg = tipsIconImg;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.vipMark = vipMark;
    this.widgetId = widgetId;
    this.wrapDesign = wrapDesign;
    this.wrapExport = wrapExport;
    this.wrapHead = wrapHead;
    this.wrapMenuActionBtn = wrapMenuActionBtn;
    this.wrapWidgetPreview = wrapWidgetPreview;
    this.wrapWrapWidgetPreview = wrapWrapWidgetPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which for inflate is the inflated layout root even when it
    // was also added to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root. With true, LayoutInflater
    // would return the parent and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_design, parent, false);
    // Attaching happens after inflation. Passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, it names the missing view for the
    // error message.
    int id;
    // Each failed required lookup breaks out of this block, skipping the rest of the lookups and
    // the return, and lands on the throw below.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dark_mode_tip_chip;
      LinearLayout darkModeTipChip = rootView.findViewById(id);
      if (darkModeTipChip == null) {
        break missingId;
      }

      id = R.id.design_bg;
      ImageView designBg = rootView.findViewById(id);
      if (designBg == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.load_progress;
      // findViewById returns the view cast to ContentLoadingProgressBar, so a view of another
      // class under this id throws ClassCastException here.
      ContentLoadingProgressBar loadProgress = rootView.findViewById(id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.login_go;
      TextView loginGo = rootView.findViewById(id);
      if (loginGo == null) {
        break missingId;
      }

      id = R.id.login_tips_layout;
      FrameLayout loginTipsLayout = rootView.findViewById(id);
      if (loginTipsLayout == null) {
        break missingId;
      }

      id = R.id.menu_action_btn;
      TextView menuActionBtn = rootView.findViewById(id);
      if (menuActionBtn == null) {
        break missingId;
      }

      id = R.id.menu_more_btn;
      ImageView menuMoreBtn = rootView.findViewById(id);
      if (menuMoreBtn == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View splitDesign = rootView.findViewById(R.id.split_design);

      // id is not updated for split_design and its result is not checked. A missing split_design
      // therefore neither stops bind nor appears in an error, and this next required lookup resets
      // id.
      id = R.id.tip_layout_close_img;
      ImageView tipLayoutCloseImg = rootView.findViewById(id);
      if (tipLayoutCloseImg == null) {
        break missingId;
      }

      id = R.id.tips_icon_img;
      ImageView tipsIconImg = rootView.findViewById(id);
      if (tipsIconImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      ImageView vipMark = rootView.findViewById(id);
      if (vipMark == null) {
        break missingId;
      }

      id = R.id.widget_id;
      TextView widgetId = rootView.findViewById(id);
      if (widgetId == null) {
        break missingId;
      }

      id = R.id.wrap_design;
      FrameLayout wrapDesign = rootView.findViewById(id);
      if (wrapDesign == null) {
        break missingId;
      }

      id = R.id.wrap_export;
      FrameLayout wrapExport = rootView.findViewById(id);
      if (wrapExport == null) {
        break missingId;
      }

      id = R.id.wrap_head;
      ConstraintLayout wrapHead = rootView.findViewById(id);
      if (wrapHead == null) {
        break missingId;
      }

      id = R.id.wrap_menu_action_btn;
      LinearLayout wrapMenuActionBtn = rootView.findViewById(id);
      if (wrapMenuActionBtn == null) {
        break missingId;
      }

      id = R.id.wrap_widget_preview;
      FrameLayout wrapWidgetPreview = rootView.findViewById(id);
      if (wrapWidgetPreview == null) {
        break missingId;
      }

      id = R.id.wrapWrapWidgetPreview;
      RelativeLayout wrapWrapWidgetPreview = rootView.findViewById(id);
      if (wrapWrapWidgetPreview == null) {
        break missingId;
      }

      // Reached only when all twenty-two required lookups succeeded. splitDesign is passed on as
      // found, possibly null.
      return new ActivityDesignBinding((ConstraintLayout) rootView, backBtn, darkModeTipChip,
          designBg, featureTitleTv, fullscreen, loadProgress, loginGo, loginTipsLayout,
          menuActionBtn, menuMoreBtn, splitDesign, tipLayoutCloseImg, tipsIconImg, titleTv, toolbar,
          vipMark, widgetId, wrapDesign, wrapExport, wrapHead, wrapMenuActionBtn, wrapWidgetPreview,
          wrapWrapWidgetPreview);
    }
    // Converts the numeric id to its resource name, of the form package:id/entry. A missing
    // toolbar, for example, is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
