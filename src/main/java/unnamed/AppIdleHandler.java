/*
 * Defers the account load until the main looper has no pending messages.
 */
package unnamed;

import android.os.MessageQueue;

import com.xxxlin.core.BaseApplication;

/**
 * 主进程启动后主线程第一次空闲时，把保存的登录账户读入应用范围的 AccountViewModel。只执行一次。
 */
public final class AppIdleHandler implements MessageQueue.IdleHandler {
    public final BaseApplication app;

    public AppIdleHandler(BaseApplication app) {
        this.app = app;
    }

    @Override
    public boolean queueIdle() {
        app.getViewModel(AccountViewModel.class).loadAccount();
        // Returning false removes this handler from the queue, so it runs once for each time it is
        // registered.
        return false;
    }
}
