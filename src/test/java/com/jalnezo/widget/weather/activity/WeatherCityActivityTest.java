/*
 * Opens WeatherCityActivity through its createIntent with a server kind and an optional key, puts
 * city records on a StandInServer, calls searchCity and polls until the list's item count matches.
 * The list is then measured and laid out so its rows exist, and the tapped row's result code and
 * extras, or the empty-search tip, are checked.
 */
package com.jalnezo.widget.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;
import standin.WeatherHandler;

/**
 * The city picker searches the chosen server for a city name and hands the tapped city back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WeatherCityActivityTest {

    /**
     * Stores a record holding only id, names and country, which is enough for search results; no
     * weather fields are set.
     */
    private static void city(StandInServer server, String id, String name, String province) {
        WeatherHandler.Record record = new WeatherHandler.Record();
        record.id = id;
        record.city = name;
        record.province = province;
        record.country = "中国";
        WeatherHandler.putRecord(server, record);
    }

    private static RecyclerView awaitList(WeatherCityActivity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls up to 200 times at 25 ms, idling the main looper where the search answer lands,
        // and returns even if the count never matches.
        for (int i = 0; i < 200 && activity.cityData.itemCount != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A RecyclerView creates its row views only once it is measured and laid out, so without
        // this getChildAt(0) would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private WeatherCityActivity open(String server, String key) {
        Intent intent = WeatherCityActivity.createIntent(RuntimeEnvironment.getApplication(), server, key);
        ActivityController<WeatherCityActivity> controller = Robolectric.buildActivity(WeatherCityActivity.class, intent);
        // The theme is set on the activity before setup() runs onCreate, which inflates the layout
        // with that theme.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void searchOnTheBackendListsMatchesAndTheTappedCityIsTheResult() throws Exception {
        StandInServer server = StandInServer.start();
        city(server, "c-1", "苏州", "江苏");
        city(server, "c-2", "杭州", "浙江");
        WeatherCityActivity activity = open("dw", null);
        activity.searchCity("苏州");
        RecyclerView list = awaitList(activity, 1);
        TextView item = list.getChildAt(0).findViewById(R.id.city_item_tv);
        // Each row shows name, province and country joined by " - ".
        assertEquals("苏州 - 江苏 - 中国", item.getText().toString());

        // Tapping a row finishes with RESULT_OK and the row's city id and name in the cityId and
        // cityName extras.
        list.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("c-1", shadow.getResultIntent().getStringExtra("cityId"));
        assertEquals("苏州", shadow.getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void searchOnTheOutsideServiceUsesTheKeyAndSaysWhenNothingMatches() throws Exception {
        StandInServer server = StandInServer.start();
        city(server, "c-3", "无锡", "江苏");
        // The seniverse kind is opened with a key, and the found city's id and province are read
        // back through cityData.
        WeatherCityActivity activity = open("seniverse", "my-key");
        activity.searchCity("无锡");
        awaitList(activity, 1);
        assertEquals("c-3", activity.cityData.getCity(0).getId());
        assertEquals("江苏", activity.cityData.getCity(0).getProvincezh());

        // A name with no record empties the list; the tip view is then polled on its own until
        // visible and must hold the empty-search text.
        activity.searchCity("火星");
        awaitList(activity, 0);
        for (int i = 0; i < 100 && activity.tipsTv.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(activity.getString(R.string.weather_search_city_empty), activity.tipsTv.getText().toString());
    }
}
