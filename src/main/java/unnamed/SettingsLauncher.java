/*
 * Starts activities outside this app: a calendar, links, a group card, system settings and two
 * screens of the app named by AppConstants.WECHAT_PACKAGE_NAME. Each method returns whether
 * something opened instead of throwing. Every intent carries FLAG_ACTIVITY_NEW_TASK, because the
 * context passed in need not be an Activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Toast;

/**
 * 打开系统或其他应用的页面
 */
public class SettingsLauncher {

    /**
     * 打开日历应用并定位到今天，没有可打开的日历应用时返回 false
     */
    public static boolean openCalendarApp(Context context) {
        // Builds the calendar provider's time URI, CONTENT_URI/time/<now in ms>, which a calendar
        // app reads as the moment to show.
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        ContentUris.appendId(builder, System.currentTimeMillis());
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Fallback when nothing handles the time URI: any app that declares the calendar
            // category opens at its main screen, with no date.
            Intent main = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(main);
                return true;
            } catch (ActivityNotFoundException e2) {
                return false;
            }
        }
    }

    /**
     * 用浏览器（或能处理该链接的应用）打开 url，打不开时返回 false
     */
    public static boolean openUrl(Context context, String url) {
        return openUrl(context, url, null);
    }

    /**
     * 打不开时提示 failMsg（为 null 时不提示）
     */
    public static boolean openUrl(Context context, String url, String failMsg) {
        // Uri.parse does no checking, so a malformed url reaches startActivity and ends as
        // ActivityNotFoundException when nothing resolves it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            if (failMsg != null) {
                Toast.makeText(context, failMsg, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    }

    /**
     * 用 QQ 打开加群页面，没有安装 QQ 时返回 false
     */
    public static boolean tryJoinQqGroup(Context context, String group) {
        // Uri.encode escapes the group text, so characters such as & or = can't split the query;
        // the whole group becomes the value of uin.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&source=qrcode&uin=" + Uri.encode(group)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a system settings screen by its action (e.g. Settings.ACTION_WIFI_SETTINGS);
     * false when no activity handles it.
     */
    public static boolean launchSettings(Context context, String action) {
        try {
            // The action string is used as given; an unknown action throws
            // ActivityNotFoundException and gives false.
            context.startActivity(new android.content.Intent(action).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * 微信扫一扫：微信主界面带上扫码快捷方式的参数；没有微信时返回 false
     */
    public static boolean openScanner(Context context) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        // Names one activity class inside the package, so the intent resolves only when that app
        // is installed and the class exists.
        intent.setClassName(AppConstants.WECHAT_PACKAGE_NAME, AppConstants.WECHAT_PACKAGE_NAME + ".ui.LauncherUI");
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Catches every Exception, not only ActivityNotFoundException, so a start refused for
            // another reason, such as a SecurityException, also gives false.
            return false;
        }
    }

    /**
     * 微信付款码：打开微信的收付款页，打不开时退回到启动微信
     */
    public static boolean openPaymentCode(Context context) {
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(AppConstants.WECHAT_PACKAGE_NAME, AppConstants.WECHAT_PACKAGE_NAME + ".plugin.offline.ui.WalletOfflineCoinPurseUI");
        intent.putExtra("key_entry_scene", 2);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Second try: the result is whatever AppUtils.launchTarget reports for opening the
            // package itself.
            return AppUtils.launchTarget(context, AppConstants.WECHAT_PACKAGE_NAME);
        }
    }
}
