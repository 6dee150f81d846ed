/*
 * Static helpers used across the app: unit and colour conversion, local calendar-day arithmetic,
 * storage and permission queries, installed-app lists, and intents for system settings, login,
 * purchase and widget click targets. Every method takes what it needs as arguments or from the
 * given Context, so call order does not matter. launchTarget is the entry point for widget taps:
 * it picks a handler by the target's scheme prefix, using startView, isDeviceAdminActive and the
 * device policy and audio services, and reports any handled failure as false.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Calendar;

/**
 * 应用通用工具
 */
public class AppUtils {

    /**
     * App 启动时写入：版本号和版本名
     */
    public static int lastErrorCode;
    public static String lastErrorMessage;

    /**
     * Converts with the display density and rounds to the nearest pixel by adding 0.5 before
     * truncating: at density 1.5, 3 dp is 4.5 px and becomes 5.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * flag 的第 bit 位是否为 1
     */
    public static boolean isBitSet(int flag, int bit) {
        // Shifts the wanted bit down to position 0 and masks it: flag 5 (binary 101) gives true
        // for bits 0 and 2 and false for bit 1.
        return ((flag >> bit) & 1) == 1;
    }

    /**
     * 0..255 的透明度换成 0..100 的百分比
     */
    public static int toAlphaPercent(int alpha) {
        // Rounds rather than truncates, so 128 gives 50 (from 50.2) and 255 gives 100.
        return Math.round(alpha * 100f / 255f);
    }

    /**
     * 0..100 的百分比换成 0..255 的透明度
     */
    public static int alphaFromPercent(int percent) {
        // Also rounds: 50 gives 128 (127.5 rounds up), so 128 survives a round trip through
        // toAlphaPercent.
        return Math.round(percent * 255f / 100f);
    }

    /**
     * 解析 "#rrggbb"/"#aarrggbb" 等颜色，失败返回 defValue
     */
    public static int parseColor(String text, int defValue) {
        // Null and empty text return defValue without calling the parser.
        if (TextUtils.isEmpty(text)) {
            return defValue;
        }
        try {
            // Color.parseColor throws IllegalArgumentException for unknown names and malformed
            // hex, and that case also yields defValue.
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return defValue;
        }
    }

    public static int parseColorOr(String text, int defValue) {
        return parseColor(text, defValue);
    }

    public static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Nothing is copied when the clipboard service is unavailable; the clip's label is null.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * 两个时间之间相差的自然日数（按本地日期）
     */
    public static long daysBetween(long from, long to) {
        // Integer division of two local-midnight times; the result is negative when to falls on an
        // earlier day than from.
        return (startOfDay(to) - startOfDay(from)) / (24L * 60 * 60 * 1000);
    }

    /**
     * target 与今天相差的天数（倒计时为剩余天数，正计时为已过天数）
     */
    public static long daysSince(long target) {
        // The absolute value makes direction irrelevant, so a target five days ahead and one five
        // days back both give 5.
        return Math.abs(daysBetween(target, System.currentTimeMillis()));
    }

    private static long startOfDay(long time) {
        // Uses the default zone of Calendar.getInstance, so two times on the same local day map to
        // the same value; 23:00 against 01:00 the next day makes daysBetween return 1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // 加上时区偏移，跨夏令时也按日计
        return calendar.getTimeInMillis() + calendar.get(Calendar.DST_OFFSET);
    }

    public static long getTotalStorageBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Block count times block size of the data partition, in bytes; getAvailableStorageBytes
        // reads the same partition but counts only the blocks available to apps.
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    public static long getAvailableStorageBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 应用名称，未安装返回包名
     */
    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // A package that is not installed throws NameNotFoundException, and the package name
            // itself is returned instead.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /**
     * 通知使用权是否已授予给 service
     */
    public static boolean isNotificationListenerEnabled(Context context, Class<?> service) {
        // The secure setting is a colon-separated list of the flattened component names of enabled
        // listeners; it is null or empty when there are none.
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(flat)) {
            return false;
        }
        // Exact string match on the package-qualified component, so a class with the same name in
        // another package does not count.
        String name = new ComponentName(context, service).flattenToString();
        for (String item : flat.split(":")) {
            if (name.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public static void openNotificationListenerSettings(Context context) {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // NEW_TASK is always added so the call also works from a service or another non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 接口服务：按接口方法的注解发请求（路径、查询、请求体），Gson 解析 JSON，返回 ApiCall 或 Observable。
     * 每个请求带上 ApiConfig.getHeaders() 的登录与设备请求头。
     */
    @SuppressWarnings("deprecation")
    public static <T> T createApiService(Class<T> service, String baseUrl) {
        return Retrofit.createService(service, baseUrl, new Retrofit.HeaderSource() {
            @Override
            public java.util.Map<String, String> headers() {
                // Calls ApiConfig.getHeaders() every time headers() is asked for, not once when
                // the service is created.
                return ApiConfig.getHeaders();
            }
        });
    }

    /**
     * 排序用的名字: Chinese characters as their pinyin, all in upper case without spaces
     * ("微信" gives "WEIXIN"); never empty ("#" for an empty name).
     */
    public static String mapChars(String name) {
        // Null or empty names give "#", so sort keys are never empty.
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String mapped = name;
        // The ICU transliterator is used only from API 29. On older releases only the space
        // removal and upper-casing below apply, so "a b" gives "AB" but Chinese stays as written.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            mapped = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name);
        }
        mapped = mapped.replace(" ", "").toUpperCase(java.util.Locale.ROOT);
        // A name made only of spaces is empty at this point and also maps to "#".
        return mapped.isEmpty() ? "#" : mapped;
    }

    /**
     * Launcher entries of the installed apps: the user's apps first, then the system apps.
     */
    public static java.util.List<android.content.pm.ResolveInfo> getNonSystemAppsFirstList(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        java.util.List<android.content.pm.ResolveInfo> all = context.getPackageManager().queryIntentActivities(intent, 0);
        java.util.List<android.content.pm.ResolveInfo> result = new java.util.ArrayList<>();
        java.util.List<android.content.pm.ResolveInfo> system = new java.util.ArrayList<>();
        for (android.content.pm.ResolveInfo info : all) {
            // A clear FLAG_SYSTEM means a user-installed app. Each group keeps the order the
            // package manager returned, and an app with several launcher activities appears once
            // per activity.
            if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(info);
            } else {
                system.add(info);
            }
        }
        result.addAll(system);
        return result;
    }

    /**
     * Whether the app's device admin (DeviceReceiver) is active.
     */
    public static boolean isDeviceAdminActive(Context context) {
        android.app.admin.DevicePolicyManager manager = (android.app.admin.DevicePolicyManager)
                context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // False when the device policy service is unavailable, without asking about the admin.
        return manager != null && manager.isAdminActive(new ComponentName(context,
                com.jalnezo.comm.widget.global.receiver.DeviceReceiver.class));
    }

    /**
     * Opens the system screen that activates the app's device admin.
     */
    public static void openDeviceAdminSettings(Context context) {
        Intent intent = new Intent(android.app.admin.DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(android.app.admin.DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(context,
                com.jalnezo.comm.widget.global.receiver.DeviceReceiver.class));
        // NEW_TASK is added only for non-activity contexts, which cannot start an activity without
        // it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 需要登录的功能在未登录时弹出：提示登录，"去登录"打开登录页
     */
    public static CommAlertDialog buildLoginDialog(Context context) {
        CommAlertDialog dialog = new CommAlertDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("该功能需要登录后使用，是否前往登录？");
        dialog.setFirstButton("取消", (d, v) -> d.dialog.dismiss());
        dialog.setSecondButton("去登录", (d, v) -> {
            Intent intent = new Intent();
            // Opens the login screen by its class name, with NEW_TASK so the given context need
            // not be an activity, then closes the dialog.
            intent.setClassName(context, "com.example.raccoon.dialogwidget.app.activity.login.LoginActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            d.dialog.dismiss();
        });
        return dialog;
    }

    /**
     * 新用户限时购买提示：安装后 3 天内、还没买过新用户优惠（boot_user_purchase_time 为 0）、当前不是会员
     */
    public static boolean isTrialEligible(long now, long installTime, long bootPurchaseTime, long vipExpiryTime) {
        // Three days in milliseconds: 259,200,000.
        long window = 3L * 24 * 3600 * 1000;
        // True only when the install time is known (positive), now is no earlier than it and less
        // than three days later, the new-user offer was never bought (0), and any VIP time has
        // already run out. Example: installed two days ago with both other times 0 gives true;
        // exactly three days later gives false.
        return installTime > 0 && now >= installTime && now - installTime < window
                && bootPurchaseTime == 0L && vipExpiryTime < now;
    }

    /**
     * Opens a widget's stored click target ("launch", written by ClickActionSetting): an app package,
     * "startWeb://url", "alipayMiniApp://appId", "lockScreen://now", "volume_up://" or
     * "volume_down://" or "quickStart://id" (a built-in quick start of AppRepository). Returns
     * false when nothing could be opened.
     */
    public static boolean launchTarget(Context context, String launch) {
        if (TextUtils.isEmpty(launch)) {
            return false;
        }
        try {
            if (launch.startsWith("startWeb://")) {
                return startView(context, launch.substring(11));
            } else if (launch.startsWith("alipayMiniApp://")) {
                // Drops the 16-character prefix and puts the remaining id into an Alipay deep
                // link.
                return startView(context, "alipays://platformapi/startapp?appId=" + launch.substring(16));
            } else if (launch.startsWith("lockScreen://")) {
                // Locking needs the app's device admin to be active; otherwise the result is false
                // and nothing is locked.
                if (!isDeviceAdminActive(context)) {
                    return false;
                }
                ((android.app.admin.DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).lockNow();
                return true;
            } else if (launch.startsWith("volume_up://") || launch.startsWith("volume_down://")) {
                android.media.AudioManager audio = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Moves the music stream one step up or down and shows the system volume panel.
                audio.adjustStreamVolume(android.media.AudioManager.STREAM_MUSIC, launch.startsWith("volume_up://")
                        ? android.media.AudioManager.ADJUST_RAISE : android.media.AudioManager.ADJUST_LOWER,
                        android.media.AudioManager.FLAG_SHOW_UI);
                return true;
            } else if (launch.startsWith("quickStart://")) {
                // the built-in quick starts, by the id stored after the scheme
                SavedListItem quickStart = AppRepository.itemsById.get(Integer.parseInt(launch.substring(13)));
                // The text after the 13-character prefix must parse as an int, or the
                // NumberFormatException below makes the result false; an unknown id also gives
                // false. Content without a scheme becomes the service's action, and a null return
                // from startService means failure.
                if (quickStart != null && !quickStart.content.contains("://")) {
                    // an action of WeChatQRService: the service opens the app and has it tapped through
                    return context.startService(new Intent(context, com.jalnezo.comm.widget.global.service.WeChatQRService.class)
                            .setAction(quickStart.content)) != null;
                }
                return quickStart != null && startView(context, quickStart.content);
            } else if (launch.contains("://")) {
                return false;
            }
            // What remains is taken as a package name; the lookup returns null when the package is
            // missing or has no launcher activity.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(launch);
            if (intent == null) {
                return false;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException | SecurityException | NumberFormatException e) {
            // Handled failures (no activity for an intent, a denied call, a bad quick-start id)
            // are logged and returned as false.
            Logger.e(String.valueOf(e));
            return false;
        }
    }

    /**
     * Always returns true; if nothing handles the URI, startActivity throws
     * ActivityNotFoundException, which launchTarget catches.
     */
    private static boolean startView(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * The purchase screen, opened from a widget (AnniversaryTimeWidget's VIP tip).
     */
    public static Intent buildPurchaseIntent() {
        // The application instance serves as context so that widgets need not supply one, and that
        // context needs NEW_TASK to start an activity.
        Intent intent = new Intent(com.xxxlin.core.BaseApplication.instance,
                com.example.raccoon.dialogwidget.app.activity.PurchaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Launcher entries of the user's apps (system usage stats widgets: installed apps)
     */
    public static java.util.List<android.content.pm.ResolveInfo> getNonSystemLaunchableApps(Context context) {
        return launchableApps(context, false);
    }

    /**
     * Launcher entries of the system apps
     */
    public static java.util.List<android.content.pm.ResolveInfo> getSystemLaunchableApps(Context context) {
        return launchableApps(context, true);
    }

    public static java.util.List<android.content.pm.ResolveInfo> launchableApps(Context context, boolean system) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        java.util.List<android.content.pm.ResolveInfo> result = new java.util.ArrayList<>();
        for (android.content.pm.ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            // Keeps an entry when its FLAG_SYSTEM state equals system: true lists system apps,
            // false lists user-installed ones.
            if (((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system) {
                result.add(info);
            }
        }
        return result;
    }
}
