// Stand-in for allenliu SideBar (com.allenliu.sidebar, not served by any registry reached here): a
// working index side bar. It draws its entries (e.g. section letters) top to bottom, and while it
// is touched it highlights the entry under the finger and reports each newly touched entry to the
// ISideBarSelectCallBack.
package com.allenliu.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class SideBar extends View {

    private String[] mData = new String[0];
    private ISideBarSelectCallBack mCallBack;
    private int mSelected = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colours and the 12sp size are fixed here, and attrs reach only View; the library's bar reads
     * these from its XML attributes and animates the touched letters.
     */
    private final int mTextColor = Color.GRAY;
    private final int mSelectedColor = Color.parseColor("#FF4081");
    private final float mTextSize;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataResource(String[] data) {
        mData = data != null ? data : new String[0];
        mSelected = -1;
        requestLayout();
        invalidate();
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        mCallBack = callBack;
    }

    private float itemHeight() {
        return mTextSize * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mTextSize * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * mData.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Entries share the height left after padding; they are centred when that height is larger. */
    private float startY() {
        float content = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + Math.max(0, (content - itemHeight() * mData.length) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float top = startY();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mData.length; i++) {
            mPaint.setColor(i == mSelected ? mSelectedColor : mTextColor);
            float centerY = top + itemHeight() * i + itemHeight() / 2;
            canvas.drawText(mData[i], x, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.length == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                select(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(float y) {
        int index = (int) Math.floor((y - startY()) / itemHeight());
        index = Math.max(0, Math.min(mData.length - 1, index));
        if (index != mSelected) {
            mSelected = index;
            invalidate();
            if (mCallBack != null) {
                mCallBack.onSelectStr(index, mData[index]);
            }
        }
    }
}
