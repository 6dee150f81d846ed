/*
 * Drives the notification box widget through the shared CommNotificationListenerService. The
 * widget is saved under a serial id, and its empty text is checked before and after notification
 * access is granted through the secure setting. Notifications are then posted straight into the
 * service. The widget's NotificationFactory reads them back in order and renders rows, and
 * onDestroy is shown to leave the widget with no notifications afterwards.
 */
package com.jalnezo.widget.notification.box;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.graphics.Point;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.PrefStore;
import unnamed.WidgetContext;

/**
 * The notification box lists, newest first, the notifications posted after it was placed, once
 * notification access is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NotificationBoxWidgetTest {
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        // notificationGroups is static and shared by all tests, so it is cleared before and after
        // each one.
        CommNotificationListenerService.notificationGroups.clear();
    }

    @After
    public void tearDown() {
        CommNotificationListenerService.notificationGroups.clear();
        WidgetTestSupport.tearDown(center);
    }

    /**
     * Builds a posted notification on channel "chat" for a package with the given id, title, text
     * and post time; the same package and id mark a re-post of an earlier one.
     */
    private static StatusBarNotification posted(String pkg, int id, String title, String text, long time) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, 0, notification,
                Process.myUserHandle(), time);
    }

    /**
     * Renders the layout with widget id 7, an empty style, a 400x300 size and the last flag true,
     * and returns the empty-state text.
     */
    private String emptyText(NotificationBoxWidget widget) {
        WidgetContext config = new WidgetContext(app, 7, widget.serialId, new PrefStore(), new Point(400, 300), true);
        View view = widget.createLayout(config).apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.notification_empty_tv)).getText().toString();
    }

    @Test
    public void collectsPostedNotificationsNewestFirstBehindTheAccessSetting() {
        NotificationBoxWidget widget = new NotificationBoxWidget(app, -1);
        widget.serialId = "box";
        widget.onSave(new PrefStore());
        assertEquals(app.getString(R.string.notification_box_no_permission), emptyText(widget));
        // Listing the service's component in enabled_notification_listeners is what switches the
        // empty text from the no-permission message to the plain empty message.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, CommNotificationListenerService.class).flattenToString());
        assertEquals(app.getString(R.string.notification_box_empty), emptyText(widget));

        // setupService creates the listener so posts can be delivered to it by direct calls.
        CommNotificationListenerService service = Robolectric.setupService(CommNotificationListenerService.class);
        service.onNotificationPosted(posted("com.example.chat", 1, "小明", "晚上吃什么", 1000));
        service.onNotificationPosted(posted("com.example.mail", 2, "账单", "本月账单已出", 2000));
        // a re-posted notification replaces its older version
        service.onNotificationPosted(posted("com.example.chat", 1, "小明", "火锅吧", 3000));

        WidgetContext config = new WidgetContext(app, 7, "box", new PrefStore(), new Point(400, 300), false);
        NotificationBoxWidget.NotificationFactory factory = widget.new NotificationFactory();
        List<CommNotificationListenerService.NotificationInfo> items = factory.getItems(config);
        // Two items; the chat notification sorts first because its latest post time, 3000, is
        // newer than the bill's 2000.
        assertEquals(2, items.size());
        View first = factory.createItemView(config, 0, items.get(0)).apply(app, new FrameLayout(app));
        assertEquals("小明", ((TextView) first.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("火锅吧", ((TextView) first.findViewById(R.id.notification_content)).getText().toString());
        assertEquals("账单", items.get(1).title);

        // After onDestroy, even a new post leaves loadNotifications empty.
        widget.onDestroy();
        service.onNotificationPosted(posted("com.example.chat", 3, "小红", "在吗", 4000));
        assertEquals(0, widget.loadNotifications().size());
    }
}
