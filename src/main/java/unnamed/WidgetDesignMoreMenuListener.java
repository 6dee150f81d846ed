/*
 * Opens the widget design screen's more menu as a full-width popup below the menu button. Each
 * menu entry gets a listener holding the activity and the popup. A value animator from 1.0 to 0.5
 * drives MenuAnimationListener while the popup appears, and MenuDismissListener receives the same
 * animator for when the popup closes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignPopupMenuBinding;

import java.util.Objects;

public final class WidgetDesignMoreMenuListener implements View.OnClickListener
{
    public final WidgetDesignActivity activity;

    public WidgetDesignMoreMenuListener(WidgetDesignActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Objects.requireNonNull(activity);
        final PopupWindow popupWindow = new PopupWindow(activity);

        final ActivityDesignPopupMenuBinding binding = ActivityDesignPopupMenuBinding.inflate(LayoutInflater.from(activity));
        // Taps on the popup's root layout go to PopupDismissClickListener together with this popup.
        binding.parentLayout.setOnClickListener(new PopupDismissClickListener(popupWindow));

        // A result other than 0 (PERMISSION_GRANTED) means storage read access is missing; only
        // then are the wallpaper entry and its divider shown and wired.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0)
        {
            binding.showWallpaper.setVisibility(View.VISIBLE);
            binding.showWallpaperSplit.setVisibility(View.VISIBLE);
            binding.showWallpaper.setOnClickListener(new ShowWallpaperClickListener((WidgetDesignActivity) activity, popupWindow));
        }
        binding.rest.setOnClickListener(new RestClickListener((WidgetDesignActivity) activity, popupWindow));
        binding.viewExport.setOnClickListener(new ViewExportMenuListener(activity, popupWindow));

        popupWindow.setContentView(binding.getRoot());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a screen-wide menu as tall as its
        // content.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-2);
        popupWindow.setTouchable(true);
        // A transparent background together with outside-touchable and focusable lets taps outside
        // the popup or the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.ActivityPopupMenuStyle);

        // The animation starts before the popup shows and runs for 330 ms alongside the popup's
        // own enter animation.
        ValueAnimator bgAnim = ValueAnimator.ofFloat(1.0f, 0.5f);
        bgAnim.setDuration(330L);
        bgAnim.addUpdateListener(new MenuAnimationListener(activity));
        bgAnim.start();
        popupWindow.setOnDismissListener(new MenuDismissListener(activity, bgAnim));
        // Anchored below menuMoreBtn, shifted 80 pixels horizontally, with no vertical offset and
        // gravity 0.
        popupWindow.showAsDropDown(((ActivityDesignBinding) activity.binding).menuMoreBtn, 80, 0, 0);
    }
}
