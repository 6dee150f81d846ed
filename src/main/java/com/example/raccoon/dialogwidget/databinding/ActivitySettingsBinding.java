/*
 * Wraps the settings screen's layout so callers reach its switches, rows and labels through typed
 * final fields instead of id lookups. Both inflate overloads inflate R.layout.activity_settings
 * and pass the root to bind. bind looks up each required id in a fixed order and calls the private
 * constructor only when all are present. A missing id stops binding with a NullPointerException
 * naming it, so the layout and this class have to change together.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Built only by bind through the private constructor; each instance holds the views of one
 * inflated tree and never rebinds.
 */
public final class ActivitySettingsBinding implements BindingHolder {
  /**
   * Typed LinearLayout to match getRoot; bind casts the incoming root to it, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final FrameLayout cleanCacheLayout;

  @NonNull
  public final TextView cleanCacheTv;

  @NonNull
  public final RelativeLayout clickWidgetVibrationLayout;

  @NonNull
  public final RelativeLayout darkModeLayout;

  /**
   * The five Switch fields are typed android.widget.Switch, so the layout must declare a Switch or
   * a subclass under each of these ids; a view of another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final Switch darkModeRb;

  @NonNull
  public final TextView darkModeSummaryTv;

  @NonNull
  public final TextView darkModeTitleTv;

  @NonNull
  public final RelativeLayout deviceManagerLayout;

  @NonNull
  public final Switch deviceManagerRb;

  @NonNull
  public final TextView deviceManagerTitle;

  @NonNull
  public final RelativeLayout doubleClickWidgetLayout;

  @NonNull
  public final Switch doubleWidgetRb;

  @NonNull
  public final TextView doubleWidgetTitleTv;

  @NonNull
  public final RelativeLayout extraWidgetLayout;

  @NonNull
  public final Switch extraWidgetRb;

  @NonNull
  public final TextView extraWidgetTitleTv;

  @NonNull
  public final FrameLayout nightColorLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final Switch vibrateRb;

  @NonNull
  public final TextView vibrateTitleTv;

  /**
   * Only copies references. Several parameters share a type, so swapped TextView or Switch
   * arguments would still compile; bind must pass them in exactly this order.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull FrameLayout cleanCacheLayout, @NonNull TextView cleanCacheTv,
      @NonNull RelativeLayout clickWidgetVibrationLayout, @NonNull RelativeLayout darkModeLayout,
      @NonNull Switch darkModeRb, @NonNull TextView darkModeSummaryTv,
      @NonNull TextView darkModeTitleTv, @NonNull RelativeLayout deviceManagerLayout,
      @NonNull Switch deviceManagerRb, @NonNull TextView deviceManagerTitle,
      @NonNull RelativeLayout doubleClickWidgetLayout, @NonNull Switch doubleWidgetRb,
      @NonNull TextView doubleWidgetTitleTv, @NonNull RelativeLayout extraWidgetLayout,
      @NonNull Switch extraWidgetRb, @NonNull TextView extraWidgetTitleTv,
      @NonNull FrameLayout nightColorLayout, @NonNull LinearLayout topLayout,
      @NonNull Switch vibrateRb, @NonNull TextView vibrateTitleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cleanCacheLayout = cleanCacheLayout;
    this.cleanCacheTv = cleanCacheTv;
    this.clickWidgetVibrationLayout = clickWidgetVibrationLayout;
    this.darkModeLayout = darkModeLayout;
    this.darkModeRb = darkModeRb;
    this.darkModeSummaryTv = darkModeSummaryTv;
    this.darkModeTitleTv = darkModeTitleTv;
    this.deviceManagerLayout = deviceManagerLayout;
    this.deviceManagerRb = deviceManagerRb;
    this.deviceManagerTitle = deviceManagerTitle;
    this.doubleClickWidgetLayout = doubleClickWidgetLayout;
    this.doubleWidgetRb = doubleWidgetRb;
    this.doubleWidgetTitleTv = doubleWidgetTitleTv;
    this.extraWidgetLayout = extraWidgetLayout;
    this.extraWidgetRb = extraWidgetRb;
    this.extraWidgetTitleTv = extraWidgetTitleTv;
    this.nightColorLayout = nightColorLayout;
    this.topLayout = topLayout;
    this.vibrateRb = vibrateRb;
    this.vibrateTitleTv = vibrateTitleTv;
  }

  /**
   * Returns the root bind received, already narrowed to LinearLayout, so no cast is needed by
   * callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are not applied and the
   * returned tree is unattached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation, while attaching is done by hand with
   * addView; a true attachToParent with a null parent therefore throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every listed id; findViewById searches rootView and its
   * descendants, and each result is cast to the declared local type on assignment.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The block ends in a return, so the code after it runs only via a break. Checks stop at the
    // first null: with both clean_cache_tv and vibrate_rb missing, the error names clean_cache_tv,
    // the earlier one in this order.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.clean_cache_layout;
      FrameLayout cleanCacheLayout = rootView.findViewById(id);
      if (cleanCacheLayout == null) {
        break missingId;
      }

      id = R.id.clean_cache_tv;
      TextView cleanCacheTv = rootView.findViewById(id);
      if (cleanCacheTv == null) {
        break missingId;
      }

      id = R.id.click_widget_vibration_layout;
      RelativeLayout clickWidgetVibrationLayout = rootView.findViewById(id);
      if (clickWidgetVibrationLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_layout;
      RelativeLayout darkModeLayout = rootView.findViewById(id);
      if (darkModeLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_rb;
      Switch darkModeRb = rootView.findViewById(id);
      if (darkModeRb == null) {
        break missingId;
      }

      id = R.id.dark_mode_summary_tv;
      TextView darkModeSummaryTv = rootView.findViewById(id);
      if (darkModeSummaryTv == null) {
        break missingId;
      }

      id = R.id.dark_mode_title_tv;
      TextView darkModeTitleTv = rootView.findViewById(id);
      if (darkModeTitleTv == null) {
        break missingId;
      }

      id = R.id.device_manager_layout;
      RelativeLayout deviceManagerLayout = rootView.findViewById(id);
      if (deviceManagerLayout == null) {
        break missingId;
      }

      id = R.id.device_manager_rb;
      Switch deviceManagerRb = rootView.findViewById(id);
      if (deviceManagerRb == null) {
        break missingId;
      }

      id = R.id.device_manager_title;
      TextView deviceManagerTitle = rootView.findViewById(id);
      if (deviceManagerTitle == null) {
        break missingId;
      }

      id = R.id.double_click_widget_layout;
      RelativeLayout doubleClickWidgetLayout = rootView.findViewById(id);
      if (doubleClickWidgetLayout == null) {
        break missingId;
      }

      id = R.id.double_widget_rb;
      Switch doubleWidgetRb = rootView.findViewById(id);
      if (doubleWidgetRb == null) {
        break missingId;
      }

      id = R.id.double_widget_title_tv;
      TextView doubleWidgetTitleTv = rootView.findViewById(id);
      if (doubleWidgetTitleTv == null) {
        break missingId;
      }

      id = R.id.extra_widget_layout;
      RelativeLayout extraWidgetLayout = rootView.findViewById(id);
      if (extraWidgetLayout == null) {
        break missingId;
      }

      id = R.id.extra_widget_rb;
      Switch extraWidgetRb = rootView.findViewById(id);
      if (extraWidgetRb == null) {
        break missingId;
      }

      id = R.id.extra_widget_title_tv;
      TextView extraWidgetTitleTv = rootView.findViewById(id);
      if (extraWidgetTitleTv == null) {
        break missingId;
      }

      id = R.id.night_color_layout;
      FrameLayout nightColorLayout = rootView.findViewById(id);
      if (nightColorLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vibrate_rb;
      Switch vibrateRb = rootView.findViewById(id);
      if (vibrateRb == null) {
        break missingId;
      }

      id = R.id.vibrate_title_tv;
      TextView vibrateTitleTv = rootView.findViewById(id);
      if (vibrateTitleTv == null) {
        break missingId;
      }

      // Runs only after all twenty-one child lookups succeed; the root cast then throws
      // ClassCastException if the bound view is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, backImg, cleanCacheLayout,
          cleanCacheTv, clickWidgetVibrationLayout, darkModeLayout, darkModeRb, darkModeSummaryTv,
          darkModeTitleTv, deviceManagerLayout, deviceManagerRb, deviceManagerTitle,
          doubleClickWidgetLayout, doubleWidgetRb, doubleWidgetTitleTv, extraWidgetLayout,
          extraWidgetRb, extraWidgetTitleTv, nightColorLayout, topLayout, vibrateRb,
          vibrateTitleTv);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package-qualified name, such as <package>:id/top_layout, and throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
