/*
 * Switches the status bar icons between dark and light for the Activity behind a Context, choosing
 * the method by vendor ROM. It walks the ContextWrapper chain to find the Activity, reads
 * ro.build.display.id through reflection on SystemProperties to detect Flyme, and otherwise checks
 * build.prop for MIUI keys. Each branch ends in a UsageStatsUtils call, or, on older Flyme, in a
 * reflective write of the window's flag field. InstanceHolder keeps a shared instance typed as
 * StatusBarDarkMode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Properties;

public class StatusBarDarkModeHelper implements StatusBarDarkMode {

    public final StatusBarStrategy statusBarStrategy = new DefaultStatusBarStrategy();

    public StatusBarDarkModeHelper() {

    }


    /**
     * Does nothing when no Activity is found or the Activity is destroyed; darkCheck true asks for
     * dark icons and false for light ones.
     */
    public final void setLightStatusBar(Context context, boolean darkCheck) {
        Activity activity = null;
        // Unwraps base contexts until an Activity appears: a ContextThemeWrapper around an
        // Activity takes one step, and a context that is not a ContextWrapper ends the search with
        // no activity.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                break;
            } else if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        if (activity != null && !activity.isDestroyed()) {
            Window window = activity.getWindow();
            String flyme = null;
            try {
                // SystemProperties is a hidden class, so it is reached by reflection; any failure
                // leaves flyme null, which sends the call to the MIUI check.
                Class<?> cls = Class.forName("android.os.SystemProperties");
                flyme = (String) cls.getMethod("get", String.class, String.class).invoke(cls, "ro.build.display.id", "");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The match on the display id ignores case.
            if (!TextUtils.isEmpty(flyme) && flyme.toLowerCase().contains("flyme")) {
                // From Android N onward, Flyme uses the standard helper as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    UsageStatsUtils.setStatusBarDarkIcons(window, darkCheck);
                } else if (window != null) {
                    // Older Flyme only exposes the dark icon flag through hidden window attribute fields
                    try {
                        // Any reflection failure is swallowed below, which leaves the icons
                        // unchanged.
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        Field darkFlagField = WindowManager.LayoutParams.class
                                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                        darkFlagField.setAccessible(true);
                        meizuFlagsField.setAccessible(true);
                        // The dark flag is a static field, so getInt(null) reads it; meizuFlags is
                        // read from this window's attributes.
                        int darkFlag = darkFlagField.getInt(null);
                        int meizuFlags = meizuFlagsField.getInt(attributes);
                        // Sets the flag bit for dark icons and clears it for light ones: flags 0x4
                        // with flag 0x2 become 0x6, and 0x6 cleared becomes 0x4.
                        meizuFlagsField.setInt(attributes, darkCheck ? meizuFlags | darkFlag : ~darkFlag & meizuFlags);
                        // The changed attributes take effect only once they are set back on the
                        // window.
                        window.setAttributes(attributes);
                    } catch (Exception e) {
                    }
                }
            } else {
                String prop_miui_version_name_A = "ro.miui.ui.version.name";
                String prop_miui_version_code_A = "ro.miui.ui.version.code";
                String prop_miui_internal_storage_A = "ro.miui.internal.storage";
                // Any one of these three keys present in build.prop marks the device as MIUI.
                String[] props = {prop_miui_version_code_A, prop_miui_version_name_A, prop_miui_internal_storage_A};
                boolean isMiui = false;
                try {
                    Properties properties = new Properties();
                    // A read failure leaves isMiui false, so the standard helper is used.
                    properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
                    for (String prop : props) {
                        if (properties.getProperty(prop) != null) {
                            isMiui = true;
                            break;
                        }
                    }
                } catch (IOException e) {
                }

                if (isMiui) {
                    // MIUI from Android N_MR1 onward uses its own helper; older MIUI and non-MIUI
                    // devices use the standard one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        UsageStatsUtils.setMiuiStatusBarDarkIcons(window, darkCheck);
                    } else {
                        UsageStatsUtils.setStatusBarDarkIcons(window, darkCheck);
                    }

                } else {
                    UsageStatsUtils.setStatusBarDarkIcons(window, darkCheck);
                }
            }
        }
    }

    public static class InstanceHolder {
        /**
         * Created on the first use of InstanceHolder, giving one shared helper.
         */
        public static StatusBarDarkMode instance = new StatusBarDarkModeHelper();
    }

}
