/*
 * A horizontal row of round colour swatches backed by a RecyclerView. loadColors fills it from the
 * shared ColorPalette list, a tap reports the swatch's parsed colour to the listener, and
 * setCurrentColor marks the swatch whose RGB matches. Every constructor calls initView, which
 * builds the adapter that setCurrentColor and loadColors both use. Colour strings are parsed with
 * Color.parseColor on each bind and on each click.
 */
package com.jalnezo.comm.widget.global.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureItemColorBinding;
import com.jalnezo.comm.widget.global.databinding.ViewColorListPickerBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseBindingAdapter;
import unnamed.ColorItem;
import unnamed.ColorPalette;
import unnamed.SpaceItemDecoration;

public class ColorListPickerView extends LinearLayout {

    public BaseBindingAdapter<ColorItem, CommViewFeatureItemColorBinding> adapter;
    public OnColorSelectListener listener;
    /**
     * The swatch of this colour (alpha ignored) is marked; null marks none.
     */
    public Integer currentColor;

    /**
     * Field initializers run after the LinearLayout constructor and before initView, so
     * getContext() is usable here and the 40dp size is ready before any item binds.
     */
    public final int iconSize = AppUtils.dpToPx(getContext(), 40f);

    public ColorListPickerView(Context context) {
        super(context);
        initView();
    }

    public ColorListPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ColorListPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Rebinds every swatch so that only the ones whose RGB matches color show the mark.
     */
    public void setCurrentColor(@ColorInt int color) {
        currentColor = color;
        adapter.notifyDataSetChanged();
    }

    public final void initView() {
        ViewColorListPickerBinding binding = ViewColorListPickerBinding.inflate(LayoutInflater.from(getContext()),this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, AppUtils.dpToPx(getContext(),12)));
        adapter = new BaseBindingAdapter<ColorItem, CommViewFeatureItemColorBinding>(getContext()) {
            @Override
            public void bindItem(int position, CommViewFeatureItemColorBinding itemBinding, ColorItem colorItem) {
                CommViewFeatureItemColorBinding binding = (CommViewFeatureItemColorBinding) itemBinding;
                ColorItem item = (ColorItem) colorItem;
                GradientDrawable gradientDrawable = new GradientDrawable();
                // parseColor throws IllegalArgumentException for a string that is not a valid
                // colour, so ColorPalette entries must be in a form it accepts.
                int intColor = Color.parseColor(item.colorValue);
                gradientDrawable.setColor(intColor);
                gradientDrawable.setSize(iconSize, iconSize);
                // A corner radius equal to the full size rounds the square swatch into a circle.
                gradientDrawable.setCornerRadius(iconSize);
                // Only a pure white swatch gets a translucent black outline, so it stays visible
                // on a light background; every other swatch is outlined in its own colour.
                int strokeColor = intColor == Color.WHITE ? 0x33000000 : intColor;
                gradientDrawable.setStroke(1, strokeColor);
                binding.bg.setImageDrawable(gradientDrawable);
                // The mark is tinted faint black on white, where a white tint would not show, and
                // white on every other colour.
                if(intColor == Color.WHITE){
                    binding.fg.setColorFilter(0x0D000000);
                }else{
                    binding.fg.setColorFilter(Color.WHITE);
                }
                // Only the low 24 bits are compared, so alpha is ignored; for example currentColor
                // 0x80FF0000 and "#ff0000" (0xFFFF0000) both give 0xFF0000 and that swatch is
                // marked.
                boolean current = currentColor != null && (currentColor & 0xFFFFFF) == (intColor & 0xFFFFFF);
                binding.fg.setVisibility(current ? VISIBLE : INVISIBLE);
            }
        };
        // A tap only reports the colour; the mark moves only when the caller then calls
        // setCurrentColor.
        adapter.clickListener = (view, item, position) -> {
            if (listener != null) {
                listener.onColorSelected(Color.parseColor(item.colorValue));
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces any earlier listener and the whole item list.
     */
    public void loadColors(OnColorSelectListener listener) {
        this.listener = listener;
        final List<ColorItem> materialColors = new ArrayList<>();

        // colors is the ColorPalette.colors list itself, so filling it below happens once and
        // later calls and other instances reuse the same entries.
        final List<String> colors = ColorPalette.colors;

        // The default palette starts with white, a dark grey and black, followed by the shades of
        // eight colour families in this order.
        if (colors.size() == 0) {
            colors.add("#ffffff");
            colors.add("#616161");
            colors.add("#000000");
            colors.addAll(ColorPalette.getShades("red"));
            colors.addAll(ColorPalette.getShades("orange"));
            colors.addAll(ColorPalette.getShades("teal"));
            colors.addAll(ColorPalette.getShades("blue"));
            colors.addAll(ColorPalette.getShades("purple"));
            colors.addAll(ColorPalette.getShades("brown"));
            colors.addAll(ColorPalette.getShades("blue_grey"));
            colors.addAll(ColorPalette.getShades("grey"));
        }

        for (String hex : colors) {
            materialColors.add(new ColorItem(hex));
        }
        // Clearing first keeps repeated calls from duplicating swatches.
        adapter.items.clear();
        adapter.items.addAll(materialColors);
        adapter.notifyDataSetChanged();
    }

    public interface OnColorSelectListener{
        void onColorSelected(@ColorInt int color);
    }
}
