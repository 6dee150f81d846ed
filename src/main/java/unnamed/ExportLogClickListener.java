/*
 * Debug button on TestActivity that dumps the current log buffer into a new text file and toasts
 * the file's path. logcat runs with -d, so it prints the buffer and exits, which lets the copy
 * loop end. Any failure is logged and toasted instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.activity.TestActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 调试: writes the app's log (logcat -d) to a file in the app's external files folder.
 */
public final class ExportLogClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public ExportLogClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The millisecond timestamp gives each export its own file name, so earlier dumps are
        // kept.
        File file = new File(activity.getExternalFilesDir(null), "log_" + System.currentTimeMillis() + ".txt");
        try {
            java.lang.Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d"});
            try (InputStream in = process.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop;
                // try-with-resources then closes both streams.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            Toast.makeText(activity, file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Logger.e("export log error " + e.getMessage());
            // String.valueOf shows the text "null" rather than passing a null message on.
            Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
