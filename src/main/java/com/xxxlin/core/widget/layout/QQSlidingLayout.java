/*
 * DrawerLayout whose enabled state also sets the drawer lock mode.
 */
package com.xxxlin.core.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 侧滑菜单布局，禁用时不响应滑动
 */
public class QQSlidingLayout extends DrawerLayout {

    public QQSlidingLayout(Context context) {
        super(context);
    }

    public QQSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling locks the drawers closed, which also closes an open drawer and stops swipes
        // from opening it; enabling unlocks them again.
        setDrawerLockMode(enabled ? LOCK_MODE_UNLOCKED : LOCK_MODE_LOCKED_CLOSED);
    }
}
