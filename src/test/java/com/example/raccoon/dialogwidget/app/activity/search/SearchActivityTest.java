/*
 * Exercises the widget search screens. SearchActivity matches catalog widgets by a name prefix or
 * by their numeric searchId, and keeps a query history whose entries refill the input.
 * AddedSearchActivity matches only widgets that have been placed and bound. Setup registers
 * ConfigWidget and keeps its catalog Item as the expected hit. The assertions read results right
 * after setText, so they rely on typing updating the results without idling the looper.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.example.raccoon.dialogwidget.app.activity.added_search.AddedSearchActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.comm.widget.global.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import unnamed.DeviceIdUtils;
import unnamed.Item;
import unnamed.PrefStore;
import unnamed.WidgetSearchViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SearchActivityTest {
    private Item config;

    @Before
    public void setUp() {
        ScreensTestSupport.setUp(ConfigWidget.class);
        // The Item is looked up after setup, so it is the same object the searches return; the
        // contains checks rely on that Item's equality.
        config = AppWidgetCenter.instance.findWidgetInfoByClass(ConfigWidget.class);
    }

    @Test
    public void findsWidgetsByNameOrSearchIdAndRemembersTheQuery() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A single first character of the name is enough for the catalog search to list the
        // widget.
        activity.binding.input.setText(config.widgetName.substring(0, 1));
        assertTrue(activity.adapter.items.contains(config));

        List<Item> byId = SearchActivity.searchWidgets(String.valueOf(config.searchId));
        assertTrue(byId.contains(config));
        // An empty query yields an empty list rather than every widget.
        assertTrue(SearchActivity.searchWidgets("").isEmpty());

        activity.addHistory("时钟");
        // The newest history entry is expected at index 0.
        assertEquals("时钟", activity.getHistory()[0]);
        // a word of the history fills the search box
        activity.binding.historyPool.getChildAt(0).performClick();
        assertEquals("时钟", activity.binding.input.getText().toString());
    }

    @Test
    public void addedSearchFindsPlacedWidgetsByName() {
        // Widget id 9 is placed and then bound to the config Item through changeWidget, so the
        // added search has exactly one placed widget to match.
        ScreensTestSupport.placeWidget(9);
        AppWidgetCenter.instance.changeWidget(9, DeviceIdUtils.newId(), config, new PrefStore());
        AddedSearchActivity activity = Robolectric.buildActivity(AddedSearchActivity.class).setup().get();

        activity.binding.input.setText(config.widgetName);
        List<WidgetSearchViewModel.SearchItem> results = activity.viewModel.results.getValue();
        assertEquals(1, results.size());
        assertEquals(9, results.get(0).widget.systemWidgetId);
        // matchIndices holds where in the name the query matched; querying the whole name matches
        // from its start, giving [0].
        assertEquals(Collections.singletonList(0), results.get(0).matchIndices);
        assertEquals(1, activity.binding.recyclerView.getAdapter().getItemCount());

        activity.binding.input.setText("没有这个小部件");
        assertTrue(activity.viewModel.results.getValue().isEmpty());
        activity.binding.input.setText("");
        // A cleared input resets results to null, which is distinct from the empty list produced
        // by a query with no hit.
        assertNull(activity.viewModel.results.getValue());
    }
}
