/*
 * Lets the user pick several apps from a list grouped under letter headers, with a side bar for
 * jumping between letters. Package names chosen earlier arrive in the "apps" extra and live in
 * selectedApps; each row's checkbox reflects membership in that list, the clear-all item empties
 * it, and save returns it as RESULT_OK under the same "apps" key. The app list is produced by
 * AppListLoader on an io thread and delivered on the main thread, where it builds the adapter and
 * the side bar letters. The subscription is kept in disposable so onDestroy can cancel loading
 * that has not finished.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allenliu.sidebar.SideBar;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.ItemMultipleAppListLayoutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemMultipleAppListLayoutTitleBinding;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppListLoader;
import unnamed.ImageKey;
import unnamed.ItemViewHolder;
import unnamed.Logger;
import unnamed.MultipleAppCheckListener;
import unnamed.SectionedRecyclerAdapter;
import unnamed.SideBarCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 多选应用
 */
public class MultipleAppActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * One app row; packageName is the value stored in and compared against selectedApps, while
     * appName is only displayed.
     */
    public static class AppInfo {
        public char initial;
        public String appName;
        public String packageName;

        public String sortKey;
    }

    /**
     * One header letter and the apps listed under it; the letter also becomes this section's entry
     * in the side bar.
     */
    public static class AppSection {
        public char letter;
        public List<AppInfo> apps;
    }

    public RecyclerView appListView;
    public SideBar sideBar;

    public AppSectionAdapter sectionAdapter;

    public Disposable disposable;
    /**
     * Package names of the checked apps; being an ArrayList, each contains check in binding is a
     * linear scan, and the list object itself is handed back as the result extra.
     */
    public final ArrayList<String> selectedApps = new ArrayList<>();

    @Override
    public void initView() {
        appListView = findViewById(R.id.app_list_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        appListView.setLayoutManager(manager);
        toolbar.setOnMenuItemClickListener(this);
        sideBar = findViewById(R.id.side_bar);
        // Starts with no letters, because the real sections are only known once the loader
        // delivers them.
        sideBar.setDataResource(new String[] {});
        sideBar.setOnStrSelectCallBack(new SideBarCallback(this));

        // Seeds the selection from the caller so apps chosen before appear checked; a missing or
        // empty extra leaves the list empty.
        List<String> apps = getIntent().getStringArrayListExtra("apps");
        if (apps != null && apps.size() > 0) {
            selectedApps.addAll(apps);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_multiple_app_layout;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void onBtnClick(View view) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_multiple_app, menu);
        // Tints the save icon opaque black; SRC_ATOP keeps the icon's own alpha shape and replaces
        // only its color.
        menu.findItem(R.id.save_btn).getIcon().setColorFilter(0xFF000000, PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels loading still in progress so the observer doesn't touch views of a destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.save_btn) {
            Logger.log(Arrays.toString(selectedApps.toArray()));
            Intent intent = new Intent();
            intent.putStringArrayListExtra("apps", selectedApps);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (itemId == R.id.cancel_all_btn) {
            // Clearing alone would leave stale checks on screen; notifying rebinds every row,
            // whose checkbox is recomputed from the now-empty list. The null check covers a tap
            // before the data has arrived.
            selectedApps.clear();
            if (sectionAdapter != null) {
                sectionAdapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    @Override
    public void initData() {
        AppListLoader loader = new AppListLoader(this);
        // The loader acts as the emission source: it runs on an io scheduler thread, and observeOn
        // moves each emission and any error back to the main thread before the views are touched.
        new ObservableCreate<>(loader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose of the subscription.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object obj) {
                        // Each emission is taken to be the full sectioned list and replaces the
                        // adapter outright rather than merging with earlier data.
                        List<AppSection> sections = (List<AppSection>) obj;
                        sectionAdapter = new AppSectionAdapter(MultipleAppActivity.this, sections);
                        appListView.setAdapter(sectionAdapter);
                        // Side bar entry i is the letter of section i, so indices line up; e.g.
                        // sections A, C and W give ["A", "C", "W"].
                        String[] datas = new String[sections.size()];
                        for (int i = 0; i < sections.size(); i++) {
                            datas[i] = String.valueOf(sections.get(i).letter);
                        }
                        sideBar.setDataResource(datas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any loading error shows its message and closes the picker without
                        // setting a result.
                        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps sections onto a flat list: every section has a header row showing its letter, followed
     * by one row per app and no footer.
     */
    public class AppSectionAdapter extends SectionedRecyclerAdapter {

        public final Context context;
        public final List<AppSection> sections;
        public final MultipleAppActivity activity = MultipleAppActivity.this;

        public AppSectionAdapter(Context context, List<AppSection> sections) {
            this.context = context;
            this.sections = sections;
        }

        @Override
        public int getSectionCount() {
            return sections.size();
        }

        @Override
        public int getSectionItemCount(int section) {
            return sections.get(section).apps.size();
        }

        @Override
        public boolean hasFooter(int section) {
            return false;
        }

        @Override
        public boolean hasHeader(int section) {
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(int itemType) {
            ItemMultipleAppListLayoutBinding itemMultipleAppListLayoutBinding =
                    ItemMultipleAppListLayoutBinding.inflate(LayoutInflater.from(context));
            // Inflated without a parent; the same ItemViewHolder type wraps both item rows and
            // header rows.
            return new ItemViewHolder(itemMultipleAppListLayoutBinding.getRoot());
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(int headerType) {
            ItemMultipleAppListLayoutTitleBinding titleBinding =
                    ItemMultipleAppListLayoutTitleBinding.inflate(LayoutInflater.from(context));
            return new ItemViewHolder(titleBinding.getRoot());
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(int footerType) {

            return null;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section,
                                         int relativePosition) {
            AppSection appSection = sections.get(section);
            AppInfo app = appSection.apps.get(relativePosition);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            ImageView imageView = (ImageView) itemViewHolder.findView(R.id.app_icon_img);
            CheckBox checkBox = (CheckBox) itemViewHolder.findView(R.id.app_cb);
            ((RequestBuilder) Glide.with(UsageStatsUtils.getAppContext())
                    .load(new ImageKey(app.packageName))
                    .placeholder(imageView.getDrawable()))
                    .into(imageView);
            itemViewHolder.setText(R.id.app_name_tv, app.appName);
            // Checked state is recomputed from selectedApps on every bind, which is what lets
            // notifyDataSetChanged reflect clear-all.
            checkBox.setChecked(selectedApps.contains(app.packageName));
            // Taps on the whole row go to MultipleAppCheckListener, which receives this adapter,
            // the checkbox, the app and its section and position.
            itemViewHolder.findView(R.id.parent_layout)
                    .setOnClickListener(new MultipleAppCheckListener(this
                            , checkBox, app, section, relativePosition));
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
            AppSection appSection = sections.get(section);
            TextView sectionText = (TextView) holder.itemView.findViewById(R.id.section);
            sectionText.setText(String.valueOf(appSection.letter));
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

        }
    }
}
