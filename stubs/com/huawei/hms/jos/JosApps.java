// Stand-in for Huawei app update (com.huawei.hms:appservice / updatesdk, not served by any registry reached here). There is no app store here, so every
// check reports no update: onUpdateInfo gets an intent with status NO_UPGRADE_INFO and no
// "updatesdk_update_info", posted on the main thread like the store's answer.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class JosApps {

    public static final int NO_UPGRADE_INFO = 3;

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient() {
            private CheckUpdateCallBack callBack;

            @Override
            public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
                this.callBack = callBack;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        CheckUpdateCallBack target = getCallBack();
                        if (target != null) {
                            target.onUpdateInfo(new Intent().putExtra("status", NO_UPGRADE_INFO));
                        }
                    }
                });
            }

            private synchronized CheckUpdateCallBack getCallBack() {
                return callBack;
            }

            @Override
            public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
                // 没有商店可以下载更新，不显示任何东西
            }

            @Override
            public synchronized void releaseCallBack() {
                callBack = null;
            }
        };
    }
}
