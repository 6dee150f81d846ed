/*
 * Runs on its own named thread. It clears the old preferences file with commit, then posts a task
 * to the main thread that refreshes the widget classes, but only when the widget center's table
 * store exists.
 */
package unnamed;

import android.content.Context;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

/**
 * 升级到 v5 时执行一次（need_update_data_v5）：App 已把旧版的登录记录移入 RaccoonComm，
 * 这里删除旧的 login_info 记录，再刷新桌面上的全部小部件，让它们按 v5 的数据重绘。
 */
public final class DataUpgradeTask extends Thread {
    public final Context context;

    public DataUpgradeTask(Context context) {
        super("data-upgrade-v5");
        this.context = context;
    }

    @Override
    public void run() {
        // commit blocks until the clear is written, which is acceptable on this thread and
        // finishes it before the refresh is posted.
        context.getSharedPreferences("login_info", Context.MODE_PRIVATE).edit().clear().commit();
        Logger.d("update data v5: old login info removed");
        // 小部件刷新要在主线程上，且数据库由小部件中心打开
        BaseApplication.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (AppWidgetCenter.instance.widgetTableStore != null) {
                    WidgetClassResolver.refreshWidgetClasses();
                }
            }
        }, 0L);
    }
}
