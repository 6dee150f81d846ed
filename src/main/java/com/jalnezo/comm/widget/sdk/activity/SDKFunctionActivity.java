/*
 * Host activity that either shows a BaseDialogFragment chosen by class name for a widget, or hands
 * the intent to the SDK config's command handler and finishes. Static helpers build the launching
 * intents and click PendingIntents, with the fragment class name, system widget id and serial id
 * stored as extras. onCreate uses the action to pick and instantiate the fragment and sets a theme
 * from it before super.onCreate. showFragment then packs the ids and all extras into the
 * fragment's arguments.
 */
package com.jalnezo.comm.widget.sdk.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.databinding.CommWidgetSdkActivityFunctionBinding;
import com.xxxlin.core.activity.BaseVBActivity;

import java.util.List;
import java.util.Locale;

import unnamed.ActivityStack;
import unnamed.BaseDialogFragment;
import unnamed.ExtrasJson;
import unnamed.Logger;
import unnamed.WidgetBase;

public class SDKFunctionActivity extends BaseVBActivity<CommWidgetSdkActivityFunctionBinding> {

    /**
     * A passed-in intent is modified in place rather than copied. NEW_TASK is added because the
     * given context need not be an activity.
     */
    public static void launchDialogFragment(WidgetBase wb, Context context, Class<? extends BaseDialogFragment> clzz, Intent intent) {
        Intent realIntent = intent != null ? intent : new Intent();
        realIntent.setAction("action_launch_dialog_fragment");
        realIntent.setClass(UsageStatsUtils.getContext(), SDKFunctionActivity.class);
        realIntent.putExtra("_class_name", clzz.getName());
        realIntent.putExtra("_system_widget_id", wb.widgetId);
        realIntent.putExtra("_serial_id", wb.serialId);
        realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(realIntent);
    }

    /**
     * Same as launchDialogFragment but with the fragment action, which uses the no-title app theme
     * when the fragment sets none.
     */
    public static void launchFragment(WidgetBase wb, Context context, Class<? extends BaseDialogFragment> clzz, Intent intent) {
        Intent realIntent = intent != null ? intent : new Intent();
        realIntent.setAction("action_launch_fragment");
        realIntent.setClass(UsageStatsUtils.getContext(), SDKFunctionActivity.class);
        realIntent.putExtra("_class_name", clzz.getName());
        realIntent.putExtra("_system_widget_id", wb.widgetId);
        realIntent.putExtra("_serial_id", wb.serialId);
        realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(realIntent);
    }

    public static PendingIntent createClickPendingIntent(WidgetBase wb, Class<? extends BaseDialogFragment> clzz) {
        return createClickPendingIntent(wb, clzz, null);
    }

    /**
     * 创建点击小部件时显示指定Fragment的PendingIntent
     *
     * @param clzz 要显示的Fragment类
     * @return ..
     */
    public static PendingIntent createClickPendingIntent(WidgetBase wb, Class<? extends BaseDialogFragment> clzz, Intent intent) {
        Intent realIntent = intent != null ? intent : new Intent();

        // Each call takes a new request code and also writes it into the data URI as _inc. Intents
        // differing only in extras would otherwise match, and FLAG_UPDATE_CURRENT would overwrite
        // the earlier one's extras.
        int requestCode = UsageStatsUtils.nextRequestCode();
        // Example: widget info id 5, system id 42, serial s1 and request code 7 give
        // action_widget_click?_widget_id=5&_system_widget_id=42&_serial_id=s1&_inc=7.
        String action = String.format(Locale.getDefault(), "action_widget_click?_widget_id=%d&_system_widget_id=%d&_serial_id=%s&_inc=%d",
                wb.getWidgetInfo().widgetId(), wb.widgetId, wb.serialId, requestCode);

        realIntent.setAction("action_launch_dialog_fragment");
        realIntent.setData(Uri.parse(action));
        realIntent.setClass(UsageStatsUtils.getContext(), SDKFunctionActivity.class);

        realIntent.putExtra("_class_name", clzz.getName());
        realIntent.putExtra("_system_widget_id", wb.widgetId);
        realIntent.putExtra("_serial_id", wb.serialId);
        realIntent.putExtra("_from", "PendingIntent");
        realIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 安卓12后必须显式设置 FLAG_MUTABLE 或 FLAG_IMMUTABLE
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The intent is made mutable rather than immutable from API 31; below that only
            // FLAG_UPDATE_CURRENT is passed.
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getActivity(UsageStatsUtils.getContext(), requestCode, realIntent, flags);
    }

    /**
     * The result has no component and no widget ids. Without them, showFragment reads -1 and a
     * null serial id.
     */
    public static Intent createDialogFragmentIntent(Class<? extends BaseDialogFragment> clzz) {
        Intent realIntent = new Intent("action_launch_dialog_fragment");
        realIntent.putExtra("_class_name", clzz.getName());
        realIntent.putExtra("_from", "PendingIntent");
        realIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return realIntent;
    }

    public static Intent createFragmentIntent(Class<? extends BaseDialogFragment> clzz) {
        Intent realIntent = new Intent("action_launch_fragment");
        realIntent.putExtra("_class_name", clzz.getName());
        realIntent.putExtra("_from", "PendingIntent");
        realIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return realIntent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分发onActivityResult回调
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 关闭已打开的Activity
        for (Activity ac : ActivityStack.activities) {
            ac.finish();
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        String className = intent.getStringExtra("_class_name");

        Logger.d("sdk function activity action=" + action);

        BaseDialogFragment fragment = null;
        if ("action_launch_dialog_fragment".equals(action)) {
            // The fragment is created before super.onCreate because setTheme must run before the
            // window is built. A theme of 0 means the fragment sets none, so the dialog-style
            // default applies.
            fragment = instantiateFragment(className);
            int theme = fragment.getTheme();
            if (theme == 0) {
                setTheme(R.style.CommWidgetSDK_DialogActivity);
            } else {
                setTheme(theme);
            }
        } else if ("action_launch_fragment".equals(action)) {
            fragment = instantiateFragment(className);
            int theme = fragment.getTheme();
            if (theme == 0) {
                setTheme(R.style.CommWidgetSDK_AppTheme_NoTitle);
            } else {
                setTheme(theme);
            }
        }
        super.onCreate(savedInstanceState);

        AppWidgetCenter appWidgetCenter = AppWidgetCenter.instance;
        // These run for every action, including the command path that finishes at once.
        appWidgetCenter.checkPendingVibrate(this);
        appWidgetCenter.startCoreService(this);

        if ("action_launch_dialog_fragment".equals(action)) {
            showFragment(fragment);
        } else if ("action_launch_fragment".equals(action)) {
            showFragment(fragment);
        } else {
            try {
                // Any other action is treated as a command; exceptions are printed and the
                // activity finishes whether or not the command succeeded.
                appWidgetCenter.sdkConfig.handleServiceCommand(appWidgetCenter, this, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    @Override
    public void startActivity(Intent intent) {

        // Every activity started from here gets NEW_TASK. A failure is logged, then rethrown
        // wrapped in a RuntimeException so the caller still sees it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String action = intent.getAction();
        ComponentName component = intent.getComponent();
        String clzz = component != null ? component.getClassName() : null;
        Uri data = intent.getData();
        String uri = data != null ? data.toString() : null;

        Logger.d("sdk function will startActivity action=" + action + ",class=" + clzz + ",uri=" + uri);
        try {
            super.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.e("SDKFunctionActivity.startActivity error " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    public final BaseDialogFragment instantiateFragment(String className) {
        BaseDialogFragment fragment;
        try {
            // The class is loaded with this class's loader and without running its static
            // initializer. newInstance needs a public no-argument constructor. A missing class, a
            // non-BaseDialogFragment type or a failed construction all become a RuntimeException
            // that aborts onCreate.
            Class<?> clzz = Class.forName(className, false, SDKFunctionActivity.class.getClassLoader());
            fragment = clzz.asSubclass(BaseDialogFragment.class).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("create BaseDialogFragment error " + e.getMessage());
            throw new RuntimeException(e);
        }
        return fragment;
    }

    public final void showFragment(BaseDialogFragment fragment) {
        Intent intent = getIntent();
        String className = intent.getStringExtra("_class_name");
        // Missing ids read as -1 and null, as with intents built by createDialogFragmentIntent.
        int systemWidgetId = intent.getIntExtra("_system_widget_id", -1);
        String serialId = intent.getStringExtra("_serial_id");
        Logger.d("className=" + className + ",systemWidgetId=" + systemWidgetId + ",serialId=" + serialId);
        try {
            ExtrasJson json = new ExtrasJson();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Every extra, including the ids and the class name, is copied into JSON and
                // passed as the _extras string argument.
                for (String key : extras.keySet()) {
                    json.put(key, extras.get(key));
                }
            }
            Logger.d("extra json=" + json);

            Bundle args = new Bundle();
            args.putInt("_system_widget_id", systemWidgetId);
            args.putString("_serial_id", serialId);
            args.putString("_extras", json.toString());
            fragment.setArguments(args);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Replaces any fragment already in fragment_layout. A failure anywhere in this block
            // is logged and swallowed, and the activity stays open.
            fragmentTransaction.replace(R.id.fragment_layout, fragment, null);
            fragmentTransaction.commit();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.e("show BaseDialogFragment error " + e.getMessage());
        }
    }
}
