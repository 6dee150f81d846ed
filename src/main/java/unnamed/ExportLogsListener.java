/*
 * Dialog button on the profile page that collects this process's log and opens the system share
 * sheet with it. The dialog is dismissed first. logcat output, filtered to the app's pid and
 * stamped with times, is then read line by line into one string. That string is shared as the
 * text, with export_logs as the subject.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 导出日志：读取本进程的 logcat，用系统分享发给开发者
 */
public final class ExportLogsListener implements CommAlertDialog.DialogClickListener {
    public final MainProfileFragment fragment;

    public ExportLogsListener(MainProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
        StringBuilder logs = new StringBuilder();
        try {
            // -d dumps the buffer and exits so that readLine reaches null, and --pid keeps other
            // apps' lines out.
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time",
                    "--pid=" + android.os.Process.myPid()});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                logs.append(line).append('\n');
            }
            reader.close();
        } catch (Exception e) {
            Logger.error("export logs err:" + e.getMessage());
            // On failure the error message is appended, so the share sheet still opens with
            // whatever was read plus the reason.
            logs.append(e.getMessage());
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.export_logs));
        shareIntent.putExtra(Intent.EXTRA_TEXT, logs.toString());
        // createChooser makes the picker appear every time instead of going to a remembered
        // default app.
        fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.export_logs)));
    }
}
