/*
 * Loads TimeZoneListActivity, checks that it lists every ID from TimeZone.getAvailableIDs(), then
 * submits a search and confirms the single match. The search installs a new adapter object, so the
 * test waits for the adapter reference to change. It then lays the list out to obtain a view
 * holder and clicks through the confirmation dialog to read the chosen ID from the result.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TimeZoneListActivityTest {

    @Test
    public void searchesAZoneAndHandsItBackOnceConfirmed() throws Exception {
        TimeZoneListActivity activity = Robolectric.buildActivity(TimeZoneListActivity.class).setup().get();
        // Reuses the polling helper from SortMultipleAppActivityTest because the adapter is set
        // only after setup returns.
        SortMultipleAppActivityTest.waitFor(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(TimeZone.getAvailableIDs().length, activity.recyclerView.getAdapter().getItemCount());

        RecyclerView.Adapter<?> all = activity.recyclerView.getAdapter();
        activity.onQueryTextSubmit("tokyo");
        // Compares by identity, since the query result arrives as a different adapter object from
        // the full list.
        SortMultipleAppActivityTest.waitFor(() -> activity.recyclerView.getAdapter() != all);
        RecyclerView list = activity.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());

        // Clicking the row opens a confirmation dialog instead of returning at once; the result is
        // set only after secondly_btn is clicked.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定选择时区 Asia/Tokyo (GMT+09:00) 吗？",
                ((TextView) confirm.findViewById(R.id.msg)).getText().toString());
        confirm.findViewById(R.id.secondly_btn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Asia/Tokyo", shadowOf(activity).getResultIntent().getStringExtra("time_zone"));
    }
}
