// Stand-in for warkiz IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, not served by
// any registry reached here): a working horizontal seek bar with a range (min..max), a thumb that
// follows touch and an indicator showing the progress above the thumb while it is dragged.
// Listener and params are the app's own forms of the library's: unnamed.IndicatorSeekBarListener
// (OnSeekChangeListener) and unnamed.SeekBarState (SeekParams).
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import unnamed.IndicatorSeekBarListener;
import unnamed.SeekBarState;

public class IndicatorSeekBar extends View {

    private float mMin = 0;
    private float mMax = 100;
    private float mProgress = 0;
    private float lastProgress = 0;
    private boolean mIsTouching;
    private IndicatorSeekBarListener mSeekChangeListener;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int progressColor = Color.parseColor("#FF4081");
    private final int backgroundColor = Color.parseColor("#D7D7D7");

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setStrokeWidth(2 * density);
        mThumbPaint.setColor(progressColor);
        mTextPaint.setColor(progressColor);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSeekChangeListener(IndicatorSeekBarListener listener) {
        mSeekChangeListener = listener;
    }

    public float getMax() {
        return mMax;
    }

    public float getMin() {
        return mMin;
    }

    /** The current progress, rounded to the nearest whole number. */
    public int getProgress() {
        return Math.round(mProgress);
    }

    public float getProgressFloat() {
        return mProgress;
    }

    /** A max below min becomes min; the progress is kept within the new range. */
    public synchronized void setMax(float max) {
        mMax = Math.max(mMin, max);
        setProgress(mProgress);
    }

    /** A min above max becomes max; the progress is kept within the new range. */
    public synchronized void setMin(float min) {
        mMin = Math.min(mMax, min);
        setProgress(mProgress);
    }

    /** Clamps the progress into min..max and tells the listener when it changed (not from the user). */
    public synchronized void setProgress(float progress) {
        lastProgress = mProgress;
        mProgress = progress < mMin ? mMin : (progress > mMax ? mMax : progress);
        notifySeeking();
        invalidate();
    }

    private void notifySeeking() {
        if (mSeekChangeListener != null && Math.round(lastProgress) != Math.round(mProgress)) {
            SeekBarState params = new SeekBarState(this);
            params.progress = getProgress();
            mSeekChangeListener.onProgressChanged(params);
        }
    }

    private float thumbRadius() {
        return 7 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbCenterX() {
        float range = mMax - mMin;
        float fraction = range <= 0 ? 0 : (mProgress - mMin) / range;
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    private float trackY() {
        // 指示文字在上方，轨道在下方
        return getHeight() - getPaddingBottom() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (getPaddingTop() + getPaddingBottom() + 2 * thumbRadius() + mTextPaint.getTextSize() + 6 * density);
        setMeasuredDimension(resolveSize((int) (180 * density), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        float thumbX = thumbCenterX();
        mTrackPaint.setColor(backgroundColor);
        canvas.drawLine(thumbX, y, trackRight(), y, mTrackPaint);
        mTrackPaint.setColor(progressColor);
        canvas.drawLine(trackLeft(), y, thumbX, y, mTrackPaint);
        canvas.drawCircle(thumbX, y, mIsTouching ? thumbRadius() : thumbRadius() * 0.8f, mThumbPaint);
        if (mIsTouching) {
            canvas.drawText(String.valueOf(getProgress()), thumbX, y - thumbRadius() - 4 * density, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                mIsTouching = true;
                if (mSeekChangeListener != null) {
                    mSeekChangeListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsTouching = false;
                if (mSeekChangeListener != null) {
                    mSeekChangeListener.onStopTrackingTouch(this);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float left = trackLeft();
        float width = trackRight() - left;
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - left) / width));
        lastProgress = mProgress;
        mProgress = mMin + (mMax - mMin) * fraction;
        notifySeeking();
        invalidate();
    }
}
