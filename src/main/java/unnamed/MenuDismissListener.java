/*
 * Dismiss listener for the menu popup; it plays the held ValueAnimator backwards.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 菜单关闭时把打开时的调暗动画倒放，窗口恢复原亮度
 */
public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public final WidgetDesignActivity activity;
    public final ValueAnimator animator;

    public MenuDismissListener(WidgetDesignActivity activity, ValueAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public final void onDismiss() {
        // cancel ends any animation still in progress before reverse plays it back to its start
        // value.
        animator.cancel();
        animator.reverse();
    }
}
