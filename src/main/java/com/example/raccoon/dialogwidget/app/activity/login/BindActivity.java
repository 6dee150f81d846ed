/*
 * Hosts the bind flow in a dialog-like window that tapping outside does not close. On first
 * creation it adds a BindFragment into R.id.root; after recreation the fragment manager restores
 * that fragment, so it is never added twice. Every activity result is forwarded to all attached
 * fragments.
 */
package com.example.raccoon.dialogwidget.app.activity.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityBindBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.List;

import unnamed.BindFragment;

public class BindActivity extends BaseAppActivity<ActivityBindBinding> {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);

        if (savedInstanceState == null) {
            FragmentManager fmManager = getSupportFragmentManager();
            FragmentTransaction fmTransaction = fmManager.beginTransaction();
            fmTransaction.add(R.id.root, new BindFragment());
            fmTransaction.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment fragment : fragmentList) {
            // Each attached fragment receives every result unfiltered, so each fragment has to
            // check requestCode itself.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
