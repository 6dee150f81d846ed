/*
 * Login screen. onCreate tints the toolbar navigation icon white, makes it close the screen, and
 * shows a welcome line. Only on first creation does it add LoginHomeFragment into R.id.root.
 * Activity results are passed on to every attached fragment.
 */
package com.example.raccoon.dialogwidget.app.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityLoginBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.List;

import unnamed.LoginHomeFragment;
import unnamed.TextBuilder;

public class LoginActivity extends BaseAppActivity<ActivityLoginBinding> {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getNavigationIcon is expected to be set by the layout; the tint is applied directly to
        // that drawable.
        binding.toolbar.getNavigationIcon().setTint(Color.WHITE);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to the previous one.
                finish();
            }
        });

        // The welcome text is the login_welcome_prefix string directly followed by app_name, with
        // no separator added here.
        String welcomeText = TextBuilder.of(getString(R.string.login_welcome_prefix))
                .append(getString(R.string.app_name))
                .toString();
        binding.welcomeTv.setText(welcomeText);

        // After recreation the fragment manager restores the fragment it already added, so adding
        // again would stack a second LoginHomeFragment.
        if (bundle != null) {
            return;
        }
        FragmentManager fmManager = getSupportFragmentManager();
        FragmentTransaction fmTransaction = fmManager.beginTransaction();
        fmTransaction.add(R.id.root, new LoginHomeFragment());
        fmTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // Results are not filtered by requestCode here; each fragment decides whether a result is
        // its own.
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
