/*
 * Runs a foreground service that keeps one silent, low-importance notification on screen and
 * reapplies the night-mode setting when the device configuration changes. onCreate fills the
 * shared notificationBuilder field with the title, text, colour, group and a tap target that opens
 * the system notification settings for this app, then posts the notification. onStartCommand posts
 * it again on every start request. showForegroundNotification copies the stored fields into a
 * platform Notification.Builder, branching on the SDK level, and passes the result to
 * startForeground. onCreate must run first, because posting reads notificationBuilder.
 */
package com.example.raccoon.dialogwidget.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.NotifAction;
import unnamed.NotificationHelper;
import unnamed.PeopleHelper;
import unnamed.PersonEntry;
import unnamed.PurchaseStore;
import unnamed.Logger;
import unnamed.RemoteInputHelper;
import unnamed.ServiceNotification;
import unnamed.WidgetClassResolver;

public class AppCoreService extends SDKWidgetService {
    /**
     * Process id of this service, used as the id passed to startForeground. Every post reuses it,
     * so each call replaces the same notification instead of adding another.
     */
    public static final int pid = Process.myPid();

    /**
     * Holds the notification fields between posts. onCreate writes it, and
     * showForegroundNotification reads it and can add a car-extensions bundle to its extras.
     */
    public ServiceNotification notificationBuilder;

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.debug(newConfig.toString());

        super.onConfigurationChanged(newConfig);

        if (PurchaseStore.supportsNightMode()) {
            // Keeps only the night bits of uiMode. For example, uiMode 0x21 masked with
            // UI_MODE_NIGHT_MASK (0x30) gives 0x20, which is UI_MODE_NIGHT_YES. When night mode is
            // unsupported, mode is forced to 0.
            AppConstants.mode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        } else {
            AppConstants.mode = 0;
        }

        // Runs after mode is assigned so that the settings and widget classes pick up the new
        // value.
        App.instance3.refreshSettings();
        WidgetClassResolver.refreshWidgetClasses();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Create a pending intent to launch the app's notification settings from the notification
        String packageName = getPackageName();
        // The app's uid goes into the intent both under the settings extra and under its own key.
        int uid = getApplicationInfo().uid;
        Intent intent = new Intent()
                .setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, uid)
                .putExtra("app_package", packageName)
                .putExtra("app_uid", uid);
        // From API 31 a PendingIntent must declare mutability. Nothing fills in this implicit
        // intent, so it is immutable.
        int flags = Build.VERSION.SDK_INT >= 31
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        // Uses request code 1 with FLAG_UPDATE_CURRENT, so a later call that matches this intent
        // updates the extras of the existing PendingIntent instead of creating a second one.
        PendingIntent settingsPendingIntent = PendingIntent
                .getActivity(this, 1, intent, flags);

        // Create the notification channel
        NotificationHelper notificationHelper = new NotificationHelper(this);
        // Channels exist only from API 26. On older releases the sound and vibration fields set on
        // the notification further down apply instead.
        if (Build.VERSION.SDK_INT >= 26) {
            // This id has to match the one given to ServiceNotification and used as the group, or
            // the notification would point at a channel that was never created.
            NotificationChannel channel = new NotificationChannel("raccoon_core_service",
                    getString(R.string.foreground_service_name),
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(getString(R.string.foreground_service_desc));
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            // Vibration is disabled, and the pattern is a single zero-length entry.
            channel.setVibrationPattern(new long[]{0L});
            channel.setSound(null, null);

            // Creating a channel with an id that already exists does not reset the user's choices
            // for it, so calling this on every onCreate is harmless.
            notificationHelper.notificationManager.createNotificationChannel(channel);
        }

        // Create the notification
        notificationBuilder = new ServiceNotification(this, "raccoon_core_service");
        notificationBuilder.notification.icon = R.drawable.ic_notification_dw;
        // Title and text are limited to 5120 characters
        String title = getString(R.string.foreground_service_name);
        // Titles longer than 5120 characters are cut to characters 0 through 5119. A
        // 6000-character title keeps its first 5120. A null string passes through unchanged.
        notificationBuilder.contentTitle = title != null && title.length() > 5120 ? title.subSequence(0, 5120) : title;
        String text = getString(R.string.foreground_service_desc);
        notificationBuilder.contentText = text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        notificationBuilder.contentIntent = settingsPendingIntent;
        notificationBuilder.group = "raccoon_core_service";
        // Clears auto-cancel so that tapping the notification to open the settings does not
        // dismiss it.
        notificationBuilder.notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        notificationBuilder.notification.vibrate = new long[]{0L};
        notificationBuilder.notification.sound = null;
        notificationBuilder.notification.audioStreamType = -1;
        notificationBuilder.notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        notificationBuilder.color = getResources().getColor(R.color.teal_500);
        notificationBuilder.notification.defaults = 64;

        // Posts immediately so the service enters the foreground as soon as it is created.
        showForegroundNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds the notification and displays it as the foreground notification
     */
    public final void showForegroundNotification() {
        // Reads the field set in onCreate. Calling this before onCreate has run would dereference
        // null.
        ServiceNotification serviceNotification = notificationBuilder;
        new ArrayList<>();
        Bundle extras = new Bundle();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(serviceNotification.context, serviceNotification.channelId);
        } else {
            builder = new Notification.Builder(serviceNotification.context);
        }
        Notification base = serviceNotification.notification;
        // Copies the stored Notification fields one by one and turns its flag bits back into
        // builder booleans. Auto-cancel was cleared in onCreate, so it comes through as false
        // here.
        builder.setWhen(base.when).setSmallIcon(base.icon, base.iconLevel).setContent(base.contentView)
                .setTicker(base.tickerText, null).setVibrate(base.vibrate)
                .setLights(base.ledARGB, base.ledOnMS, base.ledOffMS)
                .setOngoing((base.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((base.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((base.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(base.defaults)
                .setContentTitle(serviceNotification.contentTitle)
                .setContentText(serviceNotification.contentText).setContentInfo(null)
                .setContentIntent(serviceNotification.contentIntent).setDeleteIntent(base.deleteIntent)
                .setFullScreenIntent(null, (base.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon((Bitmap) null).setNumber(0)
                .setProgress(0, 0, false);
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
        // Adds one platform action per stored entry. Each flag is written to the action's extras
        // bundle and is also set through the builder setter, but only on SDK levels that have the
        // setter (24, 28, 29).
        for (NotifAction action : serviceNotification.actions) {
            int actionSdk = Build.VERSION.SDK_INT;
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(null, null, null);
            Bundle actionExtras = new Bundle();
            actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
            if (actionSdk >= 24) {
                actionBuilder.setAllowGeneratedReplies(false);
            }
            actionExtras.putInt("android.support.action.semanticAction", 0);
            if (actionSdk >= 28) {
                actionBuilder.setSemanticAction(0);
            }
            if (actionSdk >= 29) {
                actionBuilder.setContextual(false);
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", false);
            actionBuilder.addExtras(actionExtras);
            builder.addAction(actionBuilder.build());
        }
        // This merged copy is applied to the builder only below API 24. From API 24 the stored
        // extras are passed directly.
        Bundle builderExtras = serviceNotification.extras;
        if (builderExtras != null) {
            extras.putAll(builderExtras);
        }
        int sdk = Build.VERSION.SDK_INT;
        builder.setShowWhen(serviceNotification.showWhen);
        builder.setLocalOnly(false).setGroup(serviceNotification.group).setGroupSummary(false).setSortKey(null);
        builder.setCategory(null).setColor(serviceNotification.color).setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(null)
                .setSound(base.sound, base.audioAttributes);
        List people;
        // Below API 28 the builder has no Person type, so stored person entries are turned into
        // strings and merged with people. From API 28 they are added as Person objects in the loop
        // further down.
        if (sdk < 28) {
            people = PeopleHelper.combineLists(PeopleHelper.getPeople(serviceNotification.persons),
                    serviceNotification.people);
        } else {
            people = serviceNotification.people;
        }
        if (people != null && !people.isEmpty()) {
            for (String person : (List<String>) people) {
                builder.addPerson(person);
            }
        }
        // Invisible actions are stored in the car extensions bundle
        if (serviceNotification.invisibleActions.size() > 0) {
            if (serviceNotification.extras == null) {
                serviceNotification.extras = new Bundle();
            }
            // Starts from any car-extensions bundle already stored in the extras. The copy is made
            // for the merged extras used below API 24.
            Bundle carExtensions = serviceNotification.extras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActions = new Bundle();
            // Each invisible action is stored under its index as a string key, such as "0" and
            // "1", holding a bundle of default action fields.
            for (int index = 0; index < serviceNotification.invisibleActions.size(); index++) {
                String key = Integer.toString(index);
                Bundle actionBundle = new Bundle();
                actionBundle.putInt("icon", 0);
                actionBundle.putCharSequence("title", null);
                actionBundle.putParcelable("actionIntent", null);
                Bundle actionExtras = new Bundle();
                actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
                actionBundle.putBundle("extras", actionExtras);
                actionBundle.putParcelableArray("remoteInputs", RemoteInputHelper.toBundles(null));
                actionBundle.putBoolean("showsUserInterface", false);
                actionBundle.putInt("semanticAction", 0);
                invisibleActions.putBundle(key, actionBundle);
            }
            carExtensions.putBundle("invisible_actions", invisibleActions);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActions);
            if (serviceNotification.extras == null) {
                serviceNotification.extras = new Bundle();
            }
            // Writes the car bundle back into the stored extras, so it stays there for later
            // posts.
            serviceNotification.extras.putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= 24) {
            builder.setExtras(serviceNotification.extras).setRemoteInputHistory((CharSequence[]) null);
        }
        if (apiLevel >= 26) {
            builder.setBadgeIconType(0).setSettingsText(null).setShortcutId(null).setTimeoutAfter(0L)
                    .setGroupAlertBehavior(0);
            // Once a channel is set, sound, lights and vibration come from the channel, so the
            // values set on the notification itself are cleared.
            if (!TextUtils.isEmpty(serviceNotification.channelId)) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (apiLevel >= 28) {
            for (PersonEntry personEntry : serviceNotification.persons) {
                builder.addPerson(new Person.Builder().setName(null).setIcon(null).setUri(null).setKey(null)
                        .setBot(false).setImportant(false).build());
            }
        }
        int currentSdk = Build.VERSION.SDK_INT;
        if (currentSdk >= 29) {
            builder.setAllowSystemGeneratedContextualActions(serviceNotification.allowSystemGeneratedContextualActions);
            builder.setBubbleMetadata(null);
        }
        Notification notification;
        // From API 24 the extras were already set on the builder. Only the oldest path has to
        // attach the merged extras before building.
        if (currentSdk >= 26) {
            notification = builder.build();
        } else if (currentSdk >= 24) {
            notification = builder.build();
        } else {
            builder.setExtras(extras);
            notification = builder.build();
        }
        // Repeated calls with the same id update the existing foreground notification in place.
        startForeground(pid, notification);
    }
}
