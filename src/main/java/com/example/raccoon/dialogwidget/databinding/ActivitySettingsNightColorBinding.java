/*
 * Binds the night-mode color settings layout to typed view fields. inflate builds the view tree
 * from R.layout.activity_settings_night_color, optionally adds it to a parent, and passes it to
 * bind. bind finds fourteen required children by ID and hands them, with the root, to the private
 * constructor; getRoot later returns that root. The constructor is private and every field is
 * final, so a binding exists only once every lookup has succeeded, and its references never change
 * afterwards.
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

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class ActivitySettingsNightColorBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout darkModeBgAlphaLayout;

  @NonNull
  public final TextView darkModeBgAlphaSummaryTv;

  @NonNull
  public final TextView darkModeBgAlphaTitleTv;

  @NonNull
  public final RelativeLayout darkModeBgColorLayout;

  @NonNull
  public final ImageView darkModeBgColorPreviewImg;

  @NonNull
  public final TextView darkModeBgColorSummaryTv;

  @NonNull
  public final TextView darkModeBgColorTitleTv;

  @NonNull
  public final RelativeLayout darkModeFontColorLayout;

  @NonNull
  public final ImageView darkModeFontColorPreviewImg;

  @NonNull
  public final TextView darkModeFontColorSummaryTv;

  @NonNull
  public final TextView darkModeFontColorTitleTv;

  @NonNull
  public final FrameLayout resetDarkModeLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Reached only from bind after every lookup returned a non-null view, so it does no checking of
   * its own and just stores each argument.
   */
  private ActivitySettingsNightColorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull RelativeLayout darkModeBgAlphaLayout,
      @NonNull TextView darkModeBgAlphaSummaryTv, @NonNull TextView darkModeBgAlphaTitleTv,
      @NonNull RelativeLayout darkModeBgColorLayout, @NonNull ImageView darkModeBgColorPreviewImg,
      @NonNull TextView darkModeBgColorSummaryTv, @NonNull TextView darkModeBgColorTitleTv,
      @NonNull RelativeLayout darkModeFontColorLayout,
      @NonNull ImageView darkModeFontColorPreviewImg,
      @NonNull TextView darkModeFontColorSummaryTv, @NonNull TextView darkModeFontColorTitleTv,
      @NonNull FrameLayout resetDarkModeLayout, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.darkModeBgAlphaLayout = darkModeBgAlphaLayout;
    this.darkModeBgAlphaSummaryTv = darkModeBgAlphaSummaryTv;
    this.darkModeBgAlphaTitleTv = darkModeBgAlphaTitleTv;
    this.darkModeBgColorLayout = darkModeBgColorLayout;
    this.darkModeBgColorPreviewImg = darkModeBgColorPreviewImg;
    this.darkModeBgColorSummaryTv = darkModeBgColorSummaryTv;
    this.darkModeBgColorTitleTv = darkModeBgColorTitleTv;
    this.darkModeFontColorLayout = darkModeFontColorLayout;
    this.darkModeFontColorPreviewImg = darkModeFontColorPreviewImg;
    this.darkModeFontColorSummaryTv = darkModeFontColorSummaryTv;
    this.darkModeFontColorTitleTv = darkModeFontColorTitleTv;
    this.resetDarkModeLayout = resetDarkModeLayout;
    this.topLayout = topLayout;
  }

  /**
   * Overrides BindingHolder's getRoot with the narrower LinearLayout type, so callers of this
   * class need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped and the root stays unattached.
   */
  @NonNull
  public static ActivitySettingsNightColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to create suitable layout params during inflation. Attaching is done by
   * addView, and only when attachToParent is true, so a true flag requires a non-null parent.
   * Either way the result goes through bind, so a layout lacking a required child throws here.
   */
  @NonNull
  public static ActivitySettingsNightColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_night_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsNightColorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block replaces nested ifs. Each failed lookup breaks out past the return with id
    // still holding the ID just tried, and control falls through to the throw below.
    missingId: {
      // findViewById checks rootView itself and then its descendants, so a required child may sit
      // at any depth. When several children are absent, this fixed order decides which one is
      // reported.
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.dark_mode_bg_alpha_layout;
      RelativeLayout darkModeBgAlphaLayout = rootView.findViewById(id);
      if (darkModeBgAlphaLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_bg_alpha_summary_tv;
      TextView darkModeBgAlphaSummaryTv = rootView.findViewById(id);
      if (darkModeBgAlphaSummaryTv == null) {
        break missingId;
      }

      id = R.id.dark_mode_bg_alpha_title_tv;
      TextView darkModeBgAlphaTitleTv = rootView.findViewById(id);
      if (darkModeBgAlphaTitleTv == null) {
        break missingId;
      }

      id = R.id.dark_mode_bg_color_layout;
      RelativeLayout darkModeBgColorLayout = rootView.findViewById(id);
      if (darkModeBgColorLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_bg_color_preview_img;
      ImageView darkModeBgColorPreviewImg = rootView.findViewById(id);
      if (darkModeBgColorPreviewImg == null) {
        break missingId;
      }

      id = R.id.dark_mode_bg_color_summary_tv;
      TextView darkModeBgColorSummaryTv = rootView.findViewById(id);
      if (darkModeBgColorSummaryTv == null) {
        break missingId;
      }

      id = R.id.dark_mode_bg_color_title_tv;
      TextView darkModeBgColorTitleTv = rootView.findViewById(id);
      if (darkModeBgColorTitleTv == null) {
        break missingId;
      }

      id = R.id.dark_mode_font_color_layout;
      RelativeLayout darkModeFontColorLayout = rootView.findViewById(id);
      if (darkModeFontColorLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_font_color_preview_img;
      ImageView darkModeFontColorPreviewImg = rootView.findViewById(id);
      if (darkModeFontColorPreviewImg == null) {
        break missingId;
      }

      id = R.id.dark_mode_font_color_summary_tv;
      TextView darkModeFontColorSummaryTv = rootView.findViewById(id);
      if (darkModeFontColorSummaryTv == null) {
        break missingId;
      }

      id = R.id.dark_mode_font_color_title_tv;
      TextView darkModeFontColorTitleTv = rootView.findViewById(id);
      if (darkModeFontColorTitleTv == null) {
        break missingId;
      }

      id = R.id.reset_dark_mode_layout;
      FrameLayout resetDarkModeLayout = rootView.findViewById(id);
      if (resetDarkModeLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast runs only after all fourteen children were found, so a root that is not a
      // LinearLayout fails with ClassCastException rather than a missing-ID message.
      return new ActivitySettingsNightColorBinding((LinearLayout) rootView, backImg,
          darkModeBgAlphaLayout, darkModeBgAlphaSummaryTv, darkModeBgAlphaTitleTv,
          darkModeBgColorLayout, darkModeBgColorPreviewImg, darkModeBgColorSummaryTv,
          darkModeBgColorTitleTv, darkModeFontColorLayout, darkModeFontColorPreviewImg,
          darkModeFontColorSummaryTv, darkModeFontColorTitleTv, resetDarkModeLayout, topLayout);
    }
    // Turns the numeric ID back into a readable resource name. For example, if
    // dark_mode_bg_color_layout is absent, the checks for back_img and the three alpha views pass,
    // id is left at R.id.dark_mode_bg_color_layout, and the message ends in
    // id/dark_mode_bg_color_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise: callers never receive null or a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
