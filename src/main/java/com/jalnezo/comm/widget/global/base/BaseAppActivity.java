/*
 * Creates an activity with two extra contexts built on the application's resources with a fixed
 * theme. Each context's display density is rescaled so the screen width spans a set number of
 * density units: 400 for one context and 560 for the other. Both contexts are built and rescaled
 * in onCreate before the base activity's own creation, then rescaled again after every
 * configuration change. Rescaling is skipped while the screen is wider than tall.
 */
package com.jalnezo.comm.widget.global.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.activity.BaseVBActivity;

import java.util.Locale;

import unnamed.BaseViewModel;
import unnamed.BindingHolder;
import unnamed.Logger;
import unnamed.ThemedResourcesContext;

public class BaseAppActivity<VB extends BindingHolder> extends BaseVBActivity<VB> {

    private static final String TAG = "BaseAppActivity";
    /**
     * Rescaled so the screen width spans 400 density units. Null until onCreate assigns it.
     */
    public Context narrowDensityContext;
    /**
     * Rescaled so the width spans 560 units, so each unit renders at fewer pixels than in
     * narrowDensityContext.
     */
    public Context wideDensityContext;

    /**
     * Reads the pixel size from sourceContext and rewrites targetContext's density so that
     * designWidth units fill the width. For example, a 1080-pixel portrait width with designWidth
     * 400 gives density 2.7 and densityDpi (int)(160 * 2.7) = 432. scaledDensity is set equal to
     * density, so text sizes drop the user's font scale.
     */
    public static void adjustDensity(Context sourceContext, Context targetContext, float designWidth) {
        int screenWidth = sourceContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = sourceContext.getResources().getDisplayMetrics().heightPixels;
        Logger.log(TAG, Log.DEBUG, String.format(Locale.getDefault(), "screenWidth=%d, screenHeight=%d", screenWidth, screenHeight));
        // A square screen counts as portrait, because only a strictly greater width means
        // landscape.
        boolean isHor = screenHeight < screenWidth;
        Log.d(TAG, "isHor:" + isHor);

        // In landscape the target is untouched and keeps the values from the last portrait pass,
        // or its starting metrics.
        if (!isHor) {
            DisplayMetrics displayMetrics = targetContext.getResources().getDisplayMetrics();
            float appDensity = screenWidth / designWidth;
            // The cast truncates: width 1080 with designWidth 560 gives a density of about 1.929
            // and densityDpi 308.
            int appDensityDpi = (int) (160 * appDensity);
            displayMetrics.scaledDensity = appDensity;
            displayMetrics.density = appDensity;
            displayMetrics.densityDpi = appDensityDpi;

            DisplayMetrics currentDm = targetContext.getResources().getDisplayMetrics();
            currentDm.scaledDensity = appDensity;
            currentDm.density = appDensity;
            currentDm.densityDpi = appDensityDpi;

            Resources activityRes = targetContext.getResources();
            Configuration activityConfiguration = activityRes.getConfiguration();
            activityConfiguration.densityDpi = appDensityDpi;
            // Pushes the new dpi into the configuration and hands the rewritten metrics back to
            // the same Resources.
            activityRes.updateConfiguration(activityConfiguration, displayMetrics);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // 修复屏幕发生变化密度改变问题
        super.onConfigurationChanged(newConfig);
        // Runs after super, so the width read from this activity reflects the new configuration,
        // for instance after rotating back to portrait.
        adjustDensity(this, narrowDensityContext, 400.0F);
        adjustDensity(this, wideDensityContext, 560.0F);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each call builds its own Resources instance, so the two contexts are rescaled
        // separately.
        this.narrowDensityContext = createThemedContext();
        this.wideDensityContext = createThemedContext();

        adjustDensity(this, narrowDensityContext, 400.0F);
        adjustDensity(this, wideDensityContext, 560.0F);

        // Both contexts exist and are rescaled before super.onCreate. The pending-vibrate check
        // runs only after the base creation.
        super.onCreate(savedInstanceState);
        AppWidgetCenter.instance.checkPendingVibrate(this);
    }

    /**
     * View models shared by the whole app (account, config).
     */
    public <T extends BaseViewModel> T getSharedViewModel(Class<T> modelClass) {
        // Goes through the application object, so every activity asking reaches the same store.
        // getApplication() must be a BaseApplication or the cast throws.
        return ((BaseApplication) getApplication()).getViewModel(modelClass);
    }

    public Context createThemedContext() {
        Context context = UsageStatsUtils.getAppContext();
        // Built from the application context's assets, metrics and configuration rather than the
        // activity's.
        Resources resources = new Resources(context.getAssets(), context.getResources().getDisplayMetrics(), context.getResources().getConfiguration());
        ClassLoader classLoader = context.getClassLoader();
        // Maps clock widgets to their fixed versions on API 24 and below
        ClassLoader fixClassLoader = new ClassLoader(){
            @NonNull
            @Override
            public Class<?> loadClass(String name) throws ClassNotFoundException {
                // Matches both the short and the fully qualified class name. On API 25 and later,
                // or for any other name, loading falls through to the application's class loader.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
                        && ("TextClock".equals(name) || "android.widget.TextClock".equals(name))
                ){
                    return Class.forName("com.xxxlin.core.widget.FixTextClock");
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
                        && ("AnalogClock".equals(name) || "android.widget.AnalogClock".equals(name))
                ){
                    return Class.forName("com.xxxlin.core.widget.FixAnalogClock");
                }
                return classLoader.loadClass(name);
            }
        };

        // Themed with Theme_DialogWidgetX and uses the substituting class loader and the fresh
        // Resources.
        return new ThemedResourcesContext(context, R.style.Theme_DialogWidgetX, fixClassLoader, resources);
    }
}
