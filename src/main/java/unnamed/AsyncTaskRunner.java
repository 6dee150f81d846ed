/*
 * Runs a task's doInBackground on a new thread, then posts the result to onPostExecute on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 在后台线程执行任务，结果回到主线程交给任务的 onPostExecute
 */
public class AsyncTaskRunner<R> {

    public interface Task<R> {
        R doInBackground();

        default void onPostExecute(R result) {
        }
    }

    public final Task<R> task;

    public AsyncTaskRunner(Task<R> task) {
        this.task = task;
    }

    public void execute(Void... params) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Every call starts its own thread, so calling execute twice runs the task twice; params
        // are ignored.
        new Thread(() -> {
            R result = task.doInBackground();
            mainHandler.post(() -> task.onPostExecute(result));
        }, "AsyncTaskRunner").start();
    }
}
