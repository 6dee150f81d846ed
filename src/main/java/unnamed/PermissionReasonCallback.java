/*
 * Explains the denied permissions in a PermissionX reason dialog, asking the user to turn them on,
 * with a go-to-open and a reject button.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * 被拒绝的权限：说明需要打开
 */
public final class PermissionReasonCallback implements ExplainReasonCallback {
    /**
     * One shared instance is enough, since the callback holds no state.
     */
    public static final PermissionReasonCallback INSTANCE = new PermissionReasonCallback();

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        // Strings are read through the application context from UsageStatsUtils, so the callback
        // keeps no activity.
        android.content.Context context = UsageStatsUtils.getAppContext();
        scope.showRequestReasonDialog(deniedList, context.getString(R.string.permissions_disable_need_open),
                context.getString(R.string.go_to_open), context.getString(R.string.reject));
    }
}
