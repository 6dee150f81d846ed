/*
 * RecyclerView holder that caches findViewById results by id for as long as the holder lives.
 */
package com.xxxlin.core.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder，缓存 findViewById 结果
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // A null result is stored too, but get returns null for it, so an id that is not found is
        // looked up again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public BaseHolder setText(int id, CharSequence text) {
        // Throws NullPointerException if the id is not found, and ClassCastException if the view
        // is not a TextView.
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }
}
