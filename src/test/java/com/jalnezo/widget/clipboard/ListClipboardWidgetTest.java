/*
 * Runs the quick-paste list widget end to end. The add dialog's positive click stores text for
 * system widget 31, and a blank entry is dropped. The list factory reads the stored items back and
 * renders a row. A tap on a row and a tap on the add button each start an activity whose intent
 * names the fragment to host. The edit callback first overwrites the item and then deletes it.
 * Widget id 31 links the add fragment, the `WidgetContext`, the edit fragment and
 * `dataStore.list`, so all four must use the same id.
 */
package com.jalnezo.widget.clipboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.jalnezo.widget.clipboard.data.ClipboardItem;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.AddPasteItemFragment;
import unnamed.AddPasteItemListener;
import unnamed.ClipboardEditCallback;
import unnamed.ClipboardFragment;
import unnamed.DialogHandle;
import unnamed.PrefStore;
import unnamed.WidgetContext;

/**
 * The quick-paste list shows the items kept for the widget; + adds one, and an item's dialog
 * saves, or deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ListClipboardWidgetTest {
    /**
     * Comes from `WidgetTestSupport.setUp` and must be handed back to `tearDown` after each test.
     */
    private AppWidgetCenter center;
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        // A real started Activity is needed because the `EditText` and each `DialogHandle` take it
        // as their context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    @Test
    public void addedItemsAreListedAndEditedThroughTheirDialogs() {
        ListClipboardWidget widget = new ListClipboardWidget(app, 31);
        widget.serialId = "paste";
        AddPasteItemFragment adder = new AddPasteItemFragment();
        // This id decides which list the saved text goes into; it has to match the 31 used in the
        // `WidgetContext` and in `dataStore.list(31)` below.
        adder.systemWidgetId = 31;
        EditText input = new EditText(activity);
        input.setText("收货地址：幸福路 1 号");
        new AddPasteItemListener(adder).onPositiveClick(new DialogHandle(activity), input);
        // The second submit uses empty text, and the single item counted below shows that a blank
        // entry is not stored.
        input.setText("");
        new AddPasteItemListener(adder).onPositiveClick(new DialogHandle(activity), input);

        WidgetContext config = new WidgetContext(app, 31, "paste", new PrefStore(), new Point(400, 300), false);
        // `ClipboardFactory` is an inner class, so it is created from this widget instance.
        ListClipboardWidget.ClipboardFactory factory = widget.new ClipboardFactory();
        List<ClipboardItem> items = factory.getItems(config);
        assertEquals(1, items.size());
        // `apply` inflates the remote views into a throwaway `FrameLayout` parent so the row's
        // text can be read.
        View row = factory.createItemView(config, 0, items.get(0)).apply(app, new FrameLayout(app));
        assertEquals("收货地址：幸福路 1 号", ((TextView) row.findViewById(R.id.clipboard_item_tv)).getText().toString());

        // a tapped item opens its dialog, + opens the add dialog
        widget.onNotify(app, new Intent().putExtra("item_id", items.get(0).id), 0, R.id.clipboard_item_layout, R.id.clipboard_list);
        // `getNextStartedActivity` takes the started intents in order, so the tap's intent has to
        // be read before the add button's intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ClipboardFragment.class.getName(), started.getStringExtra("_class_name"));
        assertEquals(items.get(0).id, started.getLongExtra("item_id", -1));
        widget.onBroadcast(app, new Intent(), R.id.clipboard_add_btn);
        assertEquals(AddPasteItemFragment.class.getName(), shadowOf(app).getNextStartedActivity().getStringExtra("_class_name"));

        ClipboardFragment editor = new ClipboardFragment();
        editor.appWidgetId = 31;
        input.setText("收货地址：幸福路 2 号");
        // The callback gets the item read from the list earlier, and the new text replaces that
        // item's content in `dataStore`.
        new ClipboardEditCallback(editor, items.get(0)).onPositiveClick(new DialogHandle(activity), input);
        assertEquals("收货地址：幸福路 2 号", ListClipboardWidget.dataStore.list(31).get(0).getContent());
        // A negative click on the same item removes it, which leaves the list for widget 31 empty.
        new ClipboardEditCallback(editor, items.get(0)).onNegativeClick(new DialogHandle(activity), input);
        assertEquals(0, ListClipboardWidget.dataStore.list(31).size());
    }
}
