/*
 * Shared onCreate for the app's screens: subclasses supply the layout id and hooks, and this class
 * does the setup in a fixed order. The fullscreen flag is added before setContentView. The toolbar
 * is then looked up and installed as the action bar, its navigation icon finishes the screen, and
 * an optional title resource replaces the label. Only after all that do initView, initData and
 * loadData run.
 */
package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

/**
 * Base of the layout-id screens: sets the layout, the toolbar (when getToolbarId names one), then
 * runs initView, initData and loadData in that order.
 */
public abstract class AppBaseActivity extends AppCompatActivity {

    /**
     * Null when getToolbarId returns 0 or the layout has no such view.
     */
    public Toolbar toolbar;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void onBtnClick(View v);

    /**
     * Clicks of views this screen listens to go to onBtnClick.
     */
    public void onClick(View v) {
        onBtnClick(v);
    }

    public void initData() {
    }

    public void loadData() {
    }

    public int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * 0 keeps the activity's label as the title.
     */
    public int getTitleResId() {
        return 0;
    }

    public boolean hasBackButton() {
        return true;
    }

    /**
     * Defaults to hasBackButton, so overriding hasBackButton alone is enough to change whether the
     * up arrow shows.
     */
    public boolean showBackButton() {
        return hasBackButton();
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        if (getToolbarId() != 0) {
            toolbar = findViewById(getToolbarId());
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton());
            }
            // 返回键关闭页面
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        if (getTitleResId() != 0) {
            setTitle(getTitleResId());
        }
        // initView runs before initData and loadData, so those may use the views it looked up;
        // BuiltInWebActivity relies on this to load its url.
        initView();
        initData();
        loadData();
    }
}
