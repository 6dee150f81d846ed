/*
 * Update listener that copies each animated value into the window's alpha, dimming or restoring
 * the whole design screen as the menu animator runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 菜单打开/关闭时按动画值调暗或恢复窗口
 */
public final class MenuAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final WidgetDesignActivity activity;

    public MenuAnimationListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The animator must produce floats, since the value is cast to float; window alpha runs
        // from 0 to 1.
        params.alpha = (float) animation.getAnimatedValue();
        activity.getWindow().setAttributes(params);
    }
}
