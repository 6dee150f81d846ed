/*
 * Stateless static helpers for widget code, most of them working through the application object
 * held by BaseApplication.instance. They cover widget sizing and refresh through AppWidgetCenter,
 * file and bitmap storage under directories they create on demand, and small formatting and
 * permission checks. The only state kept is the request-code counter.
 */
package com.jalnezo.comm.widget.global.utils;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.util.TypedValue;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.xxxlin.core.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Item;
import unnamed.Logger;
import unnamed.WidgetBase;
import unnamed.WidgetClassResolver;
import unnamed.WidgetInfo;
import unnamed.WidgetProviderInfo;

/**
 * 全局工具：应用上下文、尺寸换算、文件操作、小部件尺寸
 */
public class UsageStatsUtils {

    /**
     * PendingIntent 请求码，每次递增，保证各个 PendingIntent 互不覆盖
     */
    private static final AtomicInteger requestCode = new AtomicInteger((int) (System.currentTimeMillis() & 0xffff));

    public static Application getApp() {
        // These getters all return the same object, BaseApplication.instance, typed as Application
        // or Context.
        return BaseApplication.instance;
    }

    public static Application getInstance() {
        return BaseApplication.instance;
    }

    public static Context getContext() {
        return BaseApplication.instance;
    }

    public static Context getAppContext() {
        return BaseApplication.instance;
    }

    public static Context appContext() {
        return BaseApplication.instance;
    }

    public static String getAppPackageName() {
        return getContext().getPackageName();
    }

    public static int nextRequestCode() {
        // The counter starts at the low 16 bits of the clock at class load and only grows, so
        // codes stay distinct within a process; a start of 1000 gives 1001, then 1002.
        return requestCode.incrementAndGet();
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.625 is 26.25 and gives 26, while 1 dp is 2.625 and gives 3.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * 小部件尺寸(px)：已放到桌面的取系统给出的尺寸(竖屏取最小宽、最大高，横屏相反)，
     * 否则按 {@link WidgetInfo} 的预览格数估算(每格 70dp 减去 30dp 边距)
     */
    public static Point computeSize(WidgetBase widget, Context context) {
        int widthDp = 0;
        int heightDp = 0;
        // -1 marks a widget not placed on the home screen, so no system options are read for it.
        if (widget.widgetId != -1) {
            Bundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(widget.widgetId);
            if (options != null) {
                boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                widthDp = options.getInt(landscape ? AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH : AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                heightDp = options.getInt(landscape ? AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT : AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            }
        }
        // getInt gives 0 for a missing key, which also sends the size to the cell estimate.
        if (widthDp <= 0 || heightDp <= 0) {
            WidgetInfo info = widget.getWidgetInfo();
            int cellX = info == null ? 1 : info.previewWidth();
            int cellY = info == null ? 1 : info.previewHeight();
            // Example: a 2 by 1 preview gives 110 by 40 dp, and with no WidgetInfo the 1 by 1
            // default gives 40 by 40 dp.
            widthDp = 70 * cellX - 30;
            heightDp = 70 * cellY - 30;
        }
        return new Point(dpToPx(context, widthDp), dpToPx(context, heightDp));
    }

    /**
     * Provider 专属的小部件 id：注册的小部件中用 {@link WidgetProviderInfo} 指定了该 Provider 的那个；没有返回 null
     */
    public static Integer getProviderId(Class<? extends SDKWidgetProvider> providerClass) {
        // Scans the registered handlers in order and returns the first whose widget class carries
        // the annotation naming providerClass; classes are compared by identity.
        for (Item item : AppWidgetCenter.instance.widgetRegistry.handlers) {
            WidgetProviderInfo info = item.widgetClass.getAnnotation(WidgetProviderInfo.class);
            if (info != null && info.value() == providerClass) {
                return item.widgetId;
            }
        }
        return null;
    }

    /**
     * 删除小部件文件目录
     */
    public static void handleFile(File file) {
        if (!deleteFile(file)) {
            Logger.e("delete file fail " + file);
        }
    }

    /**
     * 递归删除文件或目录，不存在也算成功
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // listFiles returns null for a plain file, so files skip straight to delete. Children go
        // first because a directory must be empty to be deleted, and a child's failure surfaces
        // only as the parent's delete returning false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean makeDirs(File dir) {
        // True when the directory already exists or was created; false for null, or when a plain
        // file stands at that path.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean ensureDirectory(File dir) {
        return makeDirs(dir);
    }

    public static boolean copyFile(File src, File dst) {
        // The result of makeDirs is not checked; a missing parent then surfaces as an IOException
        // from the output stream and a false return.
        makeDirs(dst.getParentFile());
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            Logger.e("copy file error " + e.getMessage());
            return false;
        }
    }

    /**
     * 读出流中全部文本(UTF-8)并关闭流
     */
    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // The stream is closed in every case, so callers must not reuse it.
            in.close();
        }
    }

    /**
     * 刷新所有运行中的小部件
     */
    public static void refreshWidgets() {
        AppWidgetCenter center = AppWidgetCenter.instance;
        for (int i = center.activeWidgets.size() - 1; i >= 0; i--) {
            center.refreshWidget(center.activeWidgets.keyAt(i));
        }
    }

    /**
     * 待办排序：未完成在前，再按手动排序号(sort)升序，同号的新建在前
     */
    public static void sortTodoItems(List<ToDoItemBean> items) {
        Collections.sort(items, new Comparator<ToDoItemBean>() {
            @Override
            public int compare(ToDoItemBean a, ToDoItemBean b) {
                // Example: two items with the same status and sort 1, created at times 5 and 9,
                // come out as 9 then 5, and both come before an item of that status with sort 2.
                if (a.getStatus() != b.getStatus()) {
                    return Integer.compare(a.getStatus(), b.getStatus());
                }
                if (a.getSort() != b.getSort()) {
                    return Integer.compare(a.getSort(), b.getSort());
                }
                return Long.compare(b.getCreateTime(), a.getCreateTime());
            }
        });
    }

    /**
     * 打卡记录里打过卡('1')的天数
     */
    public static long countCheckIns(String log) {
        long count = 0;
        if (log != null) {
            for (int i = 0; i < log.length(); i++) {
                // Counts every character equal to CheckInLog.CHECK_IN; a null or empty log gives
                // 0.
                if (log.charAt(i) == CheckInLog.CHECK_IN) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 状态栏图标设为深色(darkIcons)或浅色(API 23 起)
     */
    public static void setStatusBarDarkIcons(Window window, boolean darkIcons) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Setting the flag darkens the icons and clearing it lightens them; other system UI flags
        // are kept as they were.
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * MIUI 的深色状态栏图标：MIUI 的窗口扩展标记，同时设置标准标记
     */
    public static void setMiuiStatusBarDarkIcons(Window window, boolean darkIcons) {
        if (window == null) {
            return;
        }
        try {
            // A device without this class fails the reflective lookup, which is caught and logged,
            // and the standard flag below is applied either way.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            java.lang.reflect.Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The flag is also the mask, so value darkModeFlag sets it and value 0 clears it.
            setExtraFlags.invoke(window, darkIcons ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            Logger.d("miui status bar flag unavailable " + e.getMessage());
        }
        setStatusBarDarkIcons(window, darkIcons);
    }

    /**
     * 是否已获得应用使用情况访问权限
     */
    public static boolean hasUsagePermission(Context context) {
        android.app.AppOpsManager appOps = (android.app.AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        // Only MODE_ALLOWED counts; MODE_DEFAULT, where the decision falls back to the permission,
        // returns false here.
        return mode == android.app.AppOpsManager.MODE_ALLOWED;
    }

    /**
     * 按 owner 的泛型参数生成 ViewBinding
     */
    public static <VB extends unnamed.BindingHolder> VB inflateBinding(Class<?> owner, android.view.LayoutInflater inflater,
                                                                       android.view.ViewGroup parent, boolean attach) {
        return unnamed.BindingHolder.inflate(owner, inflater, parent, attach);
    }

    /**
     * 以 PNG 保存图片，成功返回 true
     */
    public static boolean saveBitmap(File file, android.graphics.Bitmap bitmap) {
        makeDirs(file.getParentFile());
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; the return value is the result
            // of compress itself.
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.e("save bitmap error " + e.getMessage());
            return false;
        }
    }

    /**
     * 读取图片文件，不存在或无法解码返回 null
     */
    public static android.graphics.Bitmap readBitmap(File file) {
        // A directory or a missing path returns null without any decode attempt.
        if (file == null || !file.isFile()) {
            return null;
        }
        return android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static android.graphics.Bitmap loadBitmap(File file) {
        return readBitmap(file);
    }

    public static boolean deleteCachedBitmap(File file) {
        return deleteFile(file);
    }

    /**
     * 裁掉四周完全透明的边，全透明时原样返回
     */
    public static android.graphics.Bitmap clearTransparent(android.graphics.Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // All width * height pixels are held at once, 4 bytes each: a 1000 by 1000 bitmap needs
        // about 4 MB extra.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The unsigned shift isolates the alpha byte of the ARGB pixel; any non-zero alpha
                // counts as content.
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // right still at -1 means no pixel had any alpha.
        if (right < 0) {
            return bitmap;
        }
        // Example: in a 10 by 10 bitmap with content only at x 2 to 5 and y 3 to 7, the result is
        // 4 by 5 starting at (2, 3).
        return android.graphics.Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * 重新启动小部件的前台服务并重绘全部已放置的小部件（强制刷新小部件时用）
     */
    public static void rebindService() {
        Context context = getAppContext();
        // stopService has no effect when the service is not running, and rebind runs regardless.
        context.stopService(new android.content.Intent().setClassName(context, AppWidgetCenter.CORE_SERVICE));
        WidgetClassResolver.rebind();
    }

    /**
     * MD5 of the bytes as lower-case hex (cache key of drawn bitmaps)
     */
    public static String digest(byte[] data) {
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                // Masking with 0xff keeps negative bytes as two hex digits, so -1 prints ff; the
                // 16-byte digest always yields 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 使用时长文字：不足 1 小时为 "N分钟"，否则 "H小时M分钟"（例如 3 900 000 ms 为 "1小时5分钟"）
     */
    public static String formatDuration(long millis) {
        // Integer division drops the seconds, so 59 999 ms gives 0 minutes, while exactly 3 600
        // 000 ms reaches 60 and takes the hours form with 0 minutes.
        long minutes = millis / 60_000L;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
