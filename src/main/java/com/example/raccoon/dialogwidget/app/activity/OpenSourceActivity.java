/*
 * Lists third-party libraries on a vertical RecyclerView. Each row shows a library name and
 * address, and a click handler is built from that row's entry. The fixed libraries array is the
 * only data source: getItemCount returns its length and onBindViewHolder indexes it by position,
 * so changing the array changes the list without touching the adapter. initView looks up the list
 * view and attaches the layout manager and adapter. initData and onBtnClick do nothing, and the
 * screen asks for a back button.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.AppBaseActivity;

import unnamed.LibraryClickListener;

public class OpenSourceActivity extends AppBaseActivity {

    /**
     * Assigned in initView. It stays null until then.
     */
    public RecyclerView recyclerView;

    /**
     * Array order is display order. Adding an entry adds a row with no other change needed.
     */
    public final LibraryInfo[] libraries = {
            new LibraryInfo("LuckSiege/PictureSelector", "https://github.com/LuckSiege/PictureSelector"),
            new LibraryInfo("bumptech/glide", "https://github.com/bumptech/glide"),
            new LibraryInfo("ReactiveX/RxJava", "https://github.com/ReactiveX/RxJava"),
            new LibraryInfo("ReactiveX/RxAndroid", "https://github.com/ReactiveX/RxAndroid"),
            new LibraryInfo("google/gson", "https://github.com/google/gson"),
            new LibraryInfo("guolindev/PermissionX", "https://github.com/guolindev/PermissionX"),
            new LibraryInfo("guolindev/LitePal", "https://github.com/guolindev/LitePal"),
            new LibraryInfo("gsquare/retrofit", "https://github.com/square/retrofit"),
            new LibraryInfo("nex3z/FlowLayout", "https://github.com/nex3z/FlowLayout"),
            new LibraryInfo("promeG/TinyPinyin", "https://github.com/promeG/TinyPinyin"),
            new LibraryInfo("warkiz/IndicatorSeekBar", "https://github.com/warkiz/IndicatorSeekBar"),
            new LibraryInfo("AlexLiuSheng/AnimSideBar", "https://github.com/AlexLiuSheng/AnimSideBar"),
            new LibraryInfo("donkingliang/GroupedRecyclerViewAdapter", "https://github.com/donkingliang/GroupedRecyclerViewAdapter"),
            new LibraryInfo("yqritc/Android-ScalableImageView", "https://github.com/yqritc/Android-ScalableImageView"),
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_source;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LibraryAdapter());
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBtnClick(View v) {

    }


    /**
     * Immutable pair of a display name and an address for one row.
     */
    public static class LibraryInfo {
        public final String name;

        public final String url;

        public LibraryInfo(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    /**
     * Looks up the two text views once per row, so rebinding a recycled row does not search the
     * view tree again.
     */
    public static class LibraryViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView urlView;

        public LibraryViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name_tv);
            urlView = itemView.findViewById(R.id.url_tv);
        }
    }

    /**
     * A non-static inner class, so it can read the enclosing activity's libraries array.
     */
    public class LibraryAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root drops the item root's layout_ attributes. The layout
            // manager supplies its default parameters when the row is attached.
            return new LibraryViewHolder(View.inflate(parent.getContext(), R.layout.item_open_source_layout, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LibraryViewHolder viewHolder = (LibraryViewHolder) holder;
            // Position runs from 0 to libraries.length − 1 because getItemCount returns that
            // length.
            LibraryInfo libraryInfo = libraries[position];
            viewHolder.nameView.setText(libraryInfo.name);
            viewHolder.urlView.setText(libraryInfo.url);
            // Builds a new listener on every bind, so a recycled row always clicks through to the
            // entry it currently shows rather than an earlier one.
            viewHolder.itemView.setOnClickListener(new LibraryClickListener(this, libraryInfo));
        }

        @Override
        public int getItemCount() {
            return libraries.length;
        }
    }

}
