/*
 * Tests the multi-app picker. It lists launchable apps in letter sections, pre-checks the packages
 * passed in the apps extra, toggles a row's check on tap, and returns the checked packages as the
 * apps extra of an OK result. Apps load off the main thread, so every test waits for
 * sectionAdapter before touching rows. The last test holds the io scheduler back to show that
 * cancel-all pressed before loading still clears the choice. MusicAppActivityTest reuses
 * installLaunchable, layout and rowOf.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MultipleAppActivityTest {

    /**
     * Installs an app with a launcher entry, the way the pickers find apps.
     */
    static void installLaunchable(String packageName, String label) throws Exception {
        // The shared install registers package and label; the .Main component with a MAIN/LAUNCHER
        // filter adds the launcher entry a bare package lacks.
        SortMultipleAppActivityTest.install(packageName, label);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The IfNotPresent form keeps a second call for the same package from adding a duplicate
        // component.
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    /**
     * The tall 1080×4000 size gives every row of these short lists a bound view holder; a shorter
     * list could leave lower rows unbound and their lookups null.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Adapter position of the row of an app.
     */
    static int rowOf(MultipleAppActivity activity, String packageName) {
        // Walks the sections in order and returns sectionOffset(0, section) + 1 + the app's index,
        // where the 1 steps over the row that heads each section. For example, if that offset is 2
        // for a section, its first app is at 3. It throws AssertionError naming the package when
        // the package is absent.
        MultipleAppActivity.AppSectionAdapter adapter = activity.sectionAdapter;
        for (int section = 0; section < adapter.sections.size(); section++) {
            for (int i = 0; i < adapter.sections.get(section).apps.size(); i++) {
                if (adapter.sections.get(section).apps.get(i).packageName.equals(packageName)) {
                    return adapter.sectionOffset(0, section) + 1 + i;
                }
            }
        }
        throw new AssertionError(packageName + " not listed");
    }

    @Test
    public void listsTheAppsByLetterAndSavesTheCheckedOnes() throws Exception {
        installLaunchable("com.example.music", "Music");
        installLaunchable("com.example.alarm", "Alarm");
        installLaunchable("com.example.wechat", "微信");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleAppActivity.class)
                .putStringArrayListExtra("apps", new ArrayList<>(Collections.singletonList("com.example.music")));
        MultipleAppActivity activity = Robolectric.buildActivity(MultipleAppActivity.class, intent).setup().get();
        // waitFor polls until the background load has produced the adapter; rows read before that
        // would not exist.
        SortMultipleAppActivityTest.waitFor(() -> activity.sectionAdapter != null);
        layout(activity.appListView);

        // Apps sort under the first letter of their name, 微信 under its pinyin.
        int alarm = rowOf(activity, "com.example.alarm");
        int music = rowOf(activity, "com.example.music");
        int wechat = rowOf(activity, "com.example.wechat");
        // Row order alone proves Alarm, Music and the pinyin-sorted name fall in that order.
        assertTrue(alarm < music && music < wechat);
        // locate maps an adapter position back to a section, with the section index in element
        // [0].
        assertEquals('W', activity.sectionAdapter.sections.get(activity.sectionAdapter.locate(wechat)[0]).letter);
        View alarmRow = activity.appListView.findViewHolderForAdapterPosition(alarm).itemView;
        assertEquals("Alarm", ((TextView) alarmRow.findViewById(R.id.app_name_tv)).getText().toString());
        View musicRow = activity.appListView.findViewHolderForAdapterPosition(music).itemView;
        // Music came in the apps extra, so its box starts checked.
        assertTrue(((CheckBox) musicRow.findViewById(R.id.app_cb)).isChecked());

        // A tap on the row's parent layout toggles its check; laying out again rebinds the holders
        // so the CheckBox shows the new state.
        alarmRow.findViewById(R.id.parent_layout).performClick();
        layout(activity.appListView);
        assertTrue(((CheckBox) activity.appListView.findViewHolderForAdapterPosition(alarm).itemView
                .findViewById(R.id.app_cb)).isChecked());
        activity.onMenuItemClick(new RoboMenuItem(R.id.save_btn));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The package passed in stays first and the new pick is appended after it.
        assertEquals(Arrays.asList("com.example.music", "com.example.alarm"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("apps"));
    }

    @Test
    public void cancelAllUnchecksEveryApp() throws Exception {
        installLaunchable("com.example.music", "Music");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleAppActivity.class)
                .putStringArrayListExtra("apps", new ArrayList<>(Collections.singletonList("com.example.music")));
        MultipleAppActivity activity = Robolectric.buildActivity(MultipleAppActivity.class, intent).setup().get();
        SortMultipleAppActivityTest.waitFor(() -> activity.sectionAdapter != null);

        // Cancel-all followed by save returns an empty list, not null.
        activity.onMenuItemClick(new RoboMenuItem(R.id.cancel_all_btn));
        activity.onMenuItemClick(new RoboMenuItem(R.id.save_btn));

        assertEquals(Collections.emptyList(), shadowOf(activity).getResultIntent().getStringArrayListExtra("apps"));
    }

    @Test
    public void cancelAllBeforeTheListHasLoadedStillClearsTheChoice() throws Exception {
        installLaunchable("com.example.music", "Music");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleAppActivity.class)
                .putStringArrayListExtra("apps", new ArrayList<>(Collections.singletonList("com.example.music")));
        // the apps load on the io scheduler; held back, the tap comes before the list is there
        TestScheduler io = new TestScheduler();
        // Every io scheduler request made during setup gets the TestScheduler, so the load is
        // queued but does not run until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        MultipleAppActivity activity;
        try {
            activity = Robolectric.buildActivity(MultipleAppActivity.class, intent).setup().get();
        } finally {
            // Restored in finally so the override never leaks into later tests, even if setup
            // throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The tap arrives while sectionAdapter is still null; the empty result after loading shows
        // the initial choice was cleared even though no rows existed yet.
        activity.onMenuItemClick(new RoboMenuItem(R.id.cancel_all_btn));
        // triggerActions runs the queued load, and waitFor then covers the hand-off back to the
        // main thread.
        io.triggerActions();
        SortMultipleAppActivityTest.waitFor(() -> activity.sectionAdapter != null);
        activity.onMenuItemClick(new RoboMenuItem(R.id.save_btn));

        assertEquals(Collections.emptyList(), shadowOf(activity).getResultIntent().getStringArrayListExtra("apps"));
    }
}
