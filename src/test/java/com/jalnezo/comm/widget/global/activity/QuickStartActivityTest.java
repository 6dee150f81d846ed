/*
 * Drives QuickStartActivity under Robolectric and checks the result Intent it sets when the user
 * makes a choice. start() builds the activity, lays it out at a fixed 1080x4000 size and drains
 * the main looper. listOfPage() pulls the RecyclerView out of one pager fragment and lays it out
 * as well, because RecyclerView only creates view holders for rows that have been laid out. Each
 * test then clicks a row or a dialog button and reads the result code and extras back from the
 * activity's shadow.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SavedListItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuickStartActivityTest {

    static QuickStartActivity start() {
        QuickStartActivity activity = Robolectric.buildActivity(QuickStartActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view gives the children real bounds; without it
        // findViewHolderForAdapterPosition returns null and the click steps fail with a
        // NullPointerException.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Runs posted work, such as fragment attachment and adapter binding, before the caller
        // looks at the pages.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static RecyclerView listOfPage(QuickStartActivity activity, int page) {
        QuickStartActivity.MainPagerAdapter adapter = (QuickStartActivity.MainPagerAdapter) activity.binding.viewPager.getAdapter();
        // Indexes the adapter's fragments list directly, so page must be a valid index or get()
        // throws, and that fragment must already have its view.
        View view = adapter.fragments.get(page).getView();
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void savesTheTappedQuickStart() {
        QuickStartActivity activity = start();
        RecyclerView grid = listOfPage(activity, 0);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("quick_start", result.getStringExtra("_type"));
        SavedListItem item = result.getParcelableExtra("_quick_start");
        assertEquals("支付宝扫一扫", item.title);
        assertEquals(2, item.sortOrder);
    }

    @Test
    public void theToggleTurnsToTheMiniAppsAndATapSavesOne() {
        QuickStartActivity activity = start();
        // Checking the mini-app button has to move the pager to page 1, which the next line
        // asserts, before that page's list is read.
        activity.binding.toggleButtonGroup.check(R.id.btn_alipay_miniapp);
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // Idles so the page 1 fragment creates and binds its list after the page change.
        ShadowLooper.idleMainLooper();

        RecyclerView list = listOfPage(activity, 1);
        // Row 0 is the first section's header; the mini apps are sorted by their pinyin.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("alipay_mini_app", result.getStringExtra("_type"));
        assertEquals("20000199", result.getStringExtra("_alipay_mini_app_id"));
        assertEquals("花呗", result.getStringExtra("_alipay_mini_app_name"));
    }

    @Test
    public void aTypedAppIdIsSavedAndAnEmptyOneIsRefused() {
        QuickStartActivity activity = start();
        // Here the pager is switched directly rather than through the toggle, to reach the page
        // that holds the app id input.
        activity.binding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        QuickStartActivity.MainPagerAdapter adapter = (QuickStartActivity.MainPagerAdapter) activity.binding.viewPager.getAdapter();
        adapter.fragments.get(1).getView().findViewById(R.id.wrap_input_appid).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.color_code_et);

        // Whitespace-only input must leave the result at RESULT_CANCELED, the Activity default
        // when no result was set, so an id that is blank after trimming is refused.
        input.setText("  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // The second attempt reuses the dialog and field from the refused one, and the typed id
        // must come back unchanged in _alipay_mini_app_id.
        input.setText("2021001234567890");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2021001234567890", shadowOf(activity).getResultIntent().getStringExtra("_alipay_mini_app_id"));
    }
}
