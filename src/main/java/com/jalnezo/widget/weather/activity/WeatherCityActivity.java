/*
 * Lets the user search cities by name and returns the chosen one to the caller through setResult.
 * createIntent stores the server and key extras, and searchCity reads them on every search to pick
 * one of two request paths: a Callback-based client for "seniverse", or an RxJava chain on
 * ApiHolder.api for any other value. Both paths end in showCities on the main thread, which
 * refills the shared cityData, refreshes the adapter and sets the tips text. A tapped row comes
 * back through onCityPicked, which finishes with the city's id and name.
 */
package com.jalnezo.widget.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.AppBaseActivity;
import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.ApiCall;
import unnamed.ApiConfig;
import unnamed.ApiHolder;
import unnamed.Callback;
import unnamed.CityDataSource;
import unnamed.CityListAdapter;
import unnamed.CityLookupResponse;
import unnamed.Logger;
import unnamed.Response;
import unnamed.SearchSubmitListener;
import unnamed.SeniverseClient;
import unnamed.WeatherCityResponseMapper;

/**
 * 选择城市: searches a city by name on the chosen weather server ("dw": the app's backend,
 * "seniverse": the outside service with the user's private key) and hands the picked city back
 * as the extras "cityId" and "cityName".
 */
public class WeatherCityActivity extends AppBaseActivity implements CityListAdapter.CityListCallback {
    public static final int REQUEST_CITY = 0x5153;
    public static final int REQUEST_SENIVERSE_CITY = 0x5154;

    /**
     * Shared with the adapter: showCities replaces its contents and then calls
     * notifyDataSetChanged, which keeps the two in step.
     */
    public final CityDataSource cityData = new CityDataSource();
    public CityListAdapter adapter;
    public TextView tipsTv;
    /**
     * Set only by the non-"seniverse" path. It is disposed before each new search and in
     * onDestroy.
     */
    public Disposable disposable;

    public static Intent createIntent(Context context, String server, String key) {
        Intent intent = new Intent(context, WeatherCityActivity.class);
        intent.putExtra("server", server);
        intent.putExtra("key", key);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.appwidget_weather_activity_weather_city;
    }

    @Override
    public void initView() {
        tipsTv = findViewById(R.id.tips_tv);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CityListAdapter(cityData, this);
        recyclerView.setAdapter(adapter);
        SearchView searchView = findViewById(R.id.search_view);
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.weather_search_city_hint));
        SearchView.SearchAutoComplete searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // Editor actions on the inner text field, found by its appcompat id, go to
        // SearchSubmitListener, which is built with this activity and that field.
        searchText.setOnEditorActionListener(new SearchSubmitListener(this, searchText));
    }

    @Override
    public void onBtnClick(View v) {
    }

    public void searchCity(String name) {
        // An empty or null name returns without a request and leaves the current list and tips
        // unchanged.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String server = getIntent().getStringExtra("server");
        // Any other server value, including null when the extra was never set, takes the RxJava
        // path below.
        if ("seniverse".equals(server)) {
            SeniverseClient.getService().searchLocation(getIntent().getStringExtra("key"), name)
                    .enqueue(new Callback<CityLookupResponse>() {
                        @Override
                        public void onResponse(ApiCall<CityLookupResponse> call, Response<CityLookupResponse> response) {
                            List<QueryCityResp.DataBean> list = new ArrayList<>();
                            // A failed status, a null body or null results all go to the else
                            // branch, which passes an empty list with response.message() as the
                            // error.
                            if (response.isSuccessful() && response.body != null && response.body.getResults() != null) {
                                for (CityLookupResponse.CityResult result : response.body.getResults()) {
                                    // path: "城市,省,国家"
                                    String[] parts = result.getPath().split(",");
                                    // Example: the path "A,B,C" gives A, B and C as the second to
                                    // fourth arguments, and "A,C" gives A, "" and C. A single "A"
                                    // gives A, "" and A again, because parts.length - 1 is 0.
                                    list.add(new QueryCityResp.DataBean(result.getCityId(), parts[0],
                                            parts.length > 2 ? parts[1] : "", parts[parts.length - 1]));
                                }
                                // runOnUiThread makes showCities run on the main thread whichever
                                // thread delivers the callback, and runs it at once if that thread
                                // is already the main one.
                                runOnUiThread(() -> showCities(list, null));
                            } else {
                                runOnUiThread(() -> showCities(list, response.message()));
                            }
                        }

                        @Override
                        public void onFailure(ApiCall<CityLookupResponse> call, Throwable t) {
                            runOnUiThread(() -> showCities(new ArrayList<>(), t.getMessage()));
                        }
                    });
        } else {
            // Disposing the previous subscription stops an older, slower search from overwriting
            // the list with its results.
            if (disposable != null) {
                disposable.dispose();
            }
            // The request runs on the io scheduler and is mapped by WeatherCityResponseMapper, and
            // both outcomes are delivered on the main thread. The success lambda casts the mapped
            // value to QueryCityResp; an error shows e.getMessage() over an empty list.
            disposable = ApiHolder.api.searchCity(ApiConfig.getHeaders(), name)
                    .subscribeOn(Schedulers.io())
                    .map(WeatherCityResponseMapper.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> showCities(((QueryCityResp) resp).getData(), null),
                            e -> showCities(new ArrayList<>(), e.getMessage()));
        }
    }

    public void showCities(List<QueryCityResp.DataBean> list, String error) {
        Logger.log("searchCity result=" + (list == null ? 0 : list.size()) + ",error=" + error);
        cityData.setCities(list);
        adapter.notifyDataSetChanged();
        // An error message wins, then the empty-result text, otherwise the tips are hidden.
        // Example: 0 cities with the error "timeout" shows timeout, 0 cities with no error shows
        // weather_search_city_empty, and 3 cities hides the view.
        if (!TextUtils.isEmpty(error)) {
            tipsTv.setText(error);
            tipsTv.setVisibility(View.VISIBLE);
        } else if (cityData.itemCount == 0) {
            tipsTv.setText(R.string.weather_search_city_empty);
            tipsTv.setVisibility(View.VISIBLE);
        } else {
            tipsTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCityPicked(QueryCityResp.DataBean city) {
        Intent data = new Intent();
        data.putExtra("cityId", city.getId());
        data.putExtra("cityName", city.getCityzh());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending city search from calling showCities on this destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
