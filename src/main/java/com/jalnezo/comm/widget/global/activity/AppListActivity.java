/*
 * Lists the installed apps in lettered sections, with a side bar of letters for jumping between
 * them. loadData runs AppListSubscriber on an IO thread and shows its sections on the main thread.
 * Each search change stores the trimmed text in searchText and reloads, cancelling any load still
 * running. showSections rebuilds the adapter and the side bar together, so side bar position i
 * always means section i. ActivityHolder draws a header per section and a row per app entry, and
 * tapping a row passes the entry to AppPickConfirmListener.
 */
package com.jalnezo.comm.widget.global.activity;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allenliu.sidebar.SideBar;
import com.example.raccoon.dialogwidget.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppListSubscriber;
import unnamed.AppPickConfirmListener;
import unnamed.FinishActivityClickListener;
import unnamed.ItemViewHolder;
import unnamed.SectionedRecyclerAdapter;

/**
 * 选择应用: the installed apps by letter, searchable by name or package. A tap asks to confirm and
 * hands the package back under "pkg". Subclasses may put their own section on top
 * (loadAppList).
 */
public class AppListActivity extends AppBaseActivity implements SearchView.OnQueryTextListener {

    public static int sortMode = 0;

    public static class AppItem {
        public String appName;
        public String packageName;
        public String sortKey;
    }

    public static class AppInfo extends AppItem {
        public String label;
    }

    /**
     * One row: the app with its label and package marked where they hold the search text.
     */
    public static class AppEntry extends AppInfo {
        /**
         * Label and package as shown in the row. They may carry marking of the search match, or be
         * plain text, as in the entries getHeaderSection builds.
         */
        public CharSequence highlightedLabel;
        public CharSequence highlightedPackage;
        /**
         * Letter of the section the entry sits in.
         */
        public char indexChar;
    }

    public static class AppSection {
        public char letter;
        public List<AppEntry> entries;
    }

    public RecyclerView appListView;
    public SideBar sideBar;
    public ActivityHolder adapter;
    /**
     * Subscription of the latest load; it is disposed when a new load starts or the screen is
     * destroyed.
     */
    public Disposable disposable;
    /**
     * Search text of the list, "" for all apps.
     */
    public String searchText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_list;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_pick_app;
    }

    @Override
    public void initView() {
        appListView = findViewById(R.id.app_list_view);
        appListView.setLayoutManager(new LinearLayoutManager(this));
        sideBar = findViewById(R.id.side_bar);
        // Empty until the first load completes, so no letter can be picked before an adapter
        // exists.
        sideBar.setDataResource(new String[]{});
        // index is a position in the letters array, which showSections builds in section order, so
        // it is used directly as the section number. Taps before the first load are ignored
        // because adapter is still null.
        sideBar.setOnStrSelectCallBack((index, selectStr) -> {
            if (adapter != null) {
                ((LinearLayoutManager) appListView.getLayoutManager())
                        .scrollToPositionWithOffset(adapter.sectionOffset(0, index), 0);
            }
        });
        // Replaces the finish listener the base class set on the toolbar; the layout must contain
        // R.id.toolbar, or toolbar is null here.
        toolbar.setNavigationOnClickListener(new FinishActivityClickListener(this));
    }

    @Override
    public void onBtnClick(View v) {
    }

    @Override
    public void loadData() {
        // Cancels a load still running, so the result for an older search text cannot arrive later
        // and overwrite the result for the newer one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The list is built off the main thread and delivered on it, because the adapter and views
        // may only be touched there. On error the trace is printed and the list already shown
        // stays.
        disposable = new ObservableCreate<>(new AppListSubscriber(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showSections((List<AppSection>) result), Throwable::printStackTrace);
    }

    public void showSections(List<AppSection> sections) {
        // A new adapter is made for each result rather than updating the old one.
        adapter = new ActivityHolder(this, sections);
        appListView.setAdapter(adapter);
        String[] letters = new String[sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            letters[i] = String.valueOf(sections.get(i).letter);
        }
        sideBar.setDataResource(letters);
    }

    /**
     * The extra section on top of the list, null for none.
     */
    public ItemListData loadAppList(String param) {
        return null;
    }

    /**
     * Wraps the subclass's extra apps from loadAppList as a single section under the letter
     * data.section. Returns null when there is no data or the app list is null or empty, so a
     * section with only a header is never made. Entries get no marking: the highlighted fields
     * hold the plain name and package.
     */
    public AppSection getHeaderSection(String keyword) {
        ItemListData data = loadAppList(keyword);
        if (data == null || data.apps == null || data.apps.isEmpty()) {
            return null;
        }
        AppSection section = new AppSection();
        section.letter = data.section;
        section.entries = new ArrayList<>();
        for (AppItem item : data.apps) {
            AppEntry entry = new AppEntry();
            entry.appName = item.appName;
            entry.label = item.appName;
            entry.packageName = item.packageName;
            entry.sortKey = item.sortKey;
            entry.highlightedLabel = item.appName;
            entry.highlightedPackage = item.packageName;
            entry.indexChar = data.section;
            section.entries.add(entry);
        }
        return section;
    }

    /**
     * No bottom section by default; subclasses may return one.
     */
    public AppSection getFooterSection() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_list_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search_btn);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(this);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting and every keystroke both reload the list. Returning false leaves the
        // SearchView to its default handling.
        search(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        search(newText);
        return false;
    }

    public void search(String text) {
        // Null becomes "" and surrounding whitespace is trimmed, so "  we " searches for "we".
        searchText = text == null ? "" : text.trim();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a load still running, so its result is never shown on a destroyed screen.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Adapter of the sections; rows hand the activity to the pick listener.
     */
    public static class ActivityHolder extends SectionedRecyclerAdapter {
        public final AppListActivity activity;
        public final List<AppSection> sections;

        public ActivityHolder(AppListActivity activity, List<AppSection> sections) {
            this.activity = activity;
            this.sections = sections;
        }

        @Override
        public int getSectionCount() {
            return sections.size();
        }

        @Override
        public int getSectionItemCount(int section) {
            return sections.get(section).entries.size();
        }

        @Override
        public boolean hasHeader(int section) {
            // Every section gets a header showing its letter and none gets a footer, which is why
            // onCreateFooterViewHolder can return null.
            return true;
        }

        @Override
        public boolean hasFooter(int section) {
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(int viewType) {
            // Inflated with no parent, so the header's XML layout params are not applied.
            return new ItemViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.item_multiple_app_list_layout_title, null));
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(int viewType) {
            return new ItemViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.item_app_list_layout, null));
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
            ((ItemViewHolder) holder).setText(R.id.section, String.valueOf(sections.get(section).letter));
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            AppEntry entry = sections.get(section).entries.get(position);
            itemHolder.setText(R.id.app_name_tv, entry.highlightedLabel);
            itemHolder.setText(R.id.settings_app_pkg_tv, entry.highlightedPackage);
            ImageView icon = (ImageView) itemHolder.findView(R.id.app_icon_img);
            // getApplicationIcon fails when the package is no longer installed. The icon is
            // cleared in that case, so a recycled row does not keep the previous app's icon.
            try {
                icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(entry.packageName));
            } catch (PackageManager.NameNotFoundException e) {
                icon.setImageDrawable(null);
            }
            // A new listener is made on every bind, holding this adapter and the entry shown now,
            // so the pick matches the row's current content.
            itemHolder.itemView.setOnClickListener(new AppPickConfirmListener(this, entry));
        }
    }
}
