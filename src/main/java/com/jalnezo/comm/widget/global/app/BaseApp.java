/*
 * Application subclass that publishes itself through the static instance and initializes MMKV at
 * start-up. It answers login questions by delegating to RaccoonComm and to the AccountViewModel.
 */
package com.jalnezo.comm.widget.global.app;

import android.content.Intent;

import com.jalnezo.jni.RaccoonComm;
import com.tencent.mmkv.MMKV;
import com.xxxlin.core.BaseApplication;

import unnamed.AccountViewModel;

/**
 * 小部件应用的 Application 基类：登录账户的查询
 */
public class BaseApp extends BaseApplication {

    /**
     * Null until onCreate has run, then set once for the process.
     */
    public static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 各模块的设置都保存在 MMKV
        MMKV.initialize(this);
    }

    /**
     * 是否已登录
     */
    public boolean hasConfig() {
        return RaccoonComm.isLogin();
    }

    /**
     * 登录账户的昵称
     */
    public String getFirstConfig() {
        return getViewModel(AccountViewModel.class).getNick();
    }

    /**
     * 登录账户的 token，未登录为 ""
     */
    public String getSecondConfig() {
        return getViewModel(AccountViewModel.class).getToken();
    }

    /**
     * 通知各进程重新读取设置（非主进程注册了 action_update_setting 的接收）
     */
    public void sendUpdateSettingBroadcast() {
        // setPackage limits delivery to receivers inside this app's own package.
        sendBroadcast(new Intent("action_update_setting").setPackage(getPackageName()));
    }
}
