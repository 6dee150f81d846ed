/*
 * Stores the package name returned by a picker activity: when the result code is -1 (Android's
 * RESULT_OK) and an intent came back, its "pkg" extra becomes launch_app_package_name.
 */
package unnamed;

import android.content.Intent;

public final class ActivityResultHandler implements ResultCallback2 {
   public final AppSettings settings;

   public ActivityResultHandler(AppSettings settings) {
      this.settings = settings;
   }

   @Override
   public final void onResult(Object result, Object data) {
      Integer resultCode = (Integer) result;
      Intent intent = (Intent) data;
      if (resultCode == -1 && intent != null) {
         this.settings.setSetting("launch_app_package_name", intent.getStringExtra("pkg"));
      }

   }
}
