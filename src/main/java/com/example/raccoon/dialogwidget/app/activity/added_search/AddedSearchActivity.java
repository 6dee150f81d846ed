/*
 * Search screen for added widgets. onCreate makes the status bar light, posts the keyboard to open
 * shortly after, wires the clear, cancel, editor-action and text-change listeners on the input,
 * and observes the view model's results. Each listener and the observer is given this activity, so
 * they can use viewModel, resultChanged and the two keyboard helpers. On back, resultChanged
 * decides whether RESULT_OK is returned before the keyboard is hidden and the screen finishes with
 * its transition.
 */
package com.example.raccoon.dialogwidget.app.activity.added_search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.raccoon.dialogwidget.databinding.ActivityAddedSearchBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.xxxlin.core.BaseApplication;

import unnamed.AddedSearchCloseListener;
import unnamed.InputClearClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchResultObserver;
import unnamed.SearchTextWatcher;
import unnamed.StatusBarDarkModeHelper;
import unnamed.WidgetSearchViewModel;

/**
 * 已添加桌面组件搜索页
 */
public class AddedSearchActivity extends BaseAppActivity<ActivityAddedSearchBinding> {

    public WidgetSearchViewModel viewModel = null;
    /**
     * Read by onBackPressed: when true the caller gets RESULT_OK; when false no result is set, so
     * the caller sees the default canceled result.
     */
    public boolean resultChanged = false;

    @Override
    public void onBackPressed() {
        if (resultChanged) {
            setResult(Activity.RESULT_OK);
        }
        // The keyboard is closed before finishAfterTransition so it is gone before the exit
        // transition runs.
        hideKeyboard();
        finishAfterTransition();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);
        BaseApplication.postToMainThread(this::showKeyboard, 100L); //延迟100ms弹出键盘

        binding.inputClear.setOnClickListener(new InputClearClickListener(this));
        binding.cancel.setOnClickListener(new AddedSearchCloseListener(this));
        binding.input.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.input.addTextChangedListener(new SearchTextWatcher(this));

        viewModel = getViewModel(WidgetSearchViewModel.class);
        // The view model must be assigned before observing; with this activity as owner, result
        // updates follow the activity lifecycle.
        viewModel.results.observe(this, new SearchResultObserver(this));
    }


    public final void hideKeyboard() {
        View inputMethodFocus = getCurrentFocus();
        // getCurrentFocus is null when no view holds focus; then the window-token hide is skipped
        // and only the input is reset below.
        if (inputMethodFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputMethodFocus.getWindowToken(),
                    0);
        }
        binding.input.clearFocus();
        // Disabling and then re-enabling right after clearFocus leaves the field enabled again
        // once the toggle has reset it.
        binding.input.setEnabled(false);
        binding.input.setEnabled(true);
    }

    public final void showKeyboard() {
        // Focus is requested before showSoftInput because the input method attaches to the focused
        // view; SHOW_FORCED asks for the keyboard even without an explicit user request.
        binding.input.setFocusable(true);
        binding.input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.input, InputMethodManager.SHOW_FORCED);
    }

}
