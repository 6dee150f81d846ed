/*
 * Receives a boolean activity result, wraps it together with the fragment in a task object, and
 * posts that task to the fragment's handler rather than running it inside the callback.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment$requestBackgroundLocationLauncher$1$1;

public final class BackgroundLocationResultCallback implements ActivityResultCallback {

   public final PermissionRequestFragment fragment;

   public BackgroundLocationResultCallback(PermissionRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      // The result must be a Boolean; any other type throws ClassCastException here.
      Boolean granted = (Boolean) result;
      InvisibleFragment$requestBackgroundLocationLauncher$1$1 task =
              new InvisibleFragment$requestBackgroundLocationLauncher$1$1(fragment, granted);
      // Handle the result later through the fragment's handler
      fragment.handler.post(new FunctionRunnable(task));
   }
}
