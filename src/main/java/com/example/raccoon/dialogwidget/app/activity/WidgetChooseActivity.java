/*
 * Hosts a ChooseWidgetFragment for a system widget id passed in intent extras. onCreate reads the
 * id, the size extras and the resize extras into fields and logs them. It passes only the id and a
 * false _show_miui_widget flag on to the fragment.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityWidgetTypeBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.Locale;

import unnamed.ChooseWidgetFragment;
import unnamed.Logger;
import unnamed.StatusBarDarkModeHelper;

public class WidgetChooseActivity extends BaseAppActivity<ActivityWidgetTypeBinding> {
    public int systemWidgetId;
    public int needWidth = 0;
    public int needHeight = 0;
    public boolean canVerResize = false;
    public boolean canHorResize = false;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);
        // Missing extras default to -1 for the id and sizes and to true for both resize flags. A
        // launch without extras therefore logs systemWidgetId=-1, needWidth=-1, needHeight=-1,
        // canVerResize=true, canHorResize=true.
        systemWidgetId = getIntent().getIntExtra("_system_widget_id", -1);
        needWidth = getIntent().getIntExtra("_need_width", -1);
        needHeight = getIntent().getIntExtra("_need_height", -1);
        canVerResize = getIntent().getBooleanExtra("_can_ver_resize", true);
        canHorResize = getIntent().getBooleanExtra("_can_hor_resize", true);
    
        Logger.info(String.format(Locale.getDefault(), "systemWidgetId=%d, needWidth=%d, needHeight=%d, canVerResize=%s, canHorResize=%s",
                systemWidgetId, needWidth, needHeight, canVerResize, canHorResize));
    
        Bundle bundle = new Bundle();
        bundle.putInt("_system_widget_id", systemWidgetId);
        bundle.putBoolean("_show_miui_widget", false);
        Fragment fragment = new ChooseWidgetFragment();
        fragment.setArguments(new Bundle());
        // This call replaces the empty bundle set just above, so the fragment receives the id and
        // the flag.
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // On recreation the fragment manager restores the earlier fragment, so adding only when
        // savedInstanceState is null avoids a second copy; the fragment built above then goes
        // unused.
        if (savedInstanceState == null) {
            beginTransaction.add(R.id.fragment_layout, fragment);
            beginTransaction.commit();
        }
    }
}
