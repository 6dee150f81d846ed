/*
 * Starts a permission request from either a fragment or an activity. createRequest sorts the
 * requested names into normal and special sets, moves background location between the two
 * depending on the device and target SDK, and hands both sets to a PermissionBuilder. Exactly one
 * of fragment or activity is set, depending on which constructor ran, and both are passed on as
 * is.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class PermissionRequestBuilder {
    public Fragment fragment;
    public FragmentActivity activity;

    public PermissionRequestBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionRequestBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public final PermissionBuilder createRequest(String... permissions) {
        // Every requested name is routed through this list, so duplicates collapse when added to
        // the sets below.
        List<String> list = (List<String>) ByteArrayCopies.asList(Arrays.copyOf(permissions, permissions.length));
        // LinkedHashSet drops repeated names and keeps the first-seen order, so for example
        // requesting CAMERA twice yields one entry.
        LinkedHashSet<String> normalPermissions = new LinkedHashSet<>();
        LinkedHashSet<String> specialPermissions = new LinkedHashSet<>();
        int sdkInt = Build.VERSION.SDK_INT;
        int targetSdk;
        // The activity is checked first; a fragment-built instance reads the target SDK through
        // requireContext, which throws if the fragment is not attached.
        Activity host = this.activity;
        if (host != null) {
            targetSdk = host.getApplicationInfo().targetSdkVersion;
        } else {
            Fragment hostFragment = this.fragment;
            targetSdk = hostFragment.requireContext().getApplicationInfo().targetSdkVersion;
        }

        for (String permission : list) {
            // Membership in SpecialPermissions decides the split; a name that is not listed there
            // always counts as normal.
            if (SpecialPermissions.permissions.contains(permission)) {
                specialPermissions.add(permission);
            } else {
                normalPermissions.add(permission);
            }
        }

        // Background location is requested like a normal permission on these SDK levels
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") && (sdkInt == 29 || sdkInt == 30 && targetSdk < 30)) {
            // Traced values: SDK 29 with any target moves it; SDK 30 with target 29 moves it; SDK
            // 30 with target 30, or SDK 31, keeps it special, because && binds tighter than ||.
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }

        return new PermissionBuilder(this.activity, this.fragment, normalPermissions, specialPermissions);
    }
}
