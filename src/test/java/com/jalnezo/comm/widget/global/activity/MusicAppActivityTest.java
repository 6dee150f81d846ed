/*
 * Tests the music app picker built on AppListActivity. Apps that answer ACTION_MEDIA_BUTTON and
 * are also installed as launchable form a first section headed '音'; after it come all launchable
 * apps by letter. Confirming a tapped row returns its package as the pkg extra. A search replaces
 * the adapter with one that holds only matching apps and has no music section. The apps themselves
 * are installed with the MultipleAppActivityTest helpers.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MusicAppActivityTest {

    /**
     * Registers a fake ResolveInfo answering ACTION_MEDIA_BUTTON, with the package and label set
     * on both activityInfo and its applicationInfo. It does not install the package, which is why
     * the tests also call installLaunchable.
     */
    static void addMediaButtonReceiver(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".MediaButtonReceiver";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.activityInfo.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MEDIA_BUTTON), info);
    }

    @Test
    public void listsTheMusicAppsOnTopAndHandsThePickedPackageBack() throws Exception {
        MultipleAppActivityTest.installLaunchable("com.example.player", "Player");
        MultipleAppActivityTest.installLaunchable("com.example.notes", "Notes");
        addMediaButtonReceiver("com.example.player", "Player");
        // Listed apps that are no music apps are left out of the music section.
        addMediaButtonReceiver("tv.danmaku.bili", "bilibili");

        MusicAppActivity activity = Robolectric.buildActivity(MusicAppActivity.class).setup().get();
        // The list loads asynchronously, as in the multi-app picker, so the test waits for the
        // adapter before reading sections.
        SortMultipleAppActivityTest.waitFor(() -> activity.adapter != null);
        MultipleAppActivityTest.layout(activity.appListView);

        AppListActivity.AppSection music = activity.adapter.sections.get(0);
        assertEquals('音', music.letter);
        // One entry, not two: the second receiver's package was never installed as launchable.
        assertEquals(1, music.entries.size());
        assertEquals("com.example.player", music.entries.get(0).packageName);
        // Then every launchable app by letter, the music app among them again.
        assertEquals('P', activity.adapter.sections.get(activity.adapter.sections.size() - 1).letter);

        // Position 1 is the first app of the music section, just after that section's row at 0.
        View row = activity.appListView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Player", ((TextView) row.findViewById(R.id.app_name_tv)).getText().toString());
        row.performClick();
        // The idle lets the confirmation dialog opened by the click appear before it is fetched;
        // R.id.secondly_btn confirms the choice.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("com.example.player", shadowOf(activity).getResultIntent().getStringExtra("pkg"));
    }

    @Test
    public void searchingNarrowsTheListAndDropsTheMusicSection() throws Exception {
        MultipleAppActivityTest.installLaunchable("com.example.player", "Player");
        MultipleAppActivityTest.installLaunchable("com.example.notes", "Notes");
        addMediaButtonReceiver("com.example.player", "Player");
        MusicAppActivity activity = Robolectric.buildActivity(MusicAppActivity.class).setup().get();
        SortMultipleAppActivityTest.waitFor(() -> activity.adapter != null);

        // The old adapter is kept because search installs a new one; waiting for a different
        // object is how the test knows the filtered list is in place.
        AppListActivity.ActivityHolder before = activity.adapter;
        // The query is in capitals yet still finds Notes, so matching ignores case.
        activity.search("NOTE");
        SortMultipleAppActivityTest.waitFor(() -> activity.adapter != before);

        // A single section remains, with no music section in front of it.
        assertEquals(1, activity.adapter.sections.size());
        assertEquals(1, activity.adapter.sections.get(0).entries.size());
        assertEquals("com.example.notes", activity.adapter.sections.get(0).entries.get(0).packageName);
    }
}
