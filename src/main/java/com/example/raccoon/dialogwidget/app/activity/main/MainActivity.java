/*
 * Main widget-center screen with four bottom tabs. onCreate styles the status bar, starts the core
 * widget service, and then, when the privacy policy is accepted, runs the start-up checks: version
 * notice, daily update check, tip and purchase dialogs, a timed dynamic-config refresh and an
 * account refresh. Without consent it instead shows the full-screen container and posts a delayed
 * task; tabs are set up in both cases. selectTab swaps fragments into R.id.container, creating
 * each tab fragment once and keeping it in fragmentCache. updateChecker reports back through
 * onResult, and its subscription and callback are released in onDestroy.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.added.MainAddedFragment;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.databinding.ActivityMainBinding;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.proto.PbData;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.xxxlin.core.BaseApplication;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.AppConfig;
import unnamed.AppConstants;
import unnamed.AppUpdateChecker;
import unnamed.AppUtils;
import unnamed.ConfigConsumer;
import unnamed.DelayedShowTask;
import unnamed.DialogDismissListener;
import unnamed.DoubleClickTipListener;
import unnamed.DynamicConfigConsumer;
import unnamed.DynamicConfigSource;
import unnamed.Logger;
import unnamed.MainActivityListener;
import unnamed.PurchaseCancelListener;
import unnamed.PurchaseConfirmListener;
import unnamed.PurchaseStore;
import unnamed.PurchaseTipsDialog;
import unnamed.Refreshable;
import unnamed.SchedulerHolder;
import unnamed.StatusBarDarkModeHelper;
import unnamed.TabClickListener;
import unnamed.UpdateDialogClickListener;
import unnamed.VersionUpdateDialog;
import unnamed.WidgetClassResolver;

/**
 * 桌面小组件中心
 */
public class MainActivity extends BaseAppActivity<ActivityMainBinding>
        implements AppUpdateChecker.UpdateCallback {

    public static final int DEFAULT_TAB = 0;

    /**
     * navMenuIds and tabFragmentClasses are parallel arrays: index i of one matches index i of the
     * other, so both must keep the same length and order; for example, index 2 is nav_menu_edit
     * and MainAddedFragment.
     */
    public final int[] navMenuIds = {R.id.nav_menu_home, R.id.nav_menu_discover, R.id.nav_menu_edit,
            R.id.nav_menu_my};
    public final Class<? extends Fragment>[] tabFragmentClasses = new Class[]{HomeFragment.class,
            DiscoverFragment.class, MainAddedFragment.class, MainProfileFragment.class};
    /**
     * Holds one instance per fragment class, reused when a tab is selected again after switching
     * away; entries are never removed here.
     */
    public final Map<Class<? extends Fragment>, Fragment> fragmentCache = new HashMap<>();
    public final AppUpdateChecker updateChecker = new AppUpdateChecker();
    /**
     * Fragment last committed into R.id.container; it is null before the first selection and after
     * a configuration change, which makes selectTab commit again.
     */
    public Fragment currentFragment = null;
    public int currentTab = DEFAULT_TAB;
    public ConfigConsumer mainViewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);
        mainViewModel = getSharedViewModel(ConfigConsumer.class);

        AppWidgetCenter.instance.startCoreService(this);

        // Every start-up check below runs only after the privacy policy has been accepted.
        if (AppConstants.isPrivacyPolicyAccepted()) {
            MMKV store = AppConfig.configStore;
            int versionCode = store.getInt("version_code", 0);
            if (203 != versionCode) {
                // A stored code of 0 means none was recorded yet, so the code is only stored and
                // nothing is shown; any other differing code shows the update notice, whose OK
                // listener gets this activity.
                if (versionCode == 0) {
                    store.putInt("version_code", 203);
                } else {
                    String info = getString(R.string.version_update_info);
                    VersionUpdateDialog updateDialog = new VersionUpdateDialog(this);
                    updateDialog.binding.versionTv.setText("V5.0.12_20230410");
                    updateDialog.binding.contentTv.setText(info);
                    updateDialog.binding.okBtn.setOnClickListener(new UpdateDialogClickListener(updateDialog,
                            new MainActivityListener(MainActivity.this)));
                    updateDialog.dialog.show();
                }
            }

            // isToday compares the stored timestamp with the current day; a stored 0 is never
            // today, so with no recorded date the update check always runs.
            boolean todayUpdated = DateUtils.isToday(store.getLong(
                "SP_KEY_VERSION_CHECK_DATE", 0L));
            if (!todayUpdated) {
                // This activity serves as both context and callback; the check result comes back
                // through onResult.
                updateChecker.checkForUpdate(this, this);
            }

            MMKV purchaseStore = PurchaseStore.mmkv;
            // The tip appears only while double_click is on and the tip has not yet been marked as
            // read.
            boolean showTips = purchaseStore.getBoolean("double_click", false)
                && !purchaseStore.getBoolean("read_def_disable_double_click_tip", false);
            if (showTips) {
                CommAlertDialog tipsDialog = new CommAlertDialog(this);
                tipsDialog.setTitle2(R.string.def_close_double_click);
                tipsDialog.setMessage2(Html.fromHtml(getString(R.string.def_close_double_click_tip)));
                tipsDialog.setSecondButtonText(R.string.ok);
                tipsDialog.setSecondButtonListener(new DoubleClickTipListener(MainActivity.this));
                tipsDialog.dialog.show();
            }

            long installedTime = PurchaseStore.getInstallTime();
            long bootPurchaseDate = purchaseStore.getLong("boot_user_purchase_time", 0L);

            AccountViewModel accountViewModel = getSharedViewModel(AccountViewModel.class);
            PbData.AccountInfo accountInfo = accountViewModel.accountHolder.getValue();
            // With no account loaded, the VIP expiry counts as 0.
            long vipExpiredTime = accountInfo == null ? 0L : accountInfo.getInt64VipExpiryDate();

            if (AppUtils.isTrialEligible(System.currentTimeMillis(), installedTime, bootPurchaseDate, vipExpiredTime)) {
                PurchaseTipsDialog tipsDialog = new PurchaseTipsDialog(this);
                String tips = getString(R.string.boot_user_purchase_tips);
                tipsDialog.binding.tipsTv.setText(tips);
                tipsDialog.setListeners(new PurchaseConfirmListener(this),
                        new PurchaseCancelListener(this));
                tipsDialog.dialog.show();
            }

            // The name-change notice keeps showing until read_update_name is true; its first
            // button is made visible, styled solid with white 18dp text, and only dismisses the
            // dialog.
            if (!purchaseStore.getBoolean("read_update_name", false)) {
                CommAlertDialog tipsDialog = new CommAlertDialog(this);
                tipsDialog.setButtonOrientation(LinearLayout.VERTICAL);
                tipsDialog.setTitle2(R.string.app_update_name_title);
                tipsDialog.setMessageRes(R.string.app_update_name_tips);
                tipsDialog.setMessageGravity(Gravity.START);
                tipsDialog.setFirstButtonText(R.string.ok);
                tipsDialog.binding.firstBtn.setVisibility(View.VISIBLE);
                tipsDialog.binding.firstBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tipsDialog.setFirstButtonStyle(CommAlertDialog.BtnStyle.SOLID);
                tipsDialog.setFirstButtonTextColor(Color.WHITE);
                tipsDialog.setFirstButtonListener(DialogDismissListener.INSTANCE);
                tipsDialog.dialog.show();
            }

            // 距上次更新动态配置超过10分钟才重新拉取
            long currentTimeMillis = System.currentTimeMillis();
            long preUpdateTime = store.getLong("SP_KEY_UPDATE_CONFIG_DATE", 0L);
            // The abs also triggers a refetch when the stored time lies in the future: now 1000000
            // and stored 2000000 give a difference of 1000000, which is above 600000, so it
            // reloads.
            boolean needUpdate = Math.abs(currentTimeMillis - preUpdateTime) > 600000L;
            Logger.debug("cur:" + currentTimeMillis + "  pre:" + preUpdateTime + "  result:" + needUpdate);
            if (needUpdate) {
                Logger.debug("updateDynamicConfig");
                DynamicConfigSource configSource = DynamicConfigSource.INSTANCE;
                // The config source runs on the IO scheduler, and its result is delivered on the
                // main thread to a consumer that holds mainViewModel.
                new ObservableCreate<>(configSource).subscribeOn(SchedulerHolder.ioScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DynamicConfigConsumer(mainViewModel));
            }
            if (AppConfig.shouldRefreshAccount()) {
                getSharedViewModel(AccountViewModel.class).refreshAccount(false);
            }

        } else {
            // Without consent the full container covers the UI until onAgreePrivacyPolicy hides
            // it; the delayed task gets this activity.
            binding.fullContainer.setVisibility(View.VISIBLE);
            Runnable delayedShowTask = new DelayedShowTask(this);
            BaseApplication.postToMainThread(delayedShowTask, 500L);
        }

        // Runs on both paths, so the tabs are wired even before consent.
        initTabs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                // Every attached fragment receives each result unfiltered.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends any pending update work for this activity, and releaseCallBack drops the
        // update client's callback.
        Disposable disposable = updateChecker.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        AppUpdateClient updateClient = updateChecker.updateClient;
        if (updateClient != null) {
            updateClient.releaseCallBack();
        }
    }

    public final void initTabs() {
        for (int i = 0; i < navMenuIds.length; ++i) {
            findViewById(navMenuIds[i]).setOnClickListener(new TabClickListener(this, i));
        }
        // The launching intent can choose a tab through the tab extra, defaulting to 0; the value
        // must be 0 to 3 to index both arrays.
        selectTab(getIntent().getIntExtra("tab", 0));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The activity is kept on a configuration change, so the contained fragment is removed and
        // currentFragment cleared, which makes selectTab commit afresh; commitAllowingStateLoss
        // lets the removal proceed even after state was saved.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (current != null) {
            FragmentManager fmManager = getSupportFragmentManager();
            FragmentTransaction fmTransaction = fmManager.beginTransaction();
            fmTransaction.remove(current);
            fmTransaction.commitAllowingStateLoss();
        }
        currentFragment = null;

        refreshDisplay();
        // initTabs reselects the tab from the intent, not the one shown last.
        initTabs();
    }

    /**
     * 屏幕尺寸变化后按新的宽度重新换算两个界面上下文的密度
     */
    public void refreshDisplay() {
        // The narrow context is rescaled against 400 and the wide one against 560.
        adjustDensity(this, narrowDensityContext, 400.0F);
        adjustDensity(this, wideDensityContext, 560.0F);
    }

    @Override
    public void onResult(boolean publishVersion, Object publishVerInfo) {
        // A VersionMeta gets the checker's own dialog, while an ApkUpgradeInfo gets the update
        // client's dialog; with publishVersion false or any other type, nothing is shown.
        if (publishVerInfo instanceof VersionMeta && publishVersion) {
            VersionMeta version = (VersionMeta) publishVerInfo;
            unnamed.CommAlertDialog alertDialog = updateChecker.createUpdateDialog(this, version);
            alertDialog.dialog.show();
        } else if (publishVerInfo instanceof ApkUpgradeInfo && publishVersion) {
            ApkUpgradeInfo appUpdateInfo = (ApkUpgradeInfo) publishVerInfo;
            updateChecker.updateClient.showUpdateDialog(this, appUpdateInfo, false);
        }
    }

    /**
     * Update check errors are ignored.
     */
    @Override
    public void onError(Throwable e) {
    }

    public void selectTab(int tabIdx) {
        // Each tab layout holds an icon CheckBox and a name CheckBox as children 0 and 1; both are
        // checked only for the chosen tab.
        for (int idx = 0; idx < navMenuIds.length; ++idx) {
            ViewGroup tabLayout = findViewById(navMenuIds[idx]);
            CheckBox tabIcon = (CheckBox) tabLayout.getChildAt(0);
            CheckBox tabName = (CheckBox) tabLayout.getChildAt(1);
            tabIcon.setChecked(idx == tabIdx);
            tabName.setChecked(idx == tabIdx);
        }
        Class<? extends Fragment> targetClass = tabFragmentClasses[tabIdx];
        //当前碎片不能为空并且碎片和目标相同
        if (currentFragment != null && currentFragment.getClass().equals(targetClass)) {
            if (currentFragment instanceof Refreshable) {
                ((Refreshable) currentFragment).scrollToTop();
            }
        } else {
            Fragment fragment = fragmentCache.get(targetClass);
            // newInstance needs a public no-argument constructor; on failure the error is logged
            // and nothing is committed, although the tab checks above have already changed.
            if (fragment == null) {
                try {
                    fragment = targetClass.newInstance();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Logger.error(ex.getMessage());
                    return;
                }
                fragmentCache.put(targetClass, fragment);
            }

            FragmentManager fmManager = getSupportFragmentManager();
            FragmentTransaction fmTransaction = fmManager.beginTransaction();
            // replace drops whatever the container holds; the class's simple name is used as the
            // tag.
            fmTransaction.replace(R.id.container, fragment, targetClass.getSimpleName());
            fmTransaction.commit();
            currentFragment = fragment;
        }
    }

    public void onAgreePrivacyPolicy(CommAlertDialog privacyDialog, View view) {
        // Consent is stored first, then widget classes are refreshed, and only after that are the
        // policy grant reported and the SDK initialised.
        PurchaseStore.mmkv.putInt("privacy_policy", 3).apply();
        WidgetClassResolver.refreshWidgetClasses();
        BaseApp app = BaseApp.instance;
        app.sendUpdateSettingBroadcast(); //更新下widget配置
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppConstants.brand, UMConfigure.DEVICE_TYPE_PHONE, "");

        // Dismissing the dialog and hiding the full container reveals the main UI.
        privacyDialog.dialog.dismiss();
        binding.fullContainer.setVisibility(View.GONE);
    }
}
