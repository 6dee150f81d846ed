/*
 * Wraps each pending check-in item from CheckInDatabase in a ListAdapter.Item for the sort list.
 * The entity itself is kept in data, so saveItems can update it without another query.
 */
package com.jalnezo.widget.check.in.activity;

import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListAdapter;

/**
 * 打卡项排序：拖动未完成的打卡项，保存时按新顺序写入 sort
 */
public class CheckSortActivity extends ListSortActivity<ListAdapter.Item> {

    @Override
    public List<ListAdapter.Item> loadItems() {
        List<ListAdapter.Item> items = new ArrayList<>();
        for (CheckInItem checkInItem : CheckInDatabase.getInstance().getCheckInDao().getPendingItems()) {
            ListAdapter.Item item = new ListAdapter.Item();
            item.title = checkInItem.title;
            item.data = checkInItem;
            items.add(item);
        }
        return items;
    }

    @Override
    public void saveItems(List<ListAdapter.Item> items) {
        // sort is 1-based in display order: the top row gets 1, the next 2. Each item is updated
        // on its own, not in one batch.
        for (int i = 0; i < items.size(); i++) {
            CheckInItem checkInItem = (CheckInItem) items.get(i).data;
            checkInItem.sort = i + 1;
            CheckInDatabase.getInstance().getCheckInDao().updateItem(checkInItem);
        }
        // RESULT_OK tells the calling activity that the order was saved.
        setResult(RESULT_OK);
        finish();
    }
}
