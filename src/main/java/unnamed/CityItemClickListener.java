/*
 * Handles a tap on one city row by passing that city to the list's callback.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;

/**
 * A tap on a city of the search list hands it to the list's callback.
 */
public final class CityItemClickListener implements View.OnClickListener {
    public final CityListAdapter adapter;
    public final QueryCityResp.DataBean city;

    public CityItemClickListener(CityListAdapter adapter, QueryCityResp.DataBean city) {
        this.adapter = adapter;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        // The callback is read from the adapter at tap time, so a callback replaced after binding
        // still receives the pick.
        adapter.callback.onCityPicked(city);
    }
}
