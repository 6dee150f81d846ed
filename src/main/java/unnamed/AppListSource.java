/*
 * Rebuilds the activity's sortItems from its selectedApps when subscribed and skips packages that
 * can no longer be found. It then sorts the list with AppSortComparator and emits that same list
 * object once.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.Collections;

/**
 * Fills the sort screen with the chosen apps that are still installed, in the order handed in.
 */
public final class AppListSource implements ObservableOnSubscribe<Object> {
    public final SortMultipleAppActivity activity;

    public AppListSource(SortMultipleAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        PackageManager pm = activity.getPackageManager();
        // Cleared first so that a repeated subscription does not append a second copy of every
        // app.
        activity.sortItems.clear();
        for (String packageName : activity.selectedApps) {
            ApplicationInfo info;
            try {
                info = pm.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // 已卸载的应用不再列出
                continue;
            }
            // SortItem is an inner class of the activity, so it is created through the activity
            // instance.
            activity.sortItems.add(activity.new SortItem(info.loadLabel(pm).toString(),
                    info.loadIcon(pm), packageName));
        }
        Collections.sort(activity.sortItems, new AppSortComparator(activity));
        emitter.onNext(activity.sortItems);
        emitter.onComplete();
    }
}
