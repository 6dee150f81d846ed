/*
 * Idle callback that hands a single database open to the widget center's executor, so table
 * creation and upgrades run off the main thread before widgets need them.
 */
package unnamed;

import android.os.MessageQueue;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * 主进程启动后主线程第一次空闲时，在小部件中心的线程上打开小部件数据库（建表、升级），
 * 之后的小部件刷新不必在主线程上等它。只执行一次。
 */
public final class WidgetCenterIdleHandler implements MessageQueue.IdleHandler {
    public final AppWidgetCenter center;

    public WidgetCenterIdleHandler(AppWidgetCenter center) {
        this.center = center;
    }

    @Override
    public boolean queueIdle() {
        center.executor.execute(new Runnable() {
            @Override
            public void run() {
                center.widgetTableStore.database().getOpenHelper().getWritableDatabase();
                Logger.d("widget database opened");
            }
        });
        // Returning false removes this handler from the queue, so it runs only once.
        return false;
    }
}
