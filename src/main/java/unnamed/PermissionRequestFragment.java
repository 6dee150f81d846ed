/*
 * Runs permission requests for a PermissionRequestBuilder (pb) and reports the outcome through a
 * PermissionCallback (task). The constructor registers one ActivityResultLauncher per kind of
 * request: a group of runtime permissions, a single permission, and several system pages opened by
 * Intent. Each result goes to its own callback object that holds this fragment. pb and task must
 * be assigned before a request runs. hasRequiredBuilders guards each entry point and logs a
 * warning instead of throwing when either is missing. The overlay path either reports granted at
 * once or sends the user to the system page.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

public final class PermissionRequestFragment
        extends Fragment {
    public static final int DEFAULT_CODE = 0;
    public PermissionRequestBuilder pb;
    public PermissionCallback task;
    /**
     * The handler is bound to the main looper, so work posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ActivityResultLauncher<String[]> multiplePermissionLauncher;
    public final ActivityResultLauncher<String> singlePermissionLauncher;
    public final ActivityResultLauncher<Intent> overlayLauncher;
    public final ActivityResultLauncher<Intent> writeSettingsLauncher;
    public final ActivityResultLauncher<Intent> notificationLauncher;
    public final ActivityResultLauncher<Intent> batteryLauncher;
    public final ActivityResultLauncher<Intent> appSettingsLauncher;

    /**
     * The launchers are registered during construction because the Activity Result API only
     * accepts registration before the fragment is created. Registering later throws.
     */
    public PermissionRequestFragment() {
        // checkNotNullExpressionValue throws if registerForActivityResult returned null. The
        // string argument is used only as the error message.
        ActivityResultLauncher launcher = this.registerForActivityResult(new MultiplePermissionsContract(),
                new PermissionResultCallback2(this));
        ArrayChecks.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.multiplePermissionLauncher = launcher;
        launcher = this.registerForActivityResult(new RequestPermissionContract(),
                new BackgroundLocationResultCallback(this));
        ArrayChecks.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.singlePermissionLauncher = launcher;
        launcher = this.registerForActivityResult(new StartIntentContract(),
                new PermissionResultCallback3(this));
        ArrayChecks.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.overlayLauncher = launcher;
        launcher = this.registerForActivityResult(new StartIntentContract(),
                new WriteSettingsResultCallback(this));
        ArrayChecks.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.writeSettingsLauncher = launcher;
        launcher = this.registerForActivityResult(new StartIntentContract(),
                new NotificationResultCallback(this));
        ArrayChecks.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.notificationLauncher = launcher;
        launcher = this.registerForActivityResult(new StartIntentContract(),
                new InstallPackagesCallback(this));
        ArrayChecks.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.batteryLauncher = launcher;
        launcher = this.registerForActivityResult(new StartIntentContract(),
                new DataSelectionCallback(this));
        ArrayChecks.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.appSettingsLauncher = launcher;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A builder dialog that is still showing is dismissed here, so it is not left attached to
        // a host that is being destroyed.
        if (this.hasRequiredBuilders()) {
            PermissionRequestBuilder builder = this.pb;
            // hasRequiredBuilders has just checked pb, so this throw is reached only if pb becomes
            // null between the two reads.
            if (builder == null) {
                ArrayChecks.throwUninitializedPropertyAccessException("pb");
                throw null;
            }

            Dialog dialog = builder.dialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Returns true only when both pb and task are set. Otherwise it logs a warning and returns
     * false, and callers skip the request without an error.
     */
    public final boolean hasRequiredBuilders() {
        boolean ready;
        if (this.pb != null && this.task != null) {
            ready = true;
        } else {
            Log.w("PermissionX",
                    "PermissionBuilder and ChainTask should not be null at this time, so we can do nothing in this case.");
            ready = false;
        }

        return ready;
    }

    public final void requestOverlayPermission() {
        if (this.hasRequiredBuilders()) {
            // When drawing over other apps is already allowed, task.onGranted is called at once
            // and no settings page opens.
            if (Settings.canDrawOverlays(this.getContext())) {
                PermissionCallback callback = this.task;
                if (callback == null) {
                    ArrayChecks.throwUninitializedPropertyAccessException("task");
                    throw null;
                }

                callback.onGranted();
            } else {
                if (this.pb == null) {
                    ArrayChecks.throwUninitializedPropertyAccessException("pb");
                    throw null;
                }

                if (this.pb == null) {
                    ArrayChecks.throwUninitializedPropertyAccessException("pb");
                    throw null;
                }
                // Not granted yet: the system's overlay page for this app opens, and its result
                // comes back through overlayLauncher.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // The "package:" URI opens the overlay settings for this app rather than the full
                // app list.
                intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
                overlayLauncher.launch(intent);
            }
        }
    }
}
