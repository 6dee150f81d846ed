/*
 * Checks AppCoreService as the app starts it. The first test finds the start intent that App
 * issued and drives the service through create and startCommand. It then inspects the foreground
 * notification, its low-importance channel and the notification-settings screen that a tap opens.
 * The second test toggles the stored dark-mode choice and the night qualifier, calling
 * onConfigurationChanged by hand each time. This shows that AppConstants.isSpecialMode follows the
 * system only while that choice is on. StandInServer is started once, before both tests.
 */
package com.example.raccoon.dialogwidget.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.example.raccoon.dialogwidget.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.StandInServer;
import unnamed.AppConstants;
import unnamed.PurchaseStore;

@RunWith(RobolectricTestRunner.class)
public class AppCoreServiceTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void runsInTheForegroundWithItsNotification() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // App starts it by name in the main process
        Intent start = shadowOf(app).getNextStartedService();
        // Skips other started services until the core service's intent appears. If it never
        // appears, getNextStartedService returns null and the loop ends in an exception.
        while (!start.getComponent().getClassName().equals(AppCoreService.class.getName())) {
            start = shadowOf(app).getNextStartedService();
        }
        // Built from the intent App really sent rather than a new one, then started with no flags
        // and start id 1.
        ServiceController<AppCoreService> controller = Robolectric.buildService(AppCoreService.class, start).create().startCommand(0, 1);
        AppCoreService service = controller.get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The foreground notification id must equal AppCoreService.pid.
        assertEquals(AppCoreService.pid, shadowOf(service).getLastForegroundNotificationId());
        // The service must still be in the foreground after the start command, not have left it.
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals("raccoon_core_service", notification.getChannelId());
        assertEquals(app.getString(R.string.foreground_service_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.foreground_service_desc), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotificationChannel channel = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("raccoon_core_service");
        // The channel the notification names must exist and be registered with low importance.
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        // tapping it opens the app's notification settings; the implicit intent can't be changed
        // by others, as Android 14 requires
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // getSavedIntent returns the intent wrapped inside the PendingIntent, so its action and
        // package extra can be checked.
        Intent settings = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void configurationChangesFollowTheSystemNightModeWhenChosen() {
        PurchaseStore.mmkv.putBoolean("enable_dark_mode", true);
        // The service is only created, not started, because onConfigurationChanged is called
        // directly below.
        AppCoreService service = Robolectric.buildService(AppCoreService.class).create().get();

        // setQualifiers changes the resource configuration, and the next line hands that
        // configuration to the service as the system would.
        RuntimeEnvironment.setQualifiers("+night");
        service.onConfigurationChanged(service.getResources().getConfiguration());
        assertTrue(AppConstants.isSpecialMode());

        RuntimeEnvironment.setQualifiers("+notnight");
        service.onConfigurationChanged(service.getResources().getConfiguration());
        assertFalse(AppConstants.isSpecialMode());

        // without the choice the widgets keep their day colours
        PurchaseStore.mmkv.putBoolean("enable_dark_mode", false);
        RuntimeEnvironment.setQualifiers("+night");
        service.onConfigurationChanged(service.getResources().getConfiguration());
        // The night qualifier is still set here, so a false result shows that the stored choice,
        // not the system mode, decides.
        assertFalse(AppConstants.isSpecialMode());
    }
}
