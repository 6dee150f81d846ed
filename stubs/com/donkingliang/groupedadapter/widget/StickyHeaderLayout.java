// Stand-in for donkingliang StickyHeaderLayout (GroupedRecyclerViewAdapter library, not served by
// any registry reached here): a FrameLayout around a RecyclerView whose adapter is the app's
// grouped adapter (unnamed.SectionedRecyclerAdapter). It keeps the header of the group at the top of
// the list stuck to the top edge; the next group's header pushes it up as it scrolls in. Data
// changes reach it through unnamed.StickyHeaderDataObserver.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.SectionedRecyclerAdapter;
import unnamed.StickyHeaderDataObserver;

public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    private FrameLayout mStickyLayout;
    private RecyclerView.Adapter<?> mAdapter;
    private StickyHeaderDataObserver mDataObserver;
    private RecyclerView.ViewHolder mStickyHolder;
    private int mStickySection = -1;
    private boolean isSticky = true;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0 || !(child instanceof RecyclerView)) {
            // 只能包含一个 RecyclerView
            throw new IllegalArgumentException("StickyHeaderLayout can host only one direct child, a RecyclerView");
        }
        super.addView(child, index, params);
        mRecyclerView = (RecyclerView) child;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateStickyView(false);
            }
        });
        mStickyLayout = new FrameLayout(getContext());
        super.addView(mStickyLayout, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isSticky() {
        return isSticky;
    }

    public void setSticky(boolean sticky) {
        if (isSticky != sticky) {
            isSticky = sticky;
            updateStickyView(true);
        }
    }

    /** Runs the update after the list has laid out the changed data. */
    public void updateStickyViewDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateStickyView(true);
            }
        }, 64);
    }

    private void updateStickyView(boolean dataChanged) {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter != mAdapter) {
            if (mAdapter != null && mDataObserver != null) {
                mAdapter.unregisterAdapterDataObserver(mDataObserver);
            }
            mAdapter = adapter;
            mStickyHolder = null;
            mStickySection = -1;
            if (adapter != null) {
                mDataObserver = new StickyHeaderDataObserver(this);
                adapter.registerAdapterDataObserver(mDataObserver);
            }
            dataChanged = true;
        }
        if (!(adapter instanceof SectionedRecyclerAdapter) || !isSticky || mRecyclerView.getChildCount() == 0) {
            clearSticky();
            return;
        }
        SectionedRecyclerAdapter grouped = (SectionedRecyclerAdapter) adapter;
        int firstPosition = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION || firstPosition >= grouped.getItemCount()) {
            clearSticky();
            return;
        }
        int section = grouped.locate(firstPosition)[0];
        if (!grouped.hasHeader(section)) {
            clearSticky();
            return;
        }
        if (mStickyHolder == null) {
            // A single holder of the fixed TYPE_HEADER type is made once and rebound for each
            // section, unlike the library, which creates sticky holders from each group's header
            // view type and caches one per type.
            mStickyHolder = grouped.onCreateHeaderViewHolder(SectionedRecyclerAdapter.TYPE_HEADER);
        }
        if (section != mStickySection || dataChanged) {
            grouped.onBindHeaderViewHolder(mStickyHolder, section);
            mStickySection = section;
        }
        View stickyView = mStickyHolder.itemView;
        if (stickyView.getParent() != mStickyLayout) {
            if (stickyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) stickyView.getParent()).removeView(stickyView);
            }
            mStickyLayout.addView(stickyView);
        }
        // 下一组的头部顶上来时，把吸顶的头部往上推
        float offset = 0;
        int nextHeader = grouped.sectionOffset(0, section + 1);
        if (section + 1 < grouped.getSectionCount() && grouped.hasHeader(section + 1)) {
            RecyclerView.ViewHolder next = mRecyclerView.findViewHolderForAdapterPosition(nextHeader);
            if (next != null && next.itemView.getTop() < mStickyLayout.getHeight()) {
                offset = next.itemView.getTop() - mStickyLayout.getHeight();
            }
        }
        mStickyLayout.setTranslationY(offset);
    }

    private void clearSticky() {
        if (mStickyLayout != null) {
            mStickyLayout.removeAllViews();
            mStickyLayout.setTranslationY(0);
        }
        mStickySection = -1;
    }
}
