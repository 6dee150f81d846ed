/*
 * Runs when the observable is subscribed. It reads the app list from AppUtils and builds an entry
 * for each app with its label, package, mapped sort key and initial. It then sorts the entries,
 * cuts the sorted list into one section per initial, and emits that list once before completing.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the sections of the multiple-app picker: the launchable apps grouped under their first
 * letter (A-Z, anything else under '#'), sorted by letter and then by mapped name.
 */
public final class AppListLoader implements ObservableOnSubscribe<Object> {
    public final MultipleAppActivity activity;

    public AppListLoader(MultipleAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        List<ResolveInfo> apps = AppUtils.getNonSystemAppsFirstList(activity);
        List<MultipleAppActivity.AppInfo> infos = new ArrayList<>();
        for (ResolveInfo info : apps) {
            MultipleAppActivity.AppInfo app = new MultipleAppActivity.AppInfo();
            app.appName = info.activityInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
            app.packageName = info.activityInfo.applicationInfo.packageName;
            app.sortKey = AppUtils.mapChars(app.appName);
            // An empty sort key goes under '#', and so does any key that starts outside 'A'..'Z',
            // such as one starting with a digit.
            char c = app.sortKey.length() > 0 ? app.sortKey.charAt(0) : '#';
            app.initial = c < 'A' || c > 'Z' ? '#' : c;
            infos.add(app);
        }
        // Entries are ordered by initial first, then by sort key; '#' is below 'A' in char order,
        // so the '#' section comes first.
        Collections.sort(infos, (a, b) -> a.initial == b.initial
                ? a.sortKey.compareTo(b.sortKey) : (a.initial < b.initial ? -1 : 1));

        List<MultipleAppActivity.AppSection> sections = new ArrayList<>();
        MultipleAppActivity.AppSection current = null;
        for (MultipleAppActivity.AppInfo app : infos) {
            // A new section starts whenever the initial changes. This relies on the sort above
            // keeping each initial in one run; otherwise one letter would be split over several
            // sections.
            if (current == null || current.letter != app.initial) {
                current = new MultipleAppActivity.AppSection();
                current.letter = app.initial;
                current.apps = new ArrayList<>();
                sections.add(current);
            }
            current.apps.add(app);
        }
        emitter.onNext(sections);
        emitter.onComplete();
    }
}
