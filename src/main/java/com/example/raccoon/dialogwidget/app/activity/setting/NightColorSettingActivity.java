/*
 * Night-mode widget colour editor: it sets the background colour, the background alpha and the
 * font colour, and can reset both colours. Every change follows the same order. The value is
 * persisted through PurchaseStore, then mirrored into a static AppConstants field (accentColor for
 * the background, unsetValue for the font). Next the preview swatch is redrawn. Finally
 * WidgetClassResolver.notifyWidgetsChanged and the widget handler's settings broadcast tell
 * widgets to refresh. The background alpha is not stored separately; it lives in the alpha byte of
 * the background colour int, so the colour and alpha settings share one stored value.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsNightColorBinding;
import com.example.raccoon.dialogwidget.databinding.DialogSettingCustomBgColorAlphaBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.warkiz.widget.IndicatorSeekBar;
import com.xxxlin.core.activity.BaseVBActivity;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ColorPickerDialog;
import unnamed.IndicatorSeekBarListener;
import unnamed.PurchaseStore;
import unnamed.SeekBarState;
import unnamed.StatusBarDarkModeHelper;
import unnamed.WidgetClassResolver;

public class NightColorSettingActivity extends BaseVBActivity<ActivitySettingsNightColorBinding>
        implements View.OnClickListener {
    public static final int DEFAULT_COLOR = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);
        binding.backImg.setOnClickListener(this);
        binding.darkModeBgColorLayout.setOnClickListener(this);
        binding.darkModeBgAlphaLayout.setOnClickListener(this);
        binding.darkModeFontColorLayout.setOnClickListener(this);
        binding.resetDarkModeLayout.setOnClickListener(this);

        // Previews read the static AppConstants fields rather than the store, so they show the
        // in-memory values other code also uses.
        binding.darkModeBgColorPreviewImg.setImageDrawable(
                createPreviewDrawable(AppConstants.accentColor));
        binding.darkModeFontColorPreviewImg.setImageDrawable(
                createPreviewDrawable(AppConstants.unsetValue));
        // The summary shows the alpha byte of the background colour, converted to a percentage by
        // AppUtils.toAlphaPercent.
        final int alphaPercent = AppUtils.toAlphaPercent(Color.alpha(AppConstants.accentColor));
        binding.darkModeBgAlphaSummaryTv.setText(alphaPercent + "%");
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backImg) {
            finish();
        } else if (v == binding.darkModeBgColorLayout) {
            new ColorPickerDialog(this,
                    AppConstants.accentColor, this::setBgColor)
                    .show();
        } else if (v == binding.darkModeBgAlphaLayout) {
            final DialogSettingCustomBgColorAlphaBinding dlgBinding =
                    DialogSettingCustomBgColorAlphaBinding.inflate(
                            LayoutInflater.from(this));

            // The colour is captured once, when the dialog opens. The slider only replaces its
            // alpha byte through ColorUtils.setAlphaComponent, so the RGB part stays as it was at
            // this moment.
            final int bgColor = AppConstants.accentColor;
            final int alphaPercent = AppUtils.toAlphaPercent(Color.alpha(bgColor));

            dlgBinding.img.setImageDrawable(createPreviewDrawable(bgColor));
            // The slider starts at the current alpha percentage, so pressing done without moving
            // it writes back an equivalent alpha.
            dlgBinding.seekbar.setProgress(alphaPercent);

            dlgBinding.seekbar.setOnSeekChangeListener(new IndicatorSeekBarListener() {
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    // do nothing
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    // The preview is redrawn both on release and on every progress change, so the
                    // swatch follows the thumb while dragging.
                    dlgBinding.img.setImageDrawable(createPreviewDrawable(ColorUtils.setAlphaComponent(bgColor, AppUtils.alphaFromPercent(seekBar.getProgress()))));
                }

                @Override
                public void onProgressChanged(SeekBarState state) {
                    dlgBinding.img.setImageDrawable(createPreviewDrawable(ColorUtils.setAlphaComponent(bgColor, AppUtils.alphaFromPercent(state.seekBar.getProgress()))));
                }
            });

            CommAlertDialog dialog = new CommAlertDialog(this);
            dialog.setTitle(R.string.dark_widget_bg_alpha);
            dialog.setContentView(dlgBinding.getRoot());

            // Only the done button writes anything. Closing the dialog any other way leaves the
            // stored colour and alpha unchanged.
            dialog.setSecondButton(R.string.done,
                    (dialog4, v14) ->
                            applyBgAlpha(bgColor, dlgBinding, dialog4, v14));

            dialog.dialog.show();
        } else if (v == binding.darkModeFontColorLayout) {
            new ColorPickerDialog(this,
                    AppConstants.unsetValue, this::setFontColor)
                    .show();
        } else if (v == binding.resetDarkModeLayout) {
            // Reset writes fixed defaults: this literal packed ARGB int for the background, white
            // for the font. The alpha summary is then recomputed from the new background's alpha
            // byte.
            final int defaultColor = -15066597;
            PurchaseStore.saveNightBgColor(defaultColor);
            AppConstants.accentColor = defaultColor;
            binding.darkModeBgColorPreviewImg.setImageDrawable(
                    createPreviewDrawable(AppConstants.accentColor));

            final int fontColor = Color.WHITE;
            // The font colour goes straight to the "night_font_color" key, the same key
            // setFontColor uses, while the background goes through saveNightBgColor.
            PurchaseStore.mmkv.putInt("night_font_color", fontColor);
            AppConstants.unsetValue = fontColor;
            binding.darkModeFontColorPreviewImg.setImageDrawable(
                    createPreviewDrawable(AppConstants.unsetValue));

            final int alphaPercent = AppUtils.toAlphaPercent(Color.alpha(AppConstants.accentColor));
            binding.darkModeBgAlphaSummaryTv.setText(alphaPercent + "%");

            // Widgets are notified only after both colours are stored and mirrored, so one refresh
            // picks up both new values.
            WidgetClassResolver.notifyWidgetsChanged();
            AppWidgetCenter.instance.widgetHandler.sendUpdateSettingBroadcast();
        }
    }

    /**
     * Callback for the background ColorPickerDialog; it applies the picked int as the whole
     * background colour, alpha byte included.
     */
    private void setBgColor(int newBgColor) {
        PurchaseStore.saveNightBgColor(newBgColor);
        AppConstants.accentColor = newBgColor;
        binding.darkModeBgColorPreviewImg.setImageDrawable(createPreviewDrawable(newBgColor));
        WidgetClassResolver.notifyWidgetsChanged();
        AppWidgetCenter.instance.widgetHandler.sendUpdateSettingBroadcast();
    }

    /**
     * Done-button handler for the alpha dialog. It reads the slider at the moment of the tap. For
     * example, at progress 40 the stored colour becomes bgColor with its alpha byte replaced by
     * AppUtils.alphaFromPercent(40), and the summary reads "40%".
     */
    private void applyBgAlpha(final int bgColor,
                              DialogSettingCustomBgColorAlphaBinding dlgBinding,
                              CommAlertDialog dialog, @SuppressWarnings("unused") View v) {
        dialog.dialog.dismiss();

        final int color = ColorUtils.setAlphaComponent(bgColor,
                AppUtils.alphaFromPercent(dlgBinding.seekbar.getProgress()));

        PurchaseStore.saveNightBgColor(color);
        AppConstants.accentColor = color;
        binding.darkModeBgColorPreviewImg.setImageDrawable(createPreviewDrawable(color));
        binding.darkModeBgAlphaSummaryTv.setText(dlgBinding.seekbar.getProgress() + "%");

        WidgetClassResolver.notifyWidgetsChanged();
        AppWidgetCenter.instance.widgetHandler.sendUpdateSettingBroadcast();
    }

    /**
     * Callback for the font ColorPickerDialog; it mirrors setBgColor's steps for the font colour
     * key and field.
     */
    private void setFontColor(int newFontColor) {
        PurchaseStore.mmkv.putInt("night_font_color", newFontColor);
        AppConstants.unsetValue = newFontColor;
        binding.darkModeFontColorPreviewImg.setImageDrawable(createPreviewDrawable(newFontColor));
        WidgetClassResolver.notifyWidgetsChanged();
        AppWidgetCenter.instance.widgetHandler.sendUpdateSettingBroadcast();
    }

    /**
     * Builds an 80×80 rounded square with a 16 px corner radius and a 2 px gray border, filled
     * with the given colour. Sizes are in pixels, and a translucent colour lets the view behind
     * the swatch show through.
     */
    public final GradientDrawable createPreviewDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(16);
        drawable.setSize(80, 80);
        drawable.setStroke(2, Color.GRAY);
        drawable.setColor(color);
        return drawable;
    }
}
