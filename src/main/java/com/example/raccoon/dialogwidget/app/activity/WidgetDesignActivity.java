/*
 * Hosts the design screen for one widget: it works out which widget to edit from the launch
 * intent, builds a design fragment and a preview, and lets the user pin the widget to the home
 * screen or export a preview image. loadWidgetFromIntent must run before updateWidgetViews,
 * because the latter returns at once while widgetEntry is null; the lifecycle and new-intent
 * callbacks repeat that pair. The widget's refresh listener list ties the widget to this screen,
 * and the listener is attached and detached as the activity resumes, pauses or is reused. A pin
 * request records a pending entry in AppWidgetCenter and in MMKV. A broadcast receiver, registered
 * from onStart to onStop, finishes the screen once creation succeeds. The export panel shares DPI,
 * format and preview size with the preview through fields.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.Locale;

import unnamed.AccountViewModel;
import unnamed.AddToDesktopClickListener;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AsyncTaskRunner;
import unnamed.BackClickListener;
import unnamed.BitmapSaver;
import unnamed.CloseExportClickListener;
import unnamed.CloseExportListener;
import unnamed.CompressFormatListener;
import unnamed.DarkModeTipClickListener;
import unnamed.DesignAccountObserver;
import unnamed.DelayedPreviewRunnable;
import unnamed.DesignPage;
import unnamed.DeviceIdUtils;
import unnamed.DialogCancelListener;
import unnamed.EnterFullscreenClickListener;
import unnamed.ExitFullscreenClickListener;
import unnamed.ExpandExportClickListener;
import unnamed.ExtrasJson;
import unnamed.Height440Listener;
import unnamed.Height471Listener;
import unnamed.Height753Listener;
import unnamed.Logger;
import unnamed.LoginGoClickListener;
import unnamed.LoginRedirectListener;
import unnamed.MiuiWidgetSupport;
import unnamed.CachedResource;
import unnamed.PendingEntry;
import unnamed.PrefStore;
import unnamed.PreviewPostRunnable;
import unnamed.PrivacyDialogDismissListener;
import unnamed.PurchaseStore;
import unnamed.ReplaceFeatureClickListener;
import unnamed.SettingsLauncher;
import unnamed.ShareClickListener;
import unnamed.StatusBarDarkModeHelper;
import unnamed.TextBuilder;
import unnamed.TipCloseClickListener;
import unnamed.TrialDialogCancelListener;
import unnamed.VendorUtils;
import unnamed.ViewExportClickListener;
import unnamed.ViewTypeCheckListener;
import unnamed.VipDialogListener;
import unnamed.VipTrialCancelListener;
import unnamed.WidgetBase;
import unnamed.WidgetClassResolver;
import unnamed.WidgetCreateRunnable;
import unnamed.WidgetDesignMoreMenuListener;
import unnamed.WidgetEntry;
import unnamed.WidgetInfo;
import unnamed.WidgetLoadTask;
import unnamed.WidgetRefreshHelper;
import unnamed.Width1000Listener;
import unnamed.Width1600Listener;
import unnamed.Width440Listener;
import com.bumptech.glide.RequestBuilder;

public class WidgetDesignActivity extends BaseAppActivity<ActivityDesignBinding> {

    /**
     * Read from the "_widgetId" extra, defaulting to -1, and used to create a preview widget when
     * no desktop widget id is given; the URI path leaves it unchanged.
     */
    public int widgetId;

    /**
     * Copied from the loaded entry after every successful load, and used as the key for refreshing
     * the preview and for fetching the stored style when pinning.
     */
    public String serialId;

    /**
     * The id of the widget already placed on the desktop, or -1 when the screen edits a fresh
     * preview; this choice switches the bottom button between adding and replacing.
     */
    public int systemWidgetId;

    /**
     * Stays null until a load succeeds, for example while the privacy dialog blocks onCreate, so
     * every lifecycle callback checks it before touching the widget.
     */
    public CachedResource<String, WidgetEntry> widgetEntry;

    /**
     * Replaced by onNewIntent so that reloads and the JSON of extras built in updateWidgetViews
     * use the latest intent.
     */
    public Intent launchIntent;
    /**
     * Counts pin requests; the detail-page path subtracts one before the shared increment, so only
     * repeated plain requests reach the threshold that shows the manual-add dialog.
     */
    public int addAttemptCount = 0;

    /**
     * Null until applyPreviewSize runs; saveAndShareBitmap reads its x and y, so an export needs a
     * size set first.
     */
    public Point previewSize = null;

    /**
     * Kept for the activity's whole life and handed to each new design fragment as savedState, so
     * state outlives fragment replacement.
     */
    public final Bundle fragmentArgs = new Bundle();

    public DesignPage designFragment; // 记录当前fragment

    /**
     * Set once the export panel opens, so configuration changes and new intents try to show it
     * again.
     */
    public boolean exportShown = false;
    /**
     * 0 selects the on-design radio button in the export panel; any other value selects the
     * on-item button.
     */
    public int viewType = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Context used to inflate the preview; it points to the application context while dpiValue is
     * 0 and to scaledContext otherwise.
     */
    public Context dpiContext = UsageStatsUtils.getAppContext();
    public Context scaledContext = null;
    /**
     * DPI chosen on the export seekbar; 0 means no override.
     */
    public int dpiValue = 0;

    /**
     * Decides which file-format radio button starts checked and is passed to the export save; PNG
     * unless the format listener changes it.
     */
    public Bitmap.CompressFormat exportFormat = Bitmap.CompressFormat.PNG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If privacy consent is missing, the dialog is shown and the method returns before
        // launchIntent is set, so widgetEntry stays null and the later callbacks skip their widget
        // work.
        super.onCreate(savedInstanceState);
        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);
        // The core service is started before the consent check, so it runs even when the screen is
        // about to close.
        AppWidgetCenter.instance.startCoreService(this);
        Logger.log("widget design activity onCreate");
        if (!AppConstants.isPrivacyPolicyAccepted()) {
            CommAlertDialog dialog = new CommAlertDialog(this);
            dialog.setTitle(R.string.warning);
            dialog.setMessage(R.string.need_allow_privacy_policy);
            dialog.setSingleButton(R.string.close, new DialogCancelListener(dialog));
            dialog.dialog.setOnDismissListener(new PrivacyDialogDismissListener(this));
            dialog.dialog.show();
            return;
        }
        // The load comes before the view update because updateWidgetViews needs widgetEntry,
        // serialId and systemWidgetId.
        launchIntent = getIntent();
        loadWidgetFromIntent();
        updateWidgetViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops the widget from starting creation threads for a destroyed
        // activity.
        if (widgetEntry != null) {
            widgetEntry.value.widget.refreshListeners.remove(widgetChangeListener);
        }
        // Both the in-memory pending entry and the persisted MMKV record set by addWidgetToDesktop
        // are cleared, so a pin left unfinished here is not matched later.
        AppWidgetCenter.instance.pendingCreate = null;
        SDKWidgetMMKVUtils.clearWillCreateWidget();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The shared argument bundle is reapplied only to a fragment that is visible;
        // updateWidgetViews then replaces it anyway.
        if (designFragment != null && designFragment.isVisible()) {
            designFragment.updateArguments(fragmentArgs);
        }
        // The DPI context is rebuilt before the views, since the new configuration can change the
        // density the override is based on.
        updateDpiContext();
        invalidateOptionsMenu();
        updateWidgetViews();
        // showExportPanel returns at once while its container is visible, so this only rebuilds
        // the panel when the container has been hidden.
        if (exportShown) {
            showExportPanel();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log("");
        // The old widget's listener is removed and the pending create is cleared before loading,
        // so the previous widget can no longer trigger this screen.
        launchIntent = intent;
        if (widgetEntry != null) {
            widgetEntry.value.widget.refreshListeners.remove(widgetChangeListener);
        }
        AppWidgetCenter.instance.pendingCreate = null;
        SDKWidgetMMKVUtils.clearWillCreateWidget();
        updateDpiContext();
        invalidateOptionsMenu();
        loadWidgetFromIntent();
        updateWidgetViews();
        if (exportShown) {
            showExportPanel();
        }
    }

    @Override
    public void onBackPressed() {
        // The desktop widget id goes back to the caller only when one exists; a preview session
        // returns RESULT_OK with no extras.
        Intent result = new Intent();
        if (systemWidgetId != -1) {
            result.putExtra("_system_widget_id", systemWidgetId);
        }

        setResult(Activity.RESULT_OK, result);
        finishAndRemoveTask();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 291 with RESULT_OK reloads the widget and rebuilds the screen; other
        // results are ignored.
        if (requestCode == 291 && resultCode == RESULT_OK) {
            loadWidgetFromIntent();
            updateWidgetViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("");
        // Paired with onResume: the listener is attached only while the activity is in the
        // foreground, so background refreshes do not start creation threads.
        if (widgetEntry != null) {
            widgetEntry.value.widget.refreshListeners.remove(widgetChangeListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("");
        if (widgetEntry != null) {
            widgetEntry.value.widget.refreshListeners.add(widgetChangeListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("");
        // Registered on every start, including when the privacy dialog cut onCreate short; onStop
        // removes it, keeping registration tied to the visible period.
        IntentFilter intentFilter = new IntentFilter("widget_center__create_widget_success");
        registerReceiver(createSuccessReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log("");
        unregisterReceiver(createSuccessReceiver);
    }

    /**
     * 监听桌面 widget 创建成功的广播
     */
    public final BroadcastReceiver createSuccessReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The widget class is refreshed only when a widget was loaded, but the success toast
            // and finish happen for every broadcast received while started.
            if (widgetEntry != null) {
                WidgetRefreshHelper.refresh(widgetEntry.value.info.widgetClass);
            }
            Logger.log("已在桌面成功创建微件");
            ToastUtils.show(getString(R.string.success_create_widget), Toast.LENGTH_SHORT);
            finish();
        }
    };

    /**
     * Each refresh from the widget starts a new thread running WidgetCreateRunnable with this
     * activity, so the work runs off the caller's thread.
     */
    public final WidgetBase.RefreshListener widgetChangeListener = new WidgetBase.RefreshListener() {
        @Override
        public void refresh() {
            new Thread(new WidgetCreateRunnable(WidgetDesignActivity.this))
                    .start();
        }
    };


    /**
     * 检查是否试用免费
     */
    public final void checkTrialAndCreate() {
        // Three outcomes: a widget without the VIP flag, or a VIP user, goes straight to
        // addWidgetToDesktop; a logged-out user gets the login dialog; a logged-in non-VIP user
        // gets the unlock dialog. Both dialogs offer a trial button handled by their own listener.
        // widgetEntry must be non-null.
        if (AppWidgetCenter.instance
                .findWidgetInfoByClass(widgetEntry.value.info.widgetClass).needVip) {
            if (!RaccoonComm.isLogin()) {
                CommAlertDialog dialog = new CommAlertDialog(this);
                dialog.setTitle(R.string.tips);
                dialog.setMessage(R.string.on_trial_widget_login_tips);
                dialog.dialog.setCancelable(true);
                dialog.dialog.setCanceledOnTouchOutside(true);
                dialog.setFirstButtonText(R.string.go_login);
                dialog.setFirstButtonStyle(CommAlertDialog.BtnStyle.SOLID);
                dialog.setSecondButtonStyle(CommAlertDialog.BtnStyle.TRANSPARENT);
                dialog.setButtonOrientation(LinearLayout.VERTICAL);
                dialog.setFirstButtonListener(new LoginRedirectListener(this));
                dialog.setSecondButtonText(R.string.on_trial);
                dialog.setSecondButtonListener(new TrialDialogCancelListener(this));
                dialog.dialog.show();
            } else if (!RaccoonComm.isVip()) {
                CommAlertDialog dialog = new CommAlertDialog(this);
                dialog.setTitle(R.string.tips);
                dialog.setMessage(R.string.on_trial_widget_vip_tips);
                dialog.dialog.setCancelable(true);
                dialog.dialog.setCanceledOnTouchOutside(true);
                dialog.setFirstButtonText(R.string.unlock_vip);
                dialog.setFirstButtonStyle(CommAlertDialog.BtnStyle.SOLID);
                dialog.setButtonOrientation(LinearLayout.VERTICAL);
                dialog.setFirstButtonListener(new VipDialogListener(this));
                dialog.setSecondButtonText(R.string.on_trial);
                dialog.setSecondButtonStyle(CommAlertDialog.BtnStyle.TRANSPARENT);
                dialog.setSecondButtonListener(new VipTrialCancelListener(this));
                dialog.dialog.show();
            } else {
                addWidgetToDesktop();
            }
        } else {
            addWidgetToDesktop();
        }
    }


    public final void addWidgetToDesktop() {
        AppWidgetCenter center = AppWidgetCenter.instance;
        PrefStore extras = center.getStyle(serialId);
        // The widget's own provider class wins; the resolver only fills in when it returns null.
        Class providerClass = widgetEntry.value.widget.getProviderClass();
        if (providerClass == null) {
            providerClass = WidgetClassResolver.resolve(widgetEntry.value.info);
        }
        ComponentName provider = new ComponentName(this, providerClass);
        Bundle customExtras;
        // 跳转到详情页
        if (widgetEntry.value.detailEnabled && MiuiWidgetSupport.isDetailPageSupported()) {
            Logger.log(TextBuilder.of("jump miui widget detail ")
                    .append(providerClass.getName())
                    .toString());
            Bundle extraData = new Bundle();
            customExtras = new Bundle();
            customExtras.putString("addType", "appWidgetDetail");
            // The widget name has the form package/provider-class-name, built from getPackageName
            // and the provider's full class name.
            customExtras.putString("widgetName",
                    getPackageName() + "/" + providerClass.getName());
            customExtras.putBundle("widgetExtraData", extraData);
            addAttemptCount--;
        } else {
            customExtras = null;
        }
        // The pending entry and the MMKV record are written before requestPinAppWidget, so the
        // widget id, serial id and style are already stored when the system asks the app to create
        // the widget.
        int pendingWidgetId = widgetId;
        String pendingSerialId = widgetEntry.value.widget.serialId;
        PendingEntry pendingEntry = new PendingEntry();
        SystemClock.elapsedRealtime();
        pendingEntry.widgetId = pendingWidgetId;
        pendingEntry.serialId = pendingSerialId;
        pendingEntry.extras = extras;
        center.pendingCreate = pendingEntry;
        SDKWidgetMMKVUtils.WillCreateWidgetBean bean = new SDKWidgetMMKVUtils.WillCreateWidgetBean();
        bean.widgetId = pendingWidgetId;
        bean.serialId = pendingSerialId;
        // The bean is stored as Gson JSON under "will_create_widget", which keeps the pending
        // create across process restarts; onDestroy and onNewIntent clear it.
        SDKWidgetMMKVUtils.mmkv.putString("will_create_widget", new Gson().toJson(bean));
        Logger.log("create widget success,widgetId=" + pendingWidgetId + ",serialId=" + pendingSerialId);
        boolean requested = AppWidgetManager.getInstance(center.context)
                .requestPinAppWidget(provider, customExtras, null);
        // Plain path example: the first request leaves attempts at 1 and shows nothing; a second
        // request gives 2, shows the manual-add dialog and resets the counter to 0.
        int attempts = ++addAttemptCount;
        if (requested) {
            // 多次请求仍未添加时，提示手动添加
            if (attempts > 1) {
                CommAlertDialog dialog = new CommAlertDialog(this);
                dialog.setTitle(R.string.tips);
                dialog.setContentText(R.string.add_widget_fail_tip);
                dialog.setFirstButtonText(R.string.add_widget_manual);
                dialog.setFirstButtonListener(new CommAlertDialog.DialogClickListener() {
                    @Override
                    public void onClick(CommAlertDialog dialog, View view) {
                        SettingsLauncher.openUrl(WidgetDesignActivity.this,
                                "https://support.example/products/000000/blog/000000");
                        dialog.dialog.dismiss();
                    }
                });
                dialog.setSecondButtonText(R.string.close);
                dialog.setSecondButtonListener(new CommAlertDialog.DialogClickListener() {
                    @Override
                    public void onClick(CommAlertDialog dialog, View view) {
                        dialog.dialog.dismiss();
                    }
                });
                dialog.dialog.show();
                addAttemptCount = 0;
            }
        } else {
            // When the system refuses the pin request, only a toast is shown and the counter keeps
            // its new value.
            ToastUtils.show(R.string.add_widget_fail_tip);
        }
    }

    public final void updateWidgetViews() {
        // Nothing is built while no widget is loaded.
        if (widgetEntry == null) return;
        // 头部 start
        binding.titleTv.setText(widgetEntry.value.widget.getWidgetInfo().widgetName());
        binding.backBtn.setOnClickListener(new BackClickListener(this));
        binding.darkModeTipChip.setVisibility(AppConstants.isSpecialMode() ? View.VISIBLE : View.GONE);
        binding.darkModeTipChip.setOnClickListener(new DarkModeTipClickListener(this));
        binding.widgetId.setText(TextBuilder.of("id=")
                .append(widgetEntry.value.widget.getWidgetInfo().searchId())
                .toString());
        // The id text is filled in but kept hidden.
        binding.widgetId.setVisibility(View.GONE);
        if (VendorUtils.isHuaweiMagicWindow(this)
                // 只支持主界面使用分屏/全屏切换功能
                && getClass().equals(WidgetDesignActivity.class)) {
            binding.fullscreen.setVisibility(View.VISIBLE);
            // In landscape the button shows the exit icon and listener; otherwise it shows the
            // enter icon and listener.
            if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                binding.fullscreen.setImageResource(R.drawable.ic_fullscreen_exit_white_48dp);
                binding.fullscreen.setOnClickListener(
                        new ExitFullscreenClickListener(this));
            } else {
                binding.fullscreen.setImageResource(R.drawable.ic_fullscreen_white_48dp);
                binding.fullscreen.setOnClickListener(new EnterFullscreenClickListener(this));
            }
        } else {
            binding.fullscreen.setVisibility(View.GONE);
        }
        // 头部 end
        try {
            // 加载布局
            ExtrasJson json = new ExtrasJson();
            // Every launch extra is copied into a JSON object and passed to the fragment as the
            // "_extra" string, so the fragment sees the intent's extras without the intent.
            Bundle bundle = launchIntent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    json.put(key, bundle.get(key));
                }
            }
            Logger.log("extra json=" + json);
            Class<? extends DesignPage> designFragmentClass = widgetEntry.value.widget.getDesignFragmentClass();
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putInt("_system_widget_id", systemWidgetId);
            fragmentBundle.putString("_serial_id", widgetEntry.value.widget.serialId);
            fragmentBundle.putString("_extra", json.toString());
            // newInstance needs the fragment class to have an accessible no-argument constructor;
            // any failure in this block finishes the task and shows the load-failure toast.
            designFragment = designFragmentClass.newInstance();
            designFragment.setArguments(fragmentBundle);
            designFragment.savedState = fragmentArgs;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace under tag "design" swaps out any earlier design fragment in the container,
            // so each rebuild leaves one fragment there.
            transaction.replace(R.id.wrap_design, designFragment, "design");
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
            finishAndRemoveTask();
            ToastUtils.show(getString(R.string.widget_load_fail), Toast.LENGTH_SHORT);
        }
        // The preview post runs once the preview container has been laid out, so its runnable sees
        // measured sizes.
        new AsyncTaskRunner<>(new WidgetLoadTask(this))
                .execute();
        binding.wrapWrapWidgetPreview.post(new PreviewPostRunnable(this));
        // A fragment that reports itself loaded gets account observation; in every other case the
        // purchase tip check runs instead.
        if (designFragment != null && designFragment.isLoaded()) {
            // 监听账号状态变更
            getSharedViewModel(AccountViewModel.class)
                    .accountHolder
                    .observe(this, new DesignAccountObserver(this));
        } else {
            showBootPurchaseTips();
        }
        Logger.log(TextBuilder.of("loadWidget systemWidgetId=")
                .append(systemWidgetId)
                .toString());
        // -1 means a preview not yet on the desktop, so the button adds it and the VIP mark
        // follows the widget's VIP flag.
        if (systemWidgetId == -1) {
            binding.vipMark.setVisibility(AppWidgetCenter.instance
                    .findWidgetInfoByClass(widgetEntry.value.info.widgetClass).needVip ? View.VISIBLE : View.GONE);
            binding.menuActionBtn.setText(R.string.add_to_desktop);
            binding.wrapMenuActionBtn.setVisibility(View.VISIBLE);
            binding.wrapMenuActionBtn.setOnClickListener(new AddToDesktopClickListener(this));
        } else {
            // A desktop widget using the detail page has no bottom action; any other desktop
            // widget offers to replace its feature and hides the VIP mark.
            if (widgetEntry.value.detailEnabled) {
                binding.wrapMenuActionBtn.setVisibility(View.GONE);
            } else {
                binding.vipMark.setVisibility(View.GONE);
                binding.menuActionBtn.setText(R.string.replace_the_feat);
                binding.wrapMenuActionBtn.setVisibility(View.VISIBLE);
                binding.wrapMenuActionBtn.setOnClickListener(new ReplaceFeatureClickListener(this));
            }
        }
        binding.menuMoreBtn.setOnClickListener(new WidgetDesignMoreMenuListener(this));
    }

    public final void loadWidgetFromIntent() {
        Uri data = launchIntent.getData();
        boolean loadedFromUri = false;
        if (data != null) {
            // The URI query parameter takes precedence over the extras. Example: a value of "12"
            // loads desktop widget 12, while a non-numeric value throws, the error is swallowed,
            // and the extras are used instead.
            String _system_widget_id = data.getQueryParameter("_system_widget_id");
            if (!TextUtils.isEmpty(_system_widget_id)) {
                try {
                    systemWidgetId = Integer.parseInt(_system_widget_id);
                    // An explicit -1 in the URI means the widget no longer exists, so the task
                    // closes and no fallback is tried.
                    if (systemWidgetId == -1) {
                        ToastUtils.show(getString(R.string.widget_not_exists), Toast.LENGTH_SHORT);
                        finishAndRemoveTask();
                        return;
                    }
                    WidgetEntry entry = AppWidgetCenter.instance
                            .ensureWidget(systemWidgetId);
                    widgetEntry = new CachedResource<>(entry.serialId, entry);
                    loadedFromUri = true;
                } catch (Exception ignored) {
                }
            }
        }

        if (!loadedFromUri) {
            // Extras path: both ids default to -1, and a -1 system id means a new preview widget
            // is created from widgetId.
            systemWidgetId = launchIntent.getIntExtra("_system_widget_id", -1);
            widgetId = launchIntent.getIntExtra("_widgetId", -1);
            if (systemWidgetId == -1) {
                try {
                    widgetEntry = AppWidgetCenter.instance
                            .createPreviewWidget(widgetId);
                } catch (Exception e) {
                    // If preview creation fails, widgetEntry keeps whatever it held before this
                    // call.
                    e.printStackTrace();
                    ToastUtils.show("小部件不存在 widget_id = -1", Toast.LENGTH_SHORT);
                }
            } else {
                WidgetEntry entry = AppWidgetCenter.instance.ensureWidget(systemWidgetId);
                widgetEntry = new CachedResource<>(entry.serialId, entry);
            }
        }
        // A failed load leaves serialId and the listeners untouched.
        if (widgetEntry == null) return;
        serialId = widgetEntry.value.serialId;
        // The listener is added here as well as in onResume, so a widget loaded after the activity
        // resumed is still observed.
        widgetEntry.value.widget.refreshListeners.add(widgetChangeListener);
        Logger.log("loadWidget systemWidgetId=" + systemWidgetId);
        Logger.log("loadWidget serialId=" + serialId);
    }


    /**
     * 屏幕变化后按导出面板选的 DPI 重新换算预览用的上下文；DPI 为 0 时用应用上下文
     */
    public final void updateDpiContext() {
        // Example: with dpiValue 0 the application context is used; with dpiValue 320 and a
        // scaledContext already built, the density is adjusted again for that value and the scaled
        // context is used.
        if (dpiValue == 0 || scaledContext == null) {
            dpiContext = UsageStatsUtils.getAppContext();
        } else {
            adjustDensity(this, scaledContext, dpiValue);
            dpiContext = scaledContext;
        }
    }

    /**
     * 刷新主页面的预览
     */
    public final void refreshWidgetPreview() {
        // The preview is refreshed by serial id, so it fails to refresh the right widget if
        // serialId was never set.
        AppWidgetCenter.instance
                .refreshWidgetBySerialId(serialId);
    }

    public final void applyPreviewSize(Point previewSize) {
        // The Point is stored by reference; the export panel keeps mutating the same object, so
        // previewSize always mirrors its latest size.
        this.previewSize = previewSize;
        // The width and height go straight into the layout params as pixels, then the widget is
        // refreshed so it lays out at the new size.
        binding.wrapWidgetPreview.setLayoutParams(
                new LinearLayout.LayoutParams(previewSize.x, previewSize.y)
        );
        AppWidgetCenter.instance
                .refreshWidgetBySerialId(serialId);
    }

    public final void saveAndShareBitmap(Bitmap bitmap,
                                         WidgetInfo widgetInfo,
                                         Bitmap.CompressFormat format) {
        // Example: class ClockWidget, preview size 2 by 2, panel size 1000 by 471 and PNG give
        // ClockWidget_2x2_1000x471_<millis>_<device id>.png; spaces are stripped after formatting.
        String filename =
                String.format(Locale.getDefault(),
                        "%s_%dx%d_%dx%d_%d_%s.%s",
                        widgetEntry.value.info.widgetClass.getSimpleName(),
                        widgetInfo.previewWidth(),
                        widgetInfo.previewHeight(),
                        previewSize.x,
                        previewSize.y,
                        System.currentTimeMillis(),
                        DeviceIdUtils.newId(),
                        format.name().toLowerCase(Locale.ROOT)
                )
                        .replace(" ", "");
        // Files go to the app's external cache directory.
        File file = new File(getExternalCacheDir() + "/" + filename);
        Logger.log(TextBuilder.of("output ")
                .append(file.getAbsolutePath())
                .toString());
        // The success toast appears before the save call.
        ToastUtils.show("保存成功  " + file.getAbsolutePath(),
                Toast.LENGTH_SHORT);
        // 80 is passed as the quality; Android's Bitmap compression ignores quality for lossless
        // PNG.
        BitmapSaver.save(bitmap, file, format, 80);
        CommViewFeatureBgPictureDialogPreviewBinding binding =
                CommViewFeatureBgPictureDialogPreviewBinding
                        .inflate(LayoutInflater.from(this));
        ((RequestBuilder) Glide.get(this)
                .getRequestManagerRetriever().get(this)
                .load(file)
                .placeholder(R.drawable.ic_tab_background))
                .into(binding.img);
        CommAlertDialog dialog = new CommAlertDialog(this);
        dialog.setContentView(binding.getRoot());
        // The close listener gets this activity, and the share listener gets the saved file.
        dialog.setFirstButton("关闭", new CloseExportListener(this));
        dialog.setSecondButton("分享", new ShareClickListener(this, file));
        dialog.dialog.show();
    }

    public final void showExportPanel() {
        // A visible container means the panel is already built, so no second copy is inflated.
        if (binding.wrapExport.getVisibility() == View.VISIBLE) {
            return;
        }
        exportShown = true;
        final ActivityDesignViewExportBinding exportBinding =
                ActivityDesignViewExportBinding.inflate(getLayoutInflater());
        binding.wrapExport.addView(exportBinding.getRoot());
        binding.wrapExport.setVisibility(View.VISIBLE);
        exportBinding.expandBtn.setOnClickListener(new ExpandExportClickListener(exportBinding));
        // The expand listener is triggered once by code right after it is set.
        exportBinding.expandBtn.performClick();

        exportBinding.exportSaveImg.setOnClickListener(new ViewExportClickListener(this, exportBinding));
        if (exportFormat.equals(Bitmap.CompressFormat.PNG)) {
            exportBinding.groupFileFormat.check(R.id.rb_file_format_png);
        } else {
            exportBinding.groupFileFormat.check(R.id.rb_file_format_jpg);
        }
        exportBinding.groupFileFormat.setOnCheckedChangeListener(new CompressFormatListener(this));
        exportBinding.closeExport.setOnClickListener(new CloseExportClickListener(this));

        // 视图显示选择
        if (viewType == 0) {
            exportBinding.groupViewType.check(R.id.rbOnDesign);
        } else {
            exportBinding.groupViewType.check(R.id.rbOnItem);
        }
        exportBinding.groupViewType.setOnCheckedChangeListener(new ViewTypeCheckListener(this));

        // applyDpi handles all three seekbar events; scaledContext is created the first time a
        // non-zero DPI is chosen and reused after that.
        exportBinding.seekbarDpi.setProgress(dpiValue);
        exportBinding.seekbarDpi.setOnListener(new ControlSeekbar.OnProgressListener() {
            @Override
            public void onStartTracking(int p) {
                applyDpi(p);
            }

            @Override
            public void onStopTracking(int p) {
                applyDpi(p);
            }

            @Override
            public void onProgressChanged(int p) {
                applyDpi(p);
            }

            private void applyDpi(int p) {
                dpiValue = p;
                if (dpiValue == 0) {
                    dpiContext = UsageStatsUtils.getAppContext();
                } else {
                    if (scaledContext == null) {
                        scaledContext = createThemedContext();
                    }
                    adjustDensity(WidgetDesignActivity.this, scaledContext, dpiValue);
                    dpiContext = scaledContext;
                }
                // The preview must be rebuilt because its views were inflated with the old
                // context's density.
                refreshWidgetPreview(); // 修改 DPI 需要重新加载布局
            }
        });
        // One Point is shared by the six preset buttons, the delayed runnable and both seekbars,
        // so a width preset and a later height drag combine into one size.
        Point size = new Point();
        exportBinding.width1600px.setOnClickListener(new Width1600Listener(this, size, exportBinding));
        exportBinding.height753px.setOnClickListener(new Height753Listener(this, size, exportBinding));
        exportBinding.width1000px.setOnClickListener(new Width1000Listener(this, size, exportBinding));
        exportBinding.height471px.setOnClickListener(new Height471Listener(this, size, exportBinding));
        exportBinding.width440px.setOnClickListener(new Width440Listener(this, size, exportBinding));
        exportBinding.height440px.setOnClickListener(new Height440Listener(this, size, exportBinding));
        // The runnable is posted to the main thread half a second later, after the panel has been
        // added.
        BaseApplication.postToMainThread(new DelayedPreviewRunnable(this, exportBinding, size),
                500L);
        exportBinding.seekbarWidth.setOnListener(new ControlSeekbar.OnProgressListener() {
            @Override
            public void onStartTracking(int p) {
                // Each seekbar event writes one axis of the shared size and reapplies it, so the
                // preview follows the drag continuously.
                size.x = p;
                applyPreviewSize(size);
            }

            @Override
            public void onStopTracking(int p) {
                size.x = p;
                applyPreviewSize(size);
            }

            @Override
            public void onProgressChanged(int p) {
                size.x = p;
                applyPreviewSize(size);
            }
        });
        exportBinding.seekbarHeight.setOnListener(new ControlSeekbar.OnProgressListener() {
            @Override
            public void onStartTracking(int p) {
                size.y = p;
                applyPreviewSize(size);
            }

            @Override
            public void onStopTracking(int p) {
                size.y = p;
                applyPreviewSize(size);
            }

            @Override
            public void onProgressChanged(int p) {
                size.y = p;
                applyPreviewSize(size);
            }
        });
    }

    public final void showBootPurchaseTips() {
        // The purchase time defaults to 0 when it was never stored, and the VIP expiry is 0 when
        // no account is loaded. All four values plus the current time decide whether the tip
        // shows.
        long installTime = PurchaseStore.getInstallTime();
        long bootVipTime = PurchaseStore.mmkv.getLong("boot_user_purchase_time", 0L);
        PbData.AccountInfo accountInfo = getSharedViewModel(AccountViewModel.class).accountHolder.getValue();
        long expiry = accountInfo == null ? 0L : accountInfo.getInt64VipExpiryDate();

        if (AppUtils.isTrialEligible(
                System.currentTimeMillis(), installTime, bootVipTime, expiry)) {
            // An ineligible user sees no change; this method never hides the tip layout.
            binding.loginTipsLayout.setVisibility(View.VISIBLE);
            binding.tipsIconImg.setImageResource(R.drawable.ic_forever_vip_insignia);
            binding.tipsIconImg.setImageTintList(null);
            binding.featureTitleTv.setText(R.string.boot_user_purchase_tips_1);
            binding.tipLayoutCloseImg.setVisibility(View.VISIBLE);
            binding.loginGo.setText(R.string.go_to_see_see);
            binding.loginGo.setOnClickListener(new LoginGoClickListener(this));
            binding.tipLayoutCloseImg.setOnClickListener(new TipCloseClickListener(this));
        }
    }


}
