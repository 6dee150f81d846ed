package com.jalnezo.comm.widget.global.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * 设备管理器: the app's device admin, which lets a widget lock the screen ("lockScreen://now").
 */
public class DeviceReceiver extends DeviceAdminReceiver {
}
