/*
 * Follows the path from the check-in design page to CheckSortActivity and back. Tapping the page's
 * content starts the sort screen for a result. A drag between the first two rows is simulated
 * through ItemMoveCallback, and the save menu item writes the new order to the check-in database.
 * During the test the shared CheckInDatabase.instance is replaced by an in-memory Room database,
 * which tearDown closes and clears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.widget.check.in.activity.CheckSortActivity;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CheckSortTest {

    private final DesignPageHarness harness = new DesignPageHarness();

    @After
    public void tearDown() {
        harness.close();
        // Closing and clearing the shared instance keeps the in-memory database from leaking into
        // later tests.
        CheckInDatabase.instance.close();
        CheckInDatabase.instance = null;
    }

    @Test
    public void theSortScreenFromTheDesignPageStoresTheDraggedOrder() {
        // Room rejects queries on the main thread unless this is allowed, and the test inserts and
        // reads on the main thread.
        CheckInDatabase.instance = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CheckInDatabase.class)
                .allowMainThreadQueries().build();
        for (String title : new String[]{"早起", "跑步"}) {
            CheckInItem item = new CheckInItem();
            item.title = title;
            // 早起 gets sort 1 and 跑步 gets sort 2, so the list starts as 早起, 跑步.
            item.sort = title.equals("早起") ? 1 : 2;
            CheckInDatabase.instance.getCheckInDao().insertItem(item);
        }
        CheckPage page = harness.open(new CheckPage(), new PrefStore());
        page.binding.contentTv.performClick();
        // The intent the page started for a result is used to build the sort screen, so that
        // screen gets the same extras.
        Intent intent = shadowOf(harness.activity).getNextStartedActivityForResult().intent;
        assertEquals(CheckSortActivity.class.getName(), intent.getComponent().getClassName());

        CheckSortActivity sort = Robolectric.buildActivity(CheckSortActivity.class, intent).setup().get();
        RecyclerView list = sort.recyclerView;
        // The RecyclerView is measured and laid out at a fixed size so that it creates view
        // holders for positions 0 and 1. Without a layout, findViewHolderForAdapterPosition finds
        // none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Moves row 0 onto row 1 the way a drag gesture would, swapping the two items in the
        // adapter.
        new ItemMoveCallback(sort, sort.adapter).onMove(list, list.findViewHolderForAdapterPosition(0),
                list.findViewHolderForAdapterPosition(1));
        shadowOf(sort).clickMenuItem(R.id.save_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        // After the swap and save, the pending items come back in their new order: 跑步 first, then
        // 早起.
        List<CheckInItem> items = CheckInDatabase.instance.getCheckInDao().getPendingItems();
        assertEquals("跑步", items.get(0).title);
        assertEquals("早起", items.get(1).title);
    }
}
