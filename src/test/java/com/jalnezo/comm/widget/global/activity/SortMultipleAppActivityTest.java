/*
 * Checks that SortMultipleAppActivity drops packages that aren't installed, keeps the given order
 * for the rest, and returns the reordered list after a drag. install() registers packages with the
 * shadow PackageManager. waitFor() polls because the list is filled asynchronously and may need
 * real time to pass. The test then calls the drag callback and the menu handler directly instead
 * of simulating touches.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SortMultipleAppActivityTest {

    static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the package a display label without needing any resources.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 10 ms, about two seconds in all; if the condition never holds, the
        // loop simply ends and the caller's assertions report the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A final idle runs anything posted by the work that made the condition true.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dragsAChosenAppToAnotherPlaceAndSavesTheNewOrder() throws Exception {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        install("com.example.gamma", "Gamma");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortMultipleAppActivity.class)
                .putStringArrayListExtra("apps", new ArrayList<>(Arrays.asList(
                        "com.example.alpha", "com.example.beta", "com.example.gamma", "com.example.uninstalled")));
        SortMultipleAppActivity activity = Robolectric.buildActivity(SortMultipleAppActivity.class, intent).setup().get();
        // Three, not four, because com.example.uninstalled has no installed package.
        waitFor(() -> activity.sortedList != null && activity.sortedList.getItemCount() == 3);
        RecyclerView list = activity.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The app that is gone is left out; the rest keep the order they were handed in.
        assertEquals(3, activity.sortItems.size());
        // Moving position 0 to position 2 takes alpha from the front to the end, giving beta,
        // gamma, alpha as asserted below.
        activity.new DragCallback().onMove(list, list.findViewHolderForAdapterPosition(0),
                list.findViewHolderForAdapterPosition(2));
        // The menu click handler is called with null as the item, and it is expected to set the
        // result carrying the new order.
        activity.onMenuItemClick(null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("com.example.beta", "com.example.gamma", "com.example.alpha"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("apps"));
    }
}
