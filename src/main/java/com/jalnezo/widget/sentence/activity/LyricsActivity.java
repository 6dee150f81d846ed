/*
 * Shows a screen of sentences with a side drawer of categories. onCreate wires the toolbar, the
 * create button and the drawer's add, all-categories and unset-category entries to listener
 * objects, then attaches categoryAdapter to the drawer's vertical list. The ItemListViewModel it
 * obtains is shared state: loadItems is called on it, its itemsLiveData and selectedIndexLiveData
 * are observed for the activity's lifecycle, and categoryAdapter reads the selected index while
 * binding rows. The back key first closes an open drawer, and only when the drawer is closed does
 * it end the activity together with its task.
 */
package com.jalnezo.widget.sentence.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsActivityBinding;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsCategoryItemBinding;
import com.xxxlin.core.utils.ToastUtils;

import unnamed.AllCategoryClickListener;
import unnamed.BaseBindingAdapter;
import unnamed.BindingHolder;
import unnamed.CategoriesObserver;
import unnamed.ItemListViewModel;
import unnamed.ListItem;
import unnamed.LyricsCategoryAddClickListener;
import unnamed.LyricsClickListener;
import unnamed.LyricsDeleteListener;
import unnamed.LyricsItemClickListener;
import unnamed.NavigationClickListener;
import unnamed.SentencesObserver;
import unnamed.StatusBarDarkModeHelper;
import unnamed.UnsetCategoryClickListener;

public class LyricsActivity extends BaseAppActivity<AppwidgetSentenceLyricsActivityBinding> {

    /**
     * Assigned in onCreate; categoryAdapter reads its selectedIndexLiveData on every row bind.
     */
    public ItemListViewModel viewModel;
    /**
     * Adapter for the drawer's category rows, each bound through the category item binding; its
     * click and long-click listeners are attached in onCreate.
     */
    public final BaseBindingAdapter<ListItem, AppwidgetSentenceLyricsCategoryItemBinding> categoryAdapter =
            new BaseBindingAdapter<ListItem, AppwidgetSentenceLyricsCategoryItemBinding>(this) {
                @Override
                public void bindItem(int position, AppwidgetSentenceLyricsCategoryItemBinding holder, ListItem item) {
                    AppwidgetSentenceLyricsCategoryItemBinding itemBinding = (AppwidgetSentenceLyricsCategoryItemBinding) holder;
                    ListItem listItem = (ListItem) item;
                    itemBinding.title.setText(listItem.title);
                    // A row is selected only when its adapter position equals the current selected
                    // index, e.g. a value of 2 highlights the third row alone. A null value leaves
                    // every row unselected, and the null check runs first so the Integer is never
                    // unboxed while null.
                    Integer indexValue = viewModel.selectedIndexLiveData.getValue();
                    itemBinding.getRoot().setSelected(null != indexValue && indexValue == position);
                }
            };

    public static final int ALL_CATEGORY_ID = 0;

    @Override
    public void onBackPressed() {
        // The drawer is anchored at GravityCompat.START, so back closes it instead of leaving the
        // screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Ends the activity and also removes its task from the recent-tasks list.
            finishAndRemoveTask();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);
        // The toolbar becomes the action bar, so the items added in onCreateOptionsMenu appear on
        // it.
        setSupportActionBar(binding.app.toolbar);
        binding.app.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        binding.app.fabCreate.setOnClickListener(LyricsClickListener.INSTANCE);
        binding.nav.wrapAdd.setOnClickListener(new LyricsCategoryAddClickListener(this));
        // The two fixed drawer entries reuse the category item layout but are not rows of
        // categoryAdapter, so their titles and click listeners are set here directly.
        binding.nav.allCategory.title.setText("全部分类");
        binding.nav.unsetCategory.title.setText("未分类");
        binding.nav.allCategory.getRoot().setOnClickListener(new AllCategoryClickListener(this));
        binding.nav.unsetCategory.getRoot().setOnClickListener(new UnsetCategoryClickListener(this));
        // Vertical and not reversed, so rows appear in adapter order from the top.
        binding.nav.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.nav.recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.clickListener = new LyricsItemClickListener(this);
        categoryAdapter.longClickListener = new LyricsDeleteListener(this);
        viewModel = getViewModel(ItemListViewModel.class);
        // loadItems runs before the observers are registered. LiveData hands its latest value to a
        // new observer once the lifecycle is active, so a value set early still reaches the
        // observers.
        viewModel.loadItems();
        viewModel.itemsLiveData.observe(this, new SentencesObserver(this));
        viewModel.selectedIndexLiveData.observe(this, new CategoriesObserver(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the search action with group, id and order all 1; onOptionsItemSelected matches on
        // that id.
        MenuItem menuItem = menu.add(1, 1, 1, R.string.search);
        menuItem.setIcon(R.drawable.ic_search_black_24dp);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == 1) {
            ToastUtils.show("1", Toast.LENGTH_SHORT);
        }
        return super.onOptionsItemSelected(item);
    }

}
