/*
 * Receives the result map of a normal permission request and hands it, together with the fragment,
 * to the permission library's callback, posted on the fragment's mainHandler.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment$requestNormalPermissionLauncher$1$1;

import java.util.Map;

public final class PermissionResultCallback2 implements PermissionCallback2 {
    public final PermissionRequestFragment fragment;

    public PermissionResultCallback2(PermissionRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        final PermissionRequestFragment permissionRequestFragment = this.fragment;
        // The untyped result is cast to a Map before it is passed to the library callback.
        final Map map = (Map) obj;
        int code = PermissionRequestFragment.DEFAULT_CODE;
        ParamChecks.checkNotNullParameter(permissionRequestFragment, "this$0");
        InvisibleFragment$requestNormalPermissionLauncher$1$1 callback =
                new InvisibleFragment$requestNormalPermissionLauncher$1$1(permissionRequestFragment, map);
        // Posting defers the callback to a later turn of mainHandler's queue, so it does not run
        // inside this call.
        permissionRequestFragment.mainHandler.post(new CallbackRunnable(callback));
    }
}
