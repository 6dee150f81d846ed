/*
 * Sets up a Robolectric activity that shows a design page with one tab, holding the features the
 * test picks, over an in-memory Room widget database and a fresh widget table store. Build the
 * harness first, because its constructor swaps in the database and the store. open then saves the
 * style under SERIAL_ID, hands the features to the page through static fields and adds the page.
 * layout and idle drive the main looper so posted work runs, saved reads the style back through
 * the widget center, and close must run after each test to close the database.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Opens a one-tab design page for one feature over a widget style kept in an in-memory widget
 * database, the way the design screen shows a widget's design page.
 */
public final class DesignPageHarness {
    public static final String SERIAL_ID = "design-test-serial";
    /**
     * Static because the page reads them in setupTabs, not from its constructor. open sets both
     * before adding the page. With no extra features, moreFeatures is an empty varargs array, and
     * addAll adds nothing.
     */
    static BaseFeature nextFeature;
    static BaseFeature[] moreFeatures;

    public AppCompatActivity activity;
    public OneFeaturePage page;

    /**
     * The test page: one tab holding the feature under test.
     */
    public static class OneFeaturePage extends TabbedDesignFragment {
        @Override
        public void setupTabs() {
            TabBuilder tab = addTab(R.drawable.ic_tab_background, "test");
            tab.fragments.add(nextFeature);
            tab.fragments.addAll(java.util.Arrays.asList(moreFeatures));
            tab.build();
        }
    }

    public DesignPageHarness() {
        // Each harness gets a new, empty database. allowMainThreadQueries is needed because the
        // Robolectric tests make their Room calls on the main thread.
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WidgetDatabase.class)
                .allowMainThreadQueries().build();
        AppWidgetCenter.instance.widgetTableStore = new WidgetTableStore();
        // A cache made by an earlier harness is kept, so it lasts across tests in one process.
        if (AppWidgetCenter.instance.previewCache == null) {
            AppWidgetCenter.instance.previewCache = new WeakResourceCache<>();
        }
    }

    /**
     * Stores style for the test widget, then opens the page showing feature (and more below it, in
     * the same tab).
     */
    public <T extends BaseFeature> T open(T feature, PrefStore style, BaseFeature... more) {
        // Saved before the page exists, so the page finds the style when it loads it.
        AppWidgetCenter.instance.widgetTableStore.save(SERIAL_ID, style);
        nextFeature = feature;
        moreFeatures = more;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        // The theme is set before setup, so the AppCompat activity has an AppCompat theme by the
        // time it is created.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        page = new OneFeaturePage();
        Bundle args = new Bundle();
        // These are the argument keys the design page reads: -1 for the system widget id, the test
        // serial id, and an empty JSON object as extra.
        args.putInt("_system_widget_id", -1);
        args.putString("_serial_id", SERIAL_ID);
        args.putString("_extra", "{}");
        page.setArguments(args);
        // commitNow creates the fragment at once, so the features exist when layout runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        layout();
        return feature;
    }

    /**
     * Measures and lays out the window, which fills the pager and the lists.
     */
    public void layout() {
        View root = activity.getWindow().getDecorView();
        // A fixed, exact size of 1080 by 1920 gives the pager and the lists real bounds, so they
        // create their item views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle(0);
    }

    public void idle(long millis) {
        // The main looper is paused in Robolectric tests. This advances its clock by millis and
        // runs whatever falls due; 0 runs only what is already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The style as stored for the widget.
     */
    public PrefStore saved() {
        return AppWidgetCenter.instance.getStyle(SERIAL_ID);
    }

    public void close() {
        WidgetDatabase.instance.close();
    }
}
