/*
 * Sends the user to the system usage-access settings screen, then shows a toast message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.xxxlin.core.utils.ToastUtils;

public final class UsageAccessClickListener implements View.OnClickListener {
    public final FeaturePermissionItem host;

    public UsageAccessClickListener(FeaturePermissionItem owner) {
        this.host = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Context context = host.getHostContext();
        Intent intent = new Intent();
        intent.setAction("android.settings.USAGE_ACCESS_SETTINGS");
        // NEW_TASK is set because the host context need not be an activity, and starting an
        // activity from a context that is not an activity requires this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ToastUtils.show("\u8bf7\u6388\u6743\u4e07\u8c61\u5c0f\u7ec4\u4ef6\u3010APP \u4f7f\u7528\u60c5\u51b5\u8bbf\u95ee\u3011\u6743\u9650",
                0);
    }
}
