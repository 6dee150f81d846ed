/*
 * Editor for the ordered quick-start selection. onCreate splits the built-in items into a selected
 * list, in the order given by the incoming "ids" extra, and a list of the remaining available
 * items. Two ItemAdapter instances read these lists directly, each picking one by its selected
 * flag. Tapping a selected row moves it to the end of the available list. The save button returns
 * the selected sortOrder values joined by commas, under the same "ids" key that createIntent
 * takes.
 */
package com.jalnezo.widget.quick.start.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppRepository;
import unnamed.RemoveItemClickListener;
import unnamed.SavedListItem;

/**
 * 快捷启动的编辑页：已选的按顺序排在上面，其余内置快捷启动在下面；完成时以 "ids"（逗号分隔）返回
 */
public class QuickStartEditActivity extends AppCompatActivity {

    /**
     * Both lists are owned by the activity and read by the adapters without copying, so every
     * change must be followed by notify calls on the adapters that show it.
     */
    public final List<SavedListItem> selectedItems = new ArrayList<>();
    public final List<SavedListItem> availableItems = new ArrayList<>();
    public ItemAdapter selectedAdapter;
    public ItemAdapter availableAdapter;

    public static Intent createIntent(Context context, String quickIds) {
        return new Intent(context, QuickStartEditActivity.class).putExtra("ids", quickIds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_start_edit);
        selectedItems.addAll(AppRepository.getQuickItems(getIntent().getStringExtra("ids")));
        for (SavedListItem item : AppRepository.getSavedItems()) {
            // contains relies on SavedListItem equality, so an item already selected is left out
            // of the available list.
            if (!selectedItems.contains(item)) {
                availableItems.add(item);
            }
        }
        selectedAdapter = new ItemAdapter(true);
        availableAdapter = new ItemAdapter(false);
        RecyclerView selectedList = findViewById(R.id.selected_list);
        selectedList.setLayoutManager(new LinearLayoutManager(this));
        selectedList.setAdapter(selectedAdapter);
        RecyclerView availableList = findViewById(R.id.available_list);
        availableList.setLayoutManager(new LinearLayoutManager(this));
        availableList.setAdapter(availableAdapter);
        findViewById(R.id.save_btn).setOnClickListener(v -> {
            // This is the only place a result is set. Leaving any other way finishes with the
            // default canceled result and no "ids".
            setResult(RESULT_OK, new Intent().putExtra("ids", getSelectedIds()));
            finish();
        });
    }

    /**
     * For example, selected items with sortOrder 3 then 2 give "3,2", and an empty selection gives
     * an empty string.
     */
    public String getSelectedIds() {
        List<String> ids = new ArrayList<>();
        for (SavedListItem item : selectedItems) {
            ids.add(String.valueOf(item.sortOrder));
        }
        return TextUtils.join(",", ids);
    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        public final boolean selected;

        public ItemAdapter(boolean selected) {
            this.selected = selected;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_quick_start_edit_item, parent, false);
            return new ItemHolder(QuickStartEditActivity.this, view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            SavedListItem item = (selected ? selectedItems : availableItems).get(position);
            holder.iconImg.setImageResource(item.iconRes);
            holder.titleTv.setText(item.title);
            if (selected) {
                // 已选的点一下放回可选
                holder.itemView.setOnClickListener(v -> {
                    // getAdapterPosition is read at tap time, not the position captured at bind
                    // time, so the right row is removed even after earlier rows have moved.
                    availableItems.add(selectedItems.remove(holder.getAdapterPosition()));
                    selectedAdapter.notifyDataSetChanged();
                    availableAdapter.notifyDataSetChanged();
                });
            } else {
                // Available rows use RemoveItemClickListener with the holder and the position
                // captured at bind time.
                holder.itemView.setOnClickListener(new RemoveItemClickListener(holder, position));
            }
        }

        @Override
        public int getItemCount() {
            return (selected ? selectedItems : availableItems).size();
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final QuickStartEditActivity activity;
        public final ImageView iconImg;
        public final TextView titleTv;

        public ItemHolder(QuickStartEditActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            this.iconImg = itemView.findViewById(R.id.item_icon_img);
            this.titleTv = itemView.findViewById(R.id.item_title_tv);
        }
    }
}
