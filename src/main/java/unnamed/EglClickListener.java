/*
 * Opens the default EGL display and reads its version and vendor, then terminates it. The result
 * is logged and toasted as one line. If the display cannot be initialised, a fixed fallback text
 * is used instead.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.activity.TestActivity;

/**
 * 调试: shows the EGL vendor and version of the device.
 */
public final class EglClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public EglClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        String info;
        // eglInitialize writes the major version at offset 0 and the minor version at offset 1 of
        // the same array; for example, 1 and 4 give "EGL 1.4".
        if (display != null && EGL14.eglInitialize(display, version, 0, version, 1)) {
            info = EGL14.eglQueryString(display, EGL14.EGL_VENDOR) + " EGL " + version[0] + "." + version[1];
            EGL14.eglTerminate(display);
        } else {
            info = "EGL unavailable";
        }
        Logger.info(info);
        Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
    }
}
