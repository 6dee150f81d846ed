/*
 * Finishes a shortcut started elsewhere. Static flags are set before a target app opens, and each
 * window event from that app tries to click the requested entry. The flag is cleared once a click
 * is performed. While the entry is not yet on screen a menu button is clicked instead, and the
 * next event tries again.
 */
package com.jalnezo.comm.widget.global.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

/**
 * 无障碍服务：WeChatQRService 打开微信、QQ、云闪付前置好标志，应用界面出现后替用户点开对应的
 * 收付款码或扫一扫页面，点到后清除标志。
 */
public class WeChatAccessibilityService extends AccessibilityService {
    /**
     * 微信版本名，打开微信前读取
     */
    public static String wechatVersion;
    /**
     * 微信收付款
     */
    public static boolean wechatEnabled;
    /**
     * QQ 收付款
     */
    public static boolean qqEnabled;
    /**
     * QQ 扫一扫
     */
    public static boolean qqScanEnabled;
    /**
     * 云闪付付款码
     */
    public static boolean unionPayFirstEnabled;
    /**
     * 云闪付扫一扫
     */
    public static boolean unionPayThirdEnabled;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        int type = event.getEventType();
        if (type != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                && type != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            return;
        }
        CharSequence packageName = event.getPackageName();
        AccessibilityNodeInfo root = getRootInActiveWindow();
        // With no event package or no readable active window nothing can be searched, so the flags
        // stay set for a later event.
        if (packageName == null || root == null) {
            return;
        }
        String pkg = packageName.toString();
        if ("com.tencent.mm".equals(pkg)) {
            if (wechatEnabled && openEntry(root, "更多功能按钮", "收付款")) {
                wechatEnabled = false;
            }
        } else if ("com.tencent.mobileqq".equals(pkg)) {
            // At most one flag is acted on per event. For this package the payment entry is tried
            // before scan, so a pending scan waits until the first flag clears.
            if (qqEnabled && openEntry(root, "快捷入口", "收付款")) {
                qqEnabled = false;
            } else if (qqScanEnabled && openEntry(root, "快捷入口", "扫一扫")) {
                qqScanEnabled = false;
            }
        } else if ("com.unionpay".equals(pkg)) {
            // With a null menu nothing else is clicked while the entry is missing, so this package
            // waits for the entry to appear by itself.
            if (unionPayFirstEnabled && openEntry(root, null, "付款码")) {
                unionPayFirstEnabled = false;
            } else if (unionPayThirdEnabled && openEntry(root, null, "扫一扫")) {
                unionPayThirdEnabled = false;
            }
        }
    }

    /**
     * 目标入口已显示就点它并返回 true；否则先点开菜单按钮(menu 为 null 时不点)，等下一次界面变化
     */
    public static boolean openEntry(AccessibilityNodeInfo root, String menu, String target) {
        if (clickText(root, target)) {
            return true;
        }
        if (menu != null) {
            clickText(root, menu);
        }
        return false;
    }

    /**
     * 点击文字或内容描述为 text 的节点（它自身不可点时点可点的上层节点）
     */
    public static boolean clickText(AccessibilityNodeInfo root, String text) {
        // The platform search matches nodes whose text or content description contains text, so
        // several nodes may match; each is tried in order until one click succeeds.
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(text);
        if (nodes == null) {
            return false;
        }
        for (AccessibilityNodeInfo node : nodes) {
            AccessibilityNodeInfo clickable = node;
            // Walks up to the nearest clickable ancestor; a node with none is skipped.
            while (clickable != null && !clickable.isClickable()) {
                clickable = clickable.getParent();
            }
            if (clickable != null && clickable.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }
}
