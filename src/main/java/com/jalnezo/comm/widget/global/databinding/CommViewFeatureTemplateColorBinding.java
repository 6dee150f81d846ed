/*
 * Binds the template-color feature layout: a LinearLayout root with eight required children found
 * by id, including text views, two LinearLayouts, a color picker, a ControlSeekbar and a Chip.
 * bind checks them one after another and throws, naming the first missing id, so a returned
 * binding holds every view. inflate creates the views from the layout resource, attaches them on
 * request, and passes the root to bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.chip.Chip;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BindingHolder;

public final class CommViewFeatureTemplateColorBinding implements BindingHolder {
  /**
   * The outermost view, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alphaTitleNormal;

  @NonNull
  public final TextView alphaTitleVip;

  @NonNull
  public final LinearLayout colorLibChip;

  @NonNull
  public final ColorListPickerView colorPicker;

  @NonNull
  public final TextView colorTitleNormal;

  @NonNull
  public final ControlSeekbar commTemplateColorAlphaSeekBar;

  @NonNull
  public final Chip normalFeatureTitleTvAlpha;

  @NonNull
  public final LinearLayout paletteChip;

  /**
   * Private; the only caller is bind, which passes views it has already checked.
   */
  private CommViewFeatureTemplateColorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alphaTitleNormal, @NonNull TextView alphaTitleVip,
      @NonNull LinearLayout colorLibChip, @NonNull ColorListPickerView colorPicker,
      @NonNull TextView colorTitleNormal, @NonNull ControlSeekbar commTemplateColorAlphaSeekBar,
      @NonNull Chip normalFeatureTitleTvAlpha, @NonNull LinearLayout paletteChip) {
    this.rootView = rootView;
    this.alphaTitleNormal = alphaTitleNormal;
    this.alphaTitleVip = alphaTitleVip;
    this.colorLibChip = colorLibChip;
    this.colorPicker = colorPicker;
    this.colorTitleNormal = colorTitleNormal;
    this.commTemplateColorAlphaSeekBar = commTemplateColorAlphaSeekBar;
    this.normalFeatureTitleTvAlpha = normalFeatureTitleTvAlpha;
    this.paletteChip = paletteChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. false keeps the inflated root as the return
    // value, and any attaching happens below.
    View root = inflater.inflate(R.layout.comm_view_feature_template_color, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each of the eight lookups in turn. If, say, both color_picker and
    // palette_chip are absent, the break happens at color_picker and only that id is reported.
    missingId: {
      id = R.id.alpha_title_normal;
      TextView alphaTitleNormal = rootView.findViewById(id);
      if (alphaTitleNormal == null) {
        break missingId;
      }

      id = R.id.alpha_title_vip;
      TextView alphaTitleVip = rootView.findViewById(id);
      if (alphaTitleVip == null) {
        break missingId;
      }

      id = R.id.color_lib_chip;
      LinearLayout colorLibChip = rootView.findViewById(id);
      if (colorLibChip == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorListPickerView colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_title_normal;
      TextView colorTitleNormal = rootView.findViewById(id);
      if (colorTitleNormal == null) {
        break missingId;
      }

      id = R.id.comm_template_color_alpha_seek_bar;
      ControlSeekbar commTemplateColorAlphaSeekBar = rootView.findViewById(id);
      if (commTemplateColorAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.normal_feature_title_tv_alpha;
      Chip normalFeatureTitleTvAlpha = rootView.findViewById(id);
      if (normalFeatureTitleTvAlpha == null) {
        break missingId;
      }

      id = R.id.palette_chip;
      LinearLayout paletteChip = rootView.findViewById(id);
      if (paletteChip == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires a LinearLayout root, or it
      // throws ClassCastException.
      return new CommViewFeatureTemplateColorBinding((LinearLayout) rootView, alphaTitleNormal,
          alphaTitleVip, colorLibChip, colorPicker, colorTitleNormal, commTemplateColorAlphaSeekBar,
          normalFeatureTitleTvAlpha, paletteChip);
    }
    // Turns the last attempted id into its package:type/entry name. An id these Resources cannot
    // resolve throws NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
