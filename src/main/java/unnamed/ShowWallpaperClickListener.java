/*
 * Menu click handler that closes the popup, then puts the home screen wallpaper behind the design
 * preview as a Drawable from WallpaperManager.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 菜单“显示壁纸”：用桌面壁纸作预览背景，方便对照桌面效果
 */
public final class ShowWallpaperClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;
    public final PopupWindow popupWindow;

    public ShowWallpaperClickListener(WidgetDesignActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        popupWindow.dismiss();
        try {
            Drawable wallpaper = WallpaperManager.getInstance(activity).getDrawable();
            activity.binding.designBg.setImageDrawable(wallpaper);
        } catch (Exception e) {
            // Any failure to read the wallpaper is only logged, and the preview background keeps
            // what it showed before.
            Logger.error("load wallpaper err:" + e.getMessage());
        }
    }
}
