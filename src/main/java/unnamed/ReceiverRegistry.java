/*
 * Process-wide singleton that registers broadcast receivers on one context and tracks them in a
 * set, so each receiver has at most one live registration and unregistering twice does nothing.
 * Both methods are synchronized to keep the set and the real registrations in step.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 小部件在运行时注册的系统广播(日期变化、时间变化、电量...)，统一注册在应用上下文上
 */
public class ReceiverRegistry {

    public static final ReceiverRegistry instance = new ReceiverRegistry();

    /**
     * App 启动时赋值；为空时使用 UsageStatsUtils.getContext()
     */
    public Context context;

    public final Set<BroadcastReceiver> registered = new HashSet<>();

    /**
     * 小部件持有的广播接收器
     */
    public static abstract class Receiver extends BroadcastReceiver {
    }

    public static abstract class BatteryReceiver extends Receiver {
    }

    /**
     * Uses UsageStatsUtils.getContext() until the App assigns context.
     */
    public Context context() {
        return context != null ? context : UsageStatsUtils.getContext();
    }

    /**
     * 同一个接收器再次注册时先注销旧的注册
     */
    public synchronized void register(IntentFilter filter, BroadcastReceiver receiver) {
        // Unregistering first replaces the old filter instead of stacking a second registration of
        // the same receiver.
        if (registered.contains(receiver)) {
            context().unregisterReceiver(receiver);
        }
        context().registerReceiver(receiver, filter);
        registered.add(receiver);
    }

    public synchronized void unregister(BroadcastReceiver receiver) {
        // Only tracked receivers are unregistered; Android throws IllegalArgumentException for an
        // unknown receiver, so a repeated call is a no-op.
        if (registered.remove(receiver)) {
            context().unregisterReceiver(receiver);
        }
    }
}
