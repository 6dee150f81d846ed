/*
 * Handles the result of the install-packages permission request by posting the follow-up work to
 * the permission fragment's main handler, so that it runs later in the handler's queue rather than
 * inside the callback.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment$requestInstallPackagesLauncher$1$1;

// Posts the install-packages permission result handling to the fragment's handler
public final class InstallPackagesCallback implements PermissionCallback2 {

  public final PermissionRequestFragment owner;

  public InstallPackagesCallback(PermissionRequestFragment owner) {
    this.owner = owner;
  }

  @Override public final void onResult(Object result) {
    PermissionRequestFragment fragment = owner;
    PermissionEvent it = (PermissionEvent) result;
    int dynamicIdCheck = PermissionRequestFragment.DEFAULT_CODE;
    // Fails fast if no owning fragment was given.
    Preconditions.checkNotNullParameter(fragment, "this$0");
    InvisibleFragment$requestInstallPackagesLauncher$1$1 block =
        new InvisibleFragment$requestInstallPackagesLauncher$1$1(fragment);
    // The block is wrapped in a CallbackRunnable because Handler.post takes a Runnable.
    fragment.mainHandler.post(new CallbackRunnable(block));
  }
}
