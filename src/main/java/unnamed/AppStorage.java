/*
 * Finds the directory where the app keeps its own files. It prefers the external app-specific
 * directory and uses internal storage when that is null. The context comes from UsageStatsUtils,
 * so callers pass none.
 */
package unnamed;

import android.content.Context;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.File;

/**
 * Where the app keeps its files: "file://" style values hold paths relative to getFilesRoot().
 */
public final class AppStorage {

    private AppStorage() {
    }

    /**
     * The external files directory, or the internal one when shared storage is unavailable (the
     * same choice as WidgetBase.getWidgetFilesDir).
     */
    public static File getFilesRoot() {
        Context context = UsageStatsUtils.getAppContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir;
    }
}
