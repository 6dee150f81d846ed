/*
 * Stateless helpers used across the app: touch hit-testing, recursive folder copy, dp-to-pixel and
 * theme-colour lookup, readable file sizes, colour brightness with a matching text colour,
 * soft-keyboard show and hide, keyword highlighting, locale-key checks and URL encoding. None of
 * the methods keeps state between calls, and the keyboard methods fetch the input service from the
 * application context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

/**
 * 存放单纯的无状态的工具方法
 */
public final class CommonUtils {
    public static final String TAG = "b50";

    /**
     * 判断点是否在矩形内
     */
    public static boolean isPointInRect(RectF rect, MotionEvent event) {
        // Every edge counts as inside, since all four comparisons are inclusive.
        PointF point = new PointF(event.getX(), event.getY());
        if (point.x >= rect.left && point.y >= rect.top && point.x <= rect.right && point.y <= rect.bottom) {
            return true;
        }
        return false;
    }

    /**
     * 复制整个文件夹内容，子文件夹逐级复制
     */
    public static void copyFolder(String inputPath, String outputPath) {

        try {
            // mkdirs also returns false when the folder already exists, so this log does not by
            // itself mean the copy will fail.
            if (!(new File(outputPath)).mkdirs()) {
                Log.e(TAG, "创建文件夹出错:" + outputPath);
            }
            File file = new File(inputPath);
            String[] filePath = file.list();
            for (String s : filePath) {
                if (inputPath.endsWith(File.separator)) {
                    file = new File(inputPath + s);
                } else {
                    file = new File(inputPath + File.separator + s);
                }
                // Plain files are streamed through a 5 KB buffer into a file of the same name in
                // the output folder.
                if (file.isFile()) {
                    FileInputStream fis = new FileInputStream(file);
                    FileOutputStream fos = new FileOutputStream(outputPath + "/" + (file.getName()));
                    byte[] buf = new byte[5 * 1024];
                    int len;
                    while ((len = fis.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    fos.close();
                    fis.close();
                }
                // Subfolders recurse with the child path on both sides, so nested content is
                // mirrored level by level.
                if (file.isDirectory()) {
                    //如果是子文件夹
                    copyFolder(inputPath + "/" + s, outputPath + "/" + s);
                }

            }
        } catch (Exception e) {
            // Any exception stops the rest of the copy and is only printed; the caller gets no
            // failure signal.
            System.out.println("复制整个文件夹内容操作出错");
            e.printStackTrace();

        }
    }

    /**
     * 将dp转换为与之相等的px
     */
    public static float dpToPx(Context context, float dp) {
        // applyDimension scales by screen density: at density 2.0, 16 dp gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 将dp转换为与之相等的px
     */
    public static float dpToPxWithResources(float dp, Resources resources) {
        // Same conversion as dpToPx, for callers that hold Resources instead of a Context.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics());
    }

    public static int resolveThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // resolveRefs is true, so an attribute that points at a colour resource yields the final
        // colour value in data.
        theme.resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * 计算文件大小
     */
    public static String formatFileSize(long fileSize) {//转换文件大小

        String fileSizeString;
        // "#.00" always prints two decimals: 1536 bytes lands in the KB branch as "1.50 KB".
        DecimalFormat df = new DecimalFormat("#.00");

        long kb = 1024;
        long mb = 1024 * 1024;
        long gb = 1024 * 1024 * 1024;
        // Zero gets its own label; each later branch picks the largest unit not above the size,
        // e.g. 3145728 bytes falls in the MB branch as "3.00 MB".
        if (fileSize == 0) {
            return "0 字节";
        } else if (fileSize < kb) {
            fileSizeString = df.format((double) fileSize) + " B";
        } else if (fileSize < mb) {
            fileSizeString = df.format((double) fileSize / kb) + " KB";
        } else if (fileSize < gb) {
            fileSizeString = df.format((double) fileSize / mb) + " MB";
        } else {
            fileSizeString = df.format((double) fileSize / gb) + " GB";
        }

        return fileSizeString;
    }

    /**
     * 根据一个颜色值，判断该颜色是亮色还是暗色
     * <p>
     * 根据YUV颜色空间亮度公式，在RGB颜色空间中计算得出
     * Y = 0.299*R + 0.587*G + 0.114*B
     *
     * @param color RGB颜色值
     * @return 亮度(范围：[0, 1])
     */
    public static double colorLuminance(int color) {
        int[] rgb = new int[4]; //rgb[0]是alpha，我们用不到
        // Each pass masks one byte, lowest first, and stores it from the end, so rgb holds alpha,
        // red, green, blue in that order. For 0x336699, red 0x33, green 0x66 and blue 0x99 give
        // (0.299*51 + 0.587*102 + 0.114*153) / 255, about 0.363.
        for (int shift = 0; shift < 4; shift++) {
            int mask = 0xff << (8 * shift);
            int c = (color & mask) >> (8 * shift);
            rgb[3 - shift] = c;
        }

        // (0-1)
        return (0.299 * rgb[1] + 0.587 * rgb[2] + 0.114 * rgb[3]) / 255;
    }

    public static int contrastTextColor(double isLightBg) {
        // The cut-off is 0.5: white (1.0) gets black text, while pure red (0.299) gets white text.
        return isLightBg > 0.5 ? Color.BLACK : Color.WHITE;
    }

    public static void showKeyboard(EditText editText) {
        // 保证了EditText在有焦点的情况下软件盘弹出
        editText.setFocusable(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) UsageStatsUtils.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * A null view skips hiding the keyboard, but the EditText still loses focus and is disabled
     * and re-enabled.
     */
    public static void hideKeyboard(View view, EditText editText) {
        /*
         *关闭键盘
         * */
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) UsageStatsUtils.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // 将焦点移除，才能确保下次弹出键盘
        editText.clearFocus();
        editText.setEnabled(false);
        editText.setEnabled(true);
    }

    public static CharSequence highlightKeyword(String content, String keyword, int highlightColor) {
        // An empty keyword returns content untouched; otherwise indexOf would keep finding a
        // zero-length match at the same index and the loop would never end.
        int keywordLength = keyword.length();
        if (keywordLength <= 0) {
            return content;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Only content is lower-cased, which keeps every offset the same, so spans land on the
        // matching characters of the original text.
        String lowerStr = content.toLowerCase();

        int index = 0;
        while (true) {
            // indexOf returns -1 or a position at or after index, so the loop stops only when no
            // match remains. For content "Abcab" and keyword "ab", the spans cover 0–2 and 3–5.
            int found = lowerStr.indexOf(keyword, index);
            if (found < index) {
                break;
            }
            ForegroundColorSpan redSpan = new ForegroundColorSpan(highlightColor);
            index = found + keywordLength;
            builder.setSpan(redSpan, found, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Any match moves index past 0, so index is still 0 only when nothing matched, and then
        // the plain string is returned.
        if (index > 0) {
            return builder;
        }

        return content;
    }

    public static boolean isChineseLocale(String key) {
        // Only these two exact keys count; "zh_TW" or "zh" return false.
        return "zh_CN".equals(key) || "zh_CN_#Hans".equals(key);
    }

    public static String urlEncode(String url) {
        try {
            // This is form encoding, so "a b/c" becomes "a+b%2Fc".
            return URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 is reported unsupported; callers then get an empty string.
        return "";
    }
}
