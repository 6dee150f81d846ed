/*
 * Debug screen whose onCreate logs the screen width in dp and attaches one listener to each button
 * in its layout. Some listeners are shared INSTANCE singletons, and others are built with this
 * activity.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.media.AudioManager;
import android.os.Bundle;

import com.example.raccoon.dialogwidget.databinding.ActivityTestBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.ColorPickerClickListener;
import unnamed.CommonUtils;
import unnamed.EglClickListener;
import unnamed.ExportLogClickListener;
import unnamed.GcClickListener;
import unnamed.KillClickListener;
import unnamed.Logger;
import unnamed.MdColorPickerClickListener;
import unnamed.PickAppsClickListener;
import unnamed.ToastClickListener;
import unnamed.VolumeAdjustClickListener;
import unnamed.WidgetListClickListener;

public class TestActivity extends BaseAppActivity<ActivityTestBinding> {
    public static final int placeholderCode = 0;
    public int counter = 0;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds widthPixels; the log divides it by density to get dp, so 1080 px at density 3.0
        // logs dp=360.0.
        float dp = getResources().getDisplayMetrics().widthPixels;
        String tag = CommonUtils.TAG;
        Logger.info("dp=" + (dp / getResources().getDisplayMetrics().density));

        binding.kill.setOnClickListener(KillClickListener.INSTANCE);

        binding.widgetList.setOnClickListener(new WidgetListClickListener(this));

        binding.gc.setOnClickListener(GcClickListener.INSTANCE);

        binding.toast.setOnClickListener(new ToastClickListener(this));
    
        binding.colorPicker.setOnClickListener(new ColorPickerClickListener(this));
    
        binding.mdColorPicker.setOnClickListener(new MdColorPickerClickListener(this));
    
        binding.pickApps.setOnClickListener(new PickAppsClickListener(this));
    
        binding.exportLog.setOnClickListener(new ExportLogClickListener(this));
    
        binding.egl.setOnClickListener(new EglClickListener(this));
    
        // One listener class serves both volume buttons; only the AudioManager direction constant
        // differs.
        binding.volumeUp.setOnClickListener(new VolumeAdjustClickListener(this, AudioManager.ADJUST_RAISE));

        binding.volumeDown.setOnClickListener(new VolumeAdjustClickListener(this, AudioManager.ADJUST_LOWER));
    }
}
