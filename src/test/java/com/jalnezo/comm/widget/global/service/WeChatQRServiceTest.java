/*
 * Drives WeChatQRService.onHandleIntent twice with the same action. The first call runs with no
 * accessibility services enabled and is expected to start DialogActivity to ask for the service.
 * The second runs with WeChatAccessibilityService enabled through the shadow AccessibilityManager,
 * and is expected to set the static wechatEnabled flag and start the launcher component asserted
 * below. Started activities are read in order from the application's shadow queue.
 */
package com.jalnezo.comm.widget.global.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.accessibility.AccessibilityManager;

import com.jalnezo.comm.widget.sdk.dialogactivity.DialogActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WeChatQRServiceTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before the class's tests, so every test shares the one server started here.
        StandInServer.start();
    }

    @Test
    public void asksForTheAccessibilityServiceThenOpensWeChatForIt() {
        Application app = RuntimeEnvironment.getApplication();
        WeChatQRService service = Robolectric.buildService(WeChatQRService.class).create().get();

        service.onHandleIntent(new Intent("OPEN_WECHAT_QR_ACTION"));
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // second start.
        assertEquals(DialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AccessibilityServiceInfo enabled = new AccessibilityServiceInfo();
        // setComponentName isn't public on AccessibilityServiceInfo, so it is called reflectively
        // to point the info at WeChatAccessibilityService.
        ReflectionHelpers.callInstanceMethod(enabled, "setComponentName",
                ClassParameter.from(ComponentName.class, new ComponentName(app, WeChatAccessibilityService.class)));
        AccessibilityManager manager = (AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setEnabledAccessibilityServiceList(Collections.singletonList(enabled));

        // This is the same intent as before; only the enabled service list has changed, so the
        // different outcome comes from that check.
        service.onHandleIntent(new Intent("OPEN_WECHAT_QR_ACTION"));
        assertTrue(WeChatAccessibilityService.wechatEnabled);
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"),
                shadowOf(app).getNextStartedActivity().getComponent());
    }
}
