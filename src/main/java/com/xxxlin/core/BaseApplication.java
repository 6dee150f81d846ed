/*
 * Application base that sets up process-wide threads and app-scoped ViewModels. The static
 * handlers exist before any instance does: mainHandler runs on the main looper, and one background
 * HandlerThread is shared by backgroundHandler and appBackHandler. onCreate stores instance, then
 * from a main-thread message posts every Runnable in listeners to the background thread, so
 * entries must be added before that message runs. currentProcessName caches its answer, and
 * isMainProcess builds on it.
 */
package com.xxxlin.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import androidx.lifecycle.ViewModelStore;

import com.xxxlin.core.utils.XxxlinHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseViewModel;
import unnamed.ViewModelProviderHolder;

/**
 * 基础 Application：主线程/后台 Handler、进程判断和应用级 ViewModel
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate and null before that; ToastUtils and isMainProcess both read it.
     */
    public static BaseApplication instance;
    /**
     * 主线程 Handler
     */
    public static final XxxlinHandler mainHandler = new XxxlinHandler(Looper.getMainLooper());
    /**
     * 后台线程 Handler
     */
    public static final Handler backgroundHandler;
    /**
     * Same Handler object as backgroundHandler, so work posted to either one runs in order on the
     * single background thread.
     */
    public static final Handler appBackHandler;
    public static final ExecutorService taskExecutor = Executors.newCachedThreadPool();
    /**
     * 启动后要在后台执行一次的任务
     */
    public static final List<Runnable> listeners = new ArrayList<>();

    /**
     * Cached by currentProcessName; it stays null while no lookup has succeeded, so the lookup is
     * tried again on the next call.
     */
    private static String processName;

    static {
        // Runs in the static initializer, so the background thread starts at background priority
        // as soon as the class is first loaded.
        HandlerThread thread = new HandlerThread("xxxlin-background", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
        appBackHandler = backgroundHandler;
    }

    /**
     * 本次启动的标识
     */
    public final long launchId = SystemClock.elapsedRealtime();
    public final ViewModelStore appViewModelStore = new ViewModelStore();
    private ViewModelProviderHolder viewModelProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 子类在 onCreate 中登记的任务，等主线程空闲后放到后台执行
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Iterates over a copy, so adding to listeners during the loop does not throw
                // ConcurrentModificationException; each runnable is posted once, and the list is
                // not cleared.
                for (Runnable listener : new ArrayList<>(listeners)) {
                    backgroundHandler.post(listener);
                }
            }
        });
    }

    /**
     * Creates the provider on the first call and reuses it afterwards, so every model comes from
     * appViewModelStore and is shared across the whole application.
     */
    public <T extends BaseViewModel> T getViewModel(Class<T> clazz) {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProviderHolder(appViewModelStore,
                    ViewModelProviderHolder.ViewModelStoreOwnerInfo.of(this));
        }
        return viewModelProvider.getViewModel(clazz);
    }

    /**
     * postToMainThread, postDelayed and runDelayed all post to mainHandler with the given delay in
     * milliseconds.
     */
    public static void postToMainThread(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public static void runDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * 当前进程名
     */
    public static String currentProcessName() {
        if (processName != null) {
            return processName;
        }
        // On API 28 and up the platform is asked directly; older versions scan the running
        // processes for this pid, which needs instance, so before onCreate the result stays null
        // there.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else if (instance != null) {
            ActivityManager am = (ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        // The loop does not break, so if several entries shared the pid, the last
                        // one would win.
                        processName = info.processName;
                    }
                }
            }
        }
        return processName;
    }

    /**
     * 是否主进程（进程名等于包名）
     */
    public static boolean isMainProcess() {
        String name = currentProcessName();
        // Counts as the main process when instance or the name is unknown, so code running before
        // onCreate, or after a failed lookup, is treated as main.
        return instance == null || name == null || name.equals(instance.getPackageName());
    }
}
