/*
 * Activity base that inflates its binding in onCreate and sets the binding's root as the content
 * view.
 */
package com.xxxlin.core.activity;

import android.os.Bundle;


import unnamed.BindingHolder;

/**
 * 使用 ViewBinding 的 Activity，binding 类型取自泛型参数
 */
public class BaseVBActivity<VB extends BindingHolder> extends BaseActivity {

    public VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes getClass(), so the binding type is resolved from the concrete subclass; binding
        // stays null until onCreate runs.
        binding = BindingHolder.inflate(getClass(), getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
    }
}
