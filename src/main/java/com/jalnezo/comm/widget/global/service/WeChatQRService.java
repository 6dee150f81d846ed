/*
 * For each of six action strings, an IntentService checks that an accessibility service whose id
 * ends in WeChatAccessibilityService is enabled, sets a matching static field on
 * WeChatAccessibilityService and launches the target package (com.tencent.mm,
 * com.eg.android.AlipayGphone, com.tencent.mobileqq or com.unionpay). If no such service is
 * enabled, it shows AccessibilityPermissionFragment through DialogActivity instead of launching
 * anything. The QR and SCAN actions for the same package differ only in which field they set, and
 * the OPEN_ALI_QR_ACTION branch sets none. Intents are handled one at a time on the IntentService
 * worker thread, and a null intent or unknown action does nothing.
 */
package com.jalnezo.comm.widget.global.service;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityManager;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.dialogactivity.DialogActivity;

import java.util.List;

import unnamed.AccessibilityPermissionFragment;

/**
 * 微信扫码服务
 */
public class WeChatQRService extends IntentService {

    public WeChatQRService() {
        // The string names the IntentService worker thread.
        super("WeChatQRService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Each branch re-checks the null intent and compares the action by exact string match, so
        // only the six listed actions do anything.
        if (intent != null && "OPEN_WECHAT_QR_ACTION".equals(intent.getAction())) {
            // 检查微信操作服务已经开启
            if (findEnabledWeChatService() != null) {
                try {
                    // NameNotFoundException means com.tencent.mm is not installed; wechatVersion
                    // then keeps its earlier value, while wechatEnabled is still set and the
                    // launch is still tried.
                    String versionName = getPackageManager().getPackageInfo("com.tencent.mm", 0).versionName;
                    WeChatAccessibilityService.wechatVersion = versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                WeChatAccessibilityService.wechatEnabled = true;

                Intent wechatLaunchIntent = new Intent();
                // An explicit component is named here, while the other branches ask PackageManager
                // for the package's launch intent.
                wechatLaunchIntent.setComponent(new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI"));
                // The service is not an Activity, so the new activity needs its own task to be
                // started from this context.
                wechatLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception from the launch is printed and otherwise ignored, and the service
                // finishes without opening the target.
                try {
                    startActivity(wechatLaunchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // The application context from UsageStatsUtils is used for the dialog instead of
                // this short-lived service.
                DialogActivity.launchDialog(UsageStatsUtils.getAppContext(), AccessibilityPermissionFragment.class);
            }
        } else if (intent != null && "OPEN_ALI_QR_ACTION".equals(intent.getAction())) {
            if (findEnabledWeChatService() != null) {
                boolean isWexinAccessibilityServiceEnabled = WeChatAccessibilityService.wechatEnabled;
                try {
                    // getLaunchIntentForPackage can give no intent when the package is absent; the
                    // catch below absorbs whatever startActivity then throws.
                    Intent wxIntent = getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                    startActivity(wxIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                DialogActivity.launchDialog(UsageStatsUtils.getAppContext(), AccessibilityPermissionFragment.class);
            }
        } else if (intent != null && "OPEN_QQ_QR_ACTION".equals(intent.getAction())) {
            if (findEnabledWeChatService() != null) {
                WeChatAccessibilityService.qqEnabled = true;
                try {
                    Intent launcherIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    startActivity(launcherIntentForPackage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                DialogActivity.launchDialog(UsageStatsUtils.getAppContext(), AccessibilityPermissionFragment.class);
            }
        } else if (intent != null && "OPEN_QQ_SCAN_ACTION".equals(intent.getAction())) {
            if (findEnabledWeChatService() != null) {
                // Same launch as OPEN_QQ_QR_ACTION; only the field set on
                // WeChatAccessibilityService differs.
                WeChatAccessibilityService.qqScanEnabled = true;
                try {
                    Intent launcherIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    startActivity(launcherIntentForPackage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                DialogActivity.launchDialog(UsageStatsUtils.getAppContext(), AccessibilityPermissionFragment.class);
            }
        } else if (intent != null && "OPEN_YUN_QR_ACTION".equals(intent.getAction())) {
            if (findEnabledWeChatService() != null) {
                WeChatAccessibilityService.unionPayFirstEnabled = true;

                try {
                    Intent launcherIntentForPackage= getPackageManager().getLaunchIntentForPackage("com.unionpay");
                    startActivity(launcherIntentForPackage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                DialogActivity.launchDialog(UsageStatsUtils.getAppContext(), AccessibilityPermissionFragment.class);
            }
        } else if (intent != null && "OPEN_YUN_SCAN_ACTION".equals(intent.getAction())) {
            if (findEnabledWeChatService() != null) {
                // Same launch as OPEN_YUN_QR_ACTION, but unionPayThirdEnabled is set instead of
                // unionPayFirstEnabled.
                WeChatAccessibilityService.unionPayThirdEnabled = true;

                try {
                    Intent launcherIntentForPackage= getPackageManager().getLaunchIntentForPackage("com.unionpay");
                    startActivity(launcherIntentForPackage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                DialogActivity.launchDialog(UsageStatsUtils.getAppContext(), AccessibilityPermissionFragment.class);
            }
        }
    }

    /**
     * Returns the first enabled service whose id ends with "WeChatAccessibilityService", or null
     * when none is enabled. Only services enabled for FEEDBACK_GENERIC are listed. The suffix test
     * ignores the package part of the id, so a service with that class name in any package also
     * matches.
     */
    public final AccessibilityServiceInfo findEnabledWeChatService() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
        for (AccessibilityServiceInfo enabledService : enabledAccessibilityServiceList) {
            if (enabledService.getId().endsWith("WeChatAccessibilityService")) {
                return enabledService;
            }
        }
        return null;
    }
}
