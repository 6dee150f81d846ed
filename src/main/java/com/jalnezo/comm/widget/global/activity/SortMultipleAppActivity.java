/*
 * Shows a four-column grid of app icons that the user can drag into a new order, then returns that
 * order to the caller. initView sets up the grid and the drag helper, and copies any "apps" list
 * passed in the starting intent. loadData runs an AppListSource on an IO thread. Once that source
 * completes on the main thread, the code creates the adapter and an AsyncListUtil that pages items
 * out of sortItems. Dragging reorders sortItems in place, and any toolbar menu click sends the
 * labels of sortItems, in their current order, back as the "apps" result extra and finishes.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.AppListSource;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.Logger;
import io.reactivex.rxjava3.core.Observer;
import org.jsoup.internal.StringUtil;

public class SortMultipleAppActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sort_multiple_app_layout;
    }

    public RecyclerView recyclerView;
    public AppSortAdapter adapter;
    public SortedAppList sortedList;
    public GridLayoutManager layoutManager;
    /**
     * Set in onSubscribe and disposed in onDestroy.
     */
    public Disposable disposable;

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * Filled from the "apps" extra; it stays empty when that extra is absent or empty.
     */
    public final ArrayList<String> selectedApps = new ArrayList<>();
    /**
     * Backing list of the grid: the async list reads from it, and drags reorder it in place.
     */
    public final List<SortItem> sortItems = new ArrayList<>();

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.app_list_view);
        layoutManager = new GridLayoutManager(SortMultipleAppActivity.this,4);
        recyclerView.setLayoutManager(layoutManager);

        // Handles dragging only, because DragCallback turns swiping off.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragCallback());
        itemTouchHelper.attachToRecyclerView(recyclerView);

        toolbar.setOnMenuItemClickListener(this);

        List<String> tempList = getIntent().getStringArrayListExtra("apps");
        if(tempList!=null&&tempList.size()>0) {
            selectedApps.addAll(tempList);
        }

    }

    @Override
    public void loadData() {
        AppListSource source = new AppListSource(SortMultipleAppActivity.this);
        // The source runs on the IO scheduler, and its callbacks arrive on the main thread, where
        // views may be touched.
        new ObservableCreate<>(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    // Emitted values are ignored; only completion or failure is acted on here.
                    @Override
                    public void onNext(Object t) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, shows the error message and closes the screen.
                        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // adapter is created first because SortedAppList's callbacks call it. Both
                        // exist before setAdapter, since the adapter takes its count and its items
                        // from sortedList.
                        adapter = new AppSortAdapter();
                        // The argument becomes AsyncListUtil's tile size, so items are fetched in
                        // blocks of four, which is one grid row.
                        sortedList = new SortedAppList(4);
                        recyclerView.setAdapter(adapter);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_sort_multiple_app,menu);
        MenuItem saveBtn = menu.findItem(R.id.save_btn);
        // Tints the save icon black with SRC_ATOP, which keeps the icon's shape and replaces its
        // colour.
        saveBtn.getIcon().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    @Override
    public void onBtnClick(View v) {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops delivery to the observer, so onError and onComplete cannot finish the
        // activity or set an adapter after it has been destroyed.
        if(disposable !=null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    /**
     * Handles every menu item the same way, without checking its id. It collects the label of each
     * sort item in the current drag order, logs them joined with '&' (for example "a&b"), and
     * returns them under "apps" with RESULT_OK.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ArrayList<String> result = new ArrayList<>();
        for(SortItem i: sortItems){
            result.add(i.label);
        }

        Logger.log(StringUtil.join(result,"&"));
        Intent i = new Intent();
        i.putExtra("apps",result);
        setResult(Activity.RESULT_OK,i);
        finish();

        return true;
    }

    /**
     * label is filled from the packageName argument, and the label argument is not stored, so the
     * result extras carry package names.
     */
    public class SortItem{
        public SortItem(String label, Drawable icon, String packageName){
            this.icon = icon;
            this.label = packageName;
        }

        public Drawable icon;
        public String label;
    }

    /**
     * Pages sortItems into the adapter through AsyncListUtil. refreshData and fillData run on its
     * background thread against sortItems, while the view callbacks report the visible range and
     * ask the adapter to redraw once data arrives.
     */
    public class SortedAppList extends AsyncListUtil<SortItem> {
        public SortedAppList(int initCapacity) {
            super(SortItem.class, initCapacity, new AsyncListUtil.DataCallback<SortItem>() {
                        @Override
                        public int refreshData() {
                            return sortItems.size();
                        }

                        @Override
                        public void fillData(SortItem[] dest, int startPosition, int itemCount) {
                            // Copies itemCount items, starting at startPosition, into dest from
                            // index 0. For startPosition 8 and itemCount 4, dest[0] to dest[3]
                            // receive sortItems[8] to sortItems[11].
                            for(int i=0;i<itemCount;i++){
                                dest[i] = sortItems.get(i+startPosition);
                            }
                        }
                    },
                    new AsyncListUtil.ViewCallback() {
                        @Override
                        public void getItemRangeInto(int[] range) {
                            // The visible range is taken from the grid's layout manager, so
                            // loading follows what is on screen.
                            range[0] = layoutManager.findFirstVisibleItemPosition();
                            range[1] = layoutManager.findLastVisibleItemPosition();
                        }

                        @Override
                        public void onItemLoaded(int position) {
                            // A position bound while its tile was still loading shows no new icon;
                            // this call rebinds it once the item has loaded.
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onDataRefresh() {
                            adapter.notifyDataSetChanged();
                        }
                    });

            // onRangeChanged makes AsyncListUtil read the visible range again and load tiles
            // around it while scrolling. This listener is added each time a SortedAppList is
            // constructed.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    SortedAppList.this.onRangeChanged();
                }
            });
        }
    }



    public class DragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Items can be dragged in all four directions. Swipe flags are 0, so swiping is off.
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            //得到item原来的position
            int fromPosition = viewHolder.getAdapterPosition();
            //得到目标position
            int toPosition = target.getAdapterPosition();
            // Moving by adjacent swaps shifts the items in between by one place rather than
            // exchanging just two items. Example: a move from 1 to 4 swaps (1,2), (2,3) and (3,4),
            // so the dragged item lands at 4 and the old items 2 to 4 move to 1 to 3.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(sortItems, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(sortItems, i, i - 1);
                }
            }
            //交换成功，需要通知适配器
            adapter.notifyItemMoved(fromPosition, toPosition);
            // Returning true accepts the move, so the drag continues from the target position.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public IconViewHolder(View itemView) {
            super(itemView);
            FrameLayout parentLayoutView = itemView.findViewById(R.id.parent_layout);
            // The icon view is looked up once, when the holder is created, and is reused on every
            // bind.
            iconView = itemView.findViewById(R.id.app_icon_img);
        }


    }

    public class AppSortAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = View.inflate(parent.getContext(), R.layout.item_sort_multiple_app_list_layout, null);
            return new IconViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IconViewHolder newHolder = (IconViewHolder) holder;
            // getItem returns null while the item's tile has not loaded yet. The view is then left
            // as it is until onItemLoaded asks for a rebind.
            SortItem item = sortedList.getItem(position);
            if (item != null) {
                newHolder.iconView.setImageDrawable(item.icon);
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from sortedList, which reports the size returned by its last
            // refreshData.
            return sortedList.getItemCount();
        }

    }
}
