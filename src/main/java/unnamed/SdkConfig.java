package unnamed;

import android.content.Context;
import android.content.Intent;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * 把小部件发出的 Intent 按 action 分发到 AppWidgetCenter 中用 {@link WidgetAction} 标记的方法
 */
public class SdkConfig {

    /**
     * Looks up the command registered for the intent's action, then calls its method reflectively
     * on the center. A null action or an unknown action only logs an error. Arguments are built
     * from the method's signature, the context and the intent.
     */
    public void handleServiceCommand(AppWidgetCenter center, Context context, Intent intent) throws Exception {
        String action = intent.getAction();
        CommandMethod commandMethod = action == null ? null : center.commandRegistry.commands.get(action);
        if (commandMethod == null) {
            Logger.e("no command for action=" + action);
            return;
        }
        Object[] args = CommandRegistry.buildArgs(commandMethod, context, intent);
        // setAccessible lets non-public command methods be called. Exceptions thrown by the call,
        // or by the method itself wrapped by reflection, propagate through the throws clause.
        commandMethod.method.setAccessible(true);
        commandMethod.method.invoke(center, args);
    }
}
