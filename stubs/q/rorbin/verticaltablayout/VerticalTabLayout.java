// Stand-in for rorbin VerticalTabLayout (q.rorbin:VerticalTabLayout, not served by any registry
// reached here): a working vertical tab bar. Tabs (TabView) stack in a strip inside a ScrollView;
// a tap selects a tab, the strip slides its indicator to it, the bar scrolls it toward the middle
// and the OnTabSelectedListeners hear of it. The selection itself runs in the app's copy of the
// library's selection task, unnamed.TabSelectRunnable2.
package q.rorbin.verticaltablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;
import unnamed.TabSelectRunnable2;

/**
 * Has none of the library's ViewPager linking or tab adapter; tabs can only be added one at a time
 * through addTab.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    public final TabStrip mTabStrip;
    public TabView mSelectedTab;
    public final List<OnTabSelectedListener> mTabSelectedListeners = new ArrayList<>();

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet only reaches ScrollView here. The library also reads its own indicator and
     * tab attributes from it, such as indicator colour and width, tab height and tab mode, and
     * none of these are read in this stub.
     */
    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addTab(final TabView tab) {
        mTabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(mTabStrip.indexOfChild(v));
            }
        });
        if (mTabStrip.getChildCount() == 1) {
            // 第一个标签默认选中，但不通知监听器
            setTabSelected(0, false, false);
        }
    }

    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        mSelectedTab = null;
    }

    public TabView getTabAt(int position) {
        return (TabView) mTabStrip.getChildAt(position);
    }

    public int getTabCount() {
        return mTabStrip.getChildCount();
    }

    public int getSelectedTabPosition() {
        return mSelectedTab == null ? -1 : mTabStrip.indexOfChild(mSelectedTab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            mTabSelectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mTabSelectedListeners.remove(listener);
    }

    public void setTabSelected(int position) {
        setTabSelected(position, true, true);
    }

    /** Selects the tab once the layout has been laid out (posted), as the library does. */
    public void setTabSelected(int position, boolean updateIndicator, boolean callListener) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        post(new TabSelectRunnable2(this, position, updateIndicator, callListener));
    }

    /** The column of tabs; it draws the indicator bar beside the selected tab. */
    public static class TabStrip extends LinearLayout {

        private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mIndicatorWidth;
        private float mIndicatorTop;
        private float mIndicatorBottom;
        private ValueAnimator mAnimator;

        public TabStrip(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setWillNotDraw(false);
            mIndicatorPaint.setColor(Color.parseColor("#FF4081"));
            mIndicatorWidth = 3 * context.getResources().getDisplayMetrics().density;
        }

        /** Slides the indicator from where it is to the tab at index. */
        public void moveIndicatorWithAnimator(int index) {
            View tab = getChildAt(index);
            if (tab == null) {
                return;
            }
            final float startTop = mIndicatorTop;
            final float startBottom = mIndicatorBottom;
            final float endTop = tab.getTop();
            final float endBottom = tab.getBottom();
            if (mAnimator != null && mAnimator.isRunning()) {
                mAnimator.cancel();
            }
            mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (float) animation.getAnimatedValue();
                    mIndicatorTop = startTop + (endTop - startTop) * fraction;
                    mIndicatorBottom = startBottom + (endBottom - startBottom) * fraction;
                    invalidate();
                }
            });
            mAnimator.start();
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // 布局变化后指示条贴合当前选中的标签
            VerticalTabLayout parent = getParent() instanceof VerticalTabLayout ? (VerticalTabLayout) getParent() : null;
            if (parent != null && parent.mSelectedTab != null && (mAnimator == null || !mAnimator.isRunning())) {
                mIndicatorTop = parent.mSelectedTab.getTop();
                mIndicatorBottom = parent.mSelectedTab.getBottom();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mIndicatorBottom > mIndicatorTop) {
                canvas.drawRect(getWidth() - mIndicatorWidth, mIndicatorTop, getWidth(), mIndicatorBottom, mIndicatorPaint);
            }
        }
    }
}
