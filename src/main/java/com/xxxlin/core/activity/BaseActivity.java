/*
 * Activity base that shows short toasts through ToastUtils and looks up ViewModels.
 */
package com.xxxlin.core.activity;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.xxxlin.core.utils.ToastUtils;

import unnamed.BaseViewModel;

/**
 * 基础 Activity
 */
public class BaseActivity extends AppCompatActivity {

    public void showToast(int resId) {
        ToastUtils.show(resId, Toast.LENGTH_SHORT);
    }

    public void showToast(CharSequence text) {
        ToastUtils.show(text, Toast.LENGTH_SHORT);
    }

    /**
     * NewInstanceFactory calls the no-argument constructor, so clazz must have one; models are
     * scoped to this activity's ViewModelStore, not to the application's.
     */
    public <T extends BaseViewModel> T getViewModel(Class<T> clazz) {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(clazz);
    }
}
