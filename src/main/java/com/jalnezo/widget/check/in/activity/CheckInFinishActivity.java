/*
 * Shows the finished check-in items in a vertical list. initView reads the rows whose status is 1
 * from the check-in database and hands them to a CheckInAdapter, which is wrapped in a
 * WrapperAdapter and set on the RecyclerView.
 */
package com.jalnezo.widget.check.in.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.AppBaseActivity;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import java.util.List;

import unnamed.CheckInAdapter;
import unnamed.WrapperAdapter;

public class CheckInFinishActivity extends AppBaseActivity {

    /**
     * Holds the same value as the status column's default of 0 in CheckInItem.
     */
    public static final int DEFAULT_STATE = 0;
    public RecyclerView finishList;

    @Override
    public int getLayoutId() {
        return R.layout.appwidget_check_in_activity_check_in_finish;
    }

    @Override
    public boolean hasBackButton() {
        // No back button is shown in the toolbar of this screen.
        return false;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initView() {
        // items with status 1 (finished)
        List<CheckInItem> originData = CheckInDatabase.getInstance().getCheckInDao().getItemsByStatus(1);

        finishList = findViewById(R.id.check_in_finish_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // This layoutManager is attached to the list here and is also passed to the adapter below,
        // so both refer to one manager.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        finishList.setLayoutManager(layoutManager);

        CheckInAdapter adapter = new CheckInAdapter(4, finishList, layoutManager, originData);

        // The RecyclerView gets the wrapper as its adapter, not the CheckInAdapter directly.
        WrapperAdapter mWrapperListView = new WrapperAdapter(adapter);
        finishList.setAdapter(mWrapperListView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBtnClick(View view) {

    }
}
