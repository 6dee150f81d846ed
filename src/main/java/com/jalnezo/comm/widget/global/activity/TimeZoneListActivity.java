/*
 * Lists time zones produced by a TimeZoneSearchTask and narrows them by a query typed into the
 * toolbar's SearchView. loadData runs a first search with an empty query, and each submitted query
 * runs another. Every search runs on an IO thread. Each result it emits replaces the
 * RecyclerView's adapter with a new TimeZoneAdapter built from that KeyValueList and this
 * activity.
 */
package com.jalnezo.comm.widget.global.activity;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.KeyValueList;
import io.reactivex.rxjava3.core.Observer;
import unnamed.TimeZoneAdapter;
import unnamed.TimeZoneSearchTask;

public class TimeZoneListActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener, SearchView.OnQueryTextListener, TimeZoneAdapter.TimeZoneActivityRef {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timezone_list;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initView() {
        toolbar.setOnMenuItemClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);
    }


    @Override
    public void onBtnClick(View v) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.app_list_menu,menu);

        // The search box is the action view of the search_btn item. Its hint comes from
        // search_timezone, and its query events come back to this activity.
        MenuItem searchItem = menu.findItem(R.id.search_btn);
        SearchView searchView = (SearchView) searchItem.getActionView();
        String title = getString(R.string.search_timezone);
        searchView.setQueryHint(title);
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Consumes every menu item click and does nothing else.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        filterTimeZones(query);
        // Returning false lets the SearchView also run its own submit handling once the search has
        // started.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone does not filter; only submitting a query does.
        return false;
    }

    @Override
    public void loadData() {
        filterTimeZones("");
    }

    /**
     * Builds a new task and subscription on each call, and the subscription is not kept. Errors
     * and completion are ignored. Overlapping searches each set an adapter when they emit, so the
     * last one to emit is what stays on screen.
     */
    public final void filterTimeZones(String query){

        TimeZoneSearchTask task = new TimeZoneSearchTask(query);
        new ObservableCreate<>(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object t) {
                        KeyValueList result = (KeyValueList) t;
                        recyclerView.setAdapter(new TimeZoneAdapter(result, TimeZoneListActivity.this));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
