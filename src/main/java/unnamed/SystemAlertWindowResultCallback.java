/*
 * Reacts to the return from the system overlay permission screen by posting a follow-up task for
 * the permission fragment onto that fragment's mainHandler. The result object itself is never
 * inspected.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment$requestSystemAlertWindowLauncher$1$1;

public final class SystemAlertWindowResultCallback implements LauncherResultCallback {
   public final PermissionRequestFragment host;

   public SystemAlertWindowResultCallback(PermissionRequestFragment host) {
      this.host = host;
   }

   @Override
   public final void onResult(Object result) {
      PermissionRequestFragment fragment = this.host;
      PermissionEvent event = (PermissionEvent) result;
      int code = PermissionRequestFragment.DEFAULT_CODE;
      ArrayChecks.checkNotNullParameter(fragment, "this$0");
      InvisibleFragment$requestSystemAlertWindowLauncher$1$1 task = new InvisibleFragment$requestSystemAlertWindowLauncher$1$1(fragment);
      fragment.mainHandler.post(new CallbackRunnable(task));
   }
}
