/*
 * A seek bar flanked by down and up buttons, whose starting max, min and progress come from XML
 * attributes. The OnProgressListener given to setOnListener gets the progress when a drag ends.
 * The step buttons are handled by SeekbarDecrementListener and SeekbarIncrementListener, each
 * given this view. A queued pendingUpdate is removed from BaseApplication.mainHandler as soon as a
 * drag starts, so it cannot run during the drag.
 */
package com.jalnezo.comm.widget.global.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalnezo.comm.widget.global.databinding.ViewControlSeekbarBinding;
import com.warkiz.widget.IndicatorSeekBar;
import com.xxxlin.core.BaseApplication;

import java.util.Objects;

import unnamed.AttrIds;
import unnamed.IndicatorSeekBarListener;
import unnamed.SeekBarState;
import unnamed.SeekbarDecrementListener;
import unnamed.SeekbarIncrementListener;
import unnamed.ValueRunnable;

/**
 * 进度条控制器
 *
 */
public class ControlSeekbar extends LinearLayout {

    public ViewControlSeekbarBinding binding;
    public OnProgressListener listener;
    public int max;
    public ValueRunnable<Integer> pendingUpdate;
    public int min;

    public ControlSeekbar(Context context) {
        super(context);
        // With null attrs obtainStyledAttributes yields only the defaults, giving max 100, min 0
        // and progress 0.
        initView(null);
    }

    public ControlSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ControlSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * The bound is kept in the field as well as passed to the bar.
     */
    public void setMax(int max) {
        this.max = max;
        binding.indicatorSeekBar.setMax(max);
    }

    public void setMin(int min) {
        this.min = min;
        binding.indicatorSeekBar.setMin(min);
    }

    public void setOnListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        binding.indicatorSeekBar.setProgress(progress);
    }

    public final void initView(AttributeSet attrs) {
        binding = ViewControlSeekbarBinding.inflate(LayoutInflater.from(getContext()),this);

        //找一下自己的属性
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, AttrIds.controlSeekbarAttrs, 0, 0);

        // The getInt indexes are positions within AttrIds.controlSeekbarAttrs, not attribute ids;
        // a missing value falls back to 0, 100 or 0 respectively.
        int currentProgress = typedArray.getInt(2, 0);
        int maxProgress = typedArray.getInt(0, 100);
        int minProgress = typedArray.getInt(1, 0);
        // The values are already copied into locals, so the TypedArray can be recycled before they
        // are applied.
        typedArray.recycle();
        setMax(maxProgress);
        setMin(minProgress);
        // Progress is applied last, after the range is in place.
        setProgress(currentProgress);
        binding.indicatorSeekBar.setOnSeekChangeListener(new IndicatorSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBarState seekBarState) {
                if (listener != null) {
                    Objects.requireNonNull(listener);
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                if (pendingUpdate != null) {
                    BaseApplication.mainHandler.removeCallbacks(pendingUpdate);
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                if (listener != null) {
                    // Reports the bar's progress at the moment the finger lifts.
                    listener.onStopTracking(indicatorSeekBar.getProgress());
                }
            }
        });
        // The step buttons get this view, so they act on its bar and fields.
        binding.wrapSeekbarDown.setOnClickListener(new SeekbarDecrementListener(this));
        binding.wrapSeekbarUp.setOnClickListener(new SeekbarIncrementListener(this));
    }


    //进度调整的回调
    public static abstract class OnProgressListener {
        public abstract void onStartTracking(int progress);

        public abstract void onStopTracking(int progress);

        public abstract void onProgressChanged(int progress);

    }

}
