/*
 * Lays out a set of word labels left to right, wrapping to a new row when the next one does not
 * fit, with 8 dp between words and between rows. setWords replaces every child with a padded
 * TextView whose click reports its word. onMeasure and onLayout run the same wrap walk, so
 * positions always agree with the measured height.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 一组词（如搜索历史），按行排列，一行放不下时换行；点击一个词回调它
 */
public class WordPoolView extends ViewGroup {

    public interface OnWordClickListener {
        void onWordClick(String word);
    }

    public OnWordClickListener wordClickListener;
    public final int spacing;

    public WordPoolView(Context context) {
        this(context, null);
    }

    public WordPoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once from 8 dp to pixels for this display, and used both as the gap and as the
        // word padding.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setWords(String[] words) {
        removeAllViews();
        if (words == null) {
            return;
        }
        int padding = spacing;
        for (String word : words) {
            TextView textView = new TextView(getContext());
            textView.setText(word);
            // Vertical padding is half of the horizontal padding: with 8 px spacing, 8 left and
            // right, 4 top and bottom.
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setOnClickListener(v -> {
                if (wordClickListener != null) {
                    wordClickListener.onWordClick(word);
                }
            });
            addView(textView);
        }
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.wordClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit nothing wraps, and the view reports the width its single row needs.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test means a word wider than the row still goes on its own row instead of
            // wrapping forever. Example: width 100, spacing 8, words 40, 40, 30 give x = 48, then
            // 96, then 96 + 30 > 100, so the third word wraps.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // x already includes a trailing gap after the word, so the gap is subtracted to get
            // the real row width.
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // When bounded, the full given width is claimed whatever the rows use; the height grows
        // with the rows and is then limited by resolveSize.
        int width = unbounded ? usedWidth + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wrapping uses the actual laid-out width and has no unbounded case, so it must keep the
        // same gap and x > 0 rules as onMeasure or words would land outside the measured height.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
