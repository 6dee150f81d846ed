// Stand-in for rorbin badgeview (q.rorbin:badgeview, not served by any registry reached here): a
// working badge view. bindTarget puts the target and the badge in one frame in the target's place;
// the badge draws a round red label with its number ("99+" past 99, a dot below 0, nothing at 0) or
// text at the top-right corner. hide(true) bursts it into particles with the app's copy of the
// library's animator, unnamed.BadgeExplodeAnimator, which calls reset() when it ends.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.BadgeExplodeAnimator;

/**
 * This badge cannot be dragged away; the library's QBadgeView offers drag-to-dismiss with a
 * drag-state listener.
 */
public class QBadgeView extends View implements Badge {

    private int mBadgeNumber;
    private String mBadgeText;
    private View mTargetView;
    private BadgeExplodeAnimator mAnimator;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    /**
     * Only the Context constructor exists here; the library class also has the AttributeSet
     * constructors used when it is declared in XML.
     */
    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        mBackgroundPaint.setColor(Color.parseColor("#E84E40"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(11 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A target with no parent is only remembered here and the badge is never attached; the library
     * throws IllegalStateException in that case. Each call also wraps the target in a new
     * FrameLayout, even when it already sits in one from an earlier bind, whereas the library
     * reuses its own container.
     */
    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup targetParent = (ViewGroup) targetView.getParent();
        if (targetParent != null) {
            // 用一个 FrameLayout 代替 target 的位置，里面放 target 和角标
            int index = targetParent.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            targetParent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(targetView);
            container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            targetParent.addView(container, index, targetParams);
        }
        mTargetView = targetView;
        return this;
    }

    public View getTargetView() {
        return mTargetView;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        if (badgeNumber < 0) {
            mBadgeText = "";
        } else if (badgeNumber > 99) {
            mBadgeText = "99+";
        } else if (badgeNumber > 0) {
            mBadgeText = String.valueOf(badgeNumber);
        } else {
            mBadgeText = null;
        }
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        mBadgeNumber = 1;
        invalidate();
        return this;
    }

    @Override
    public String getBadgeText() {
        return mBadgeText;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        RectF bounds = badgeBounds();
        if (animate && bounds != null && isShown() && (mAnimator == null || !mAnimator.isRunning())) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) bounds.width()), Math.max(1, (int) bounds.height()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-bounds.left, -bounds.top);
            drawBadge(canvas, bounds);
            mAnimator = new BadgeExplodeAnimator(bitmap, new PointF(bounds.centerX(), bounds.centerY()), this);
            mAnimator.start();
        }
        setBadgeNumber(0);
    }

    /** Called when the hide animation ends: the badge is drawn normally again. */
    public void reset() {
        mAnimator = null;
        invalidate();
    }

    /** Where the badge sits (top-right corner), or null when there is nothing to show. */
    private RectF badgeBounds() {
        if (mBadgeText == null) {
            return null;
        }
        float height = mBadgeText.isEmpty() ? 8 * density : mTextPaint.getTextSize() + 6 * density;
        float width = Math.max(height, mTextPaint.measureText(mBadgeText) + 8 * density);
        float right = getWidth() - density;
        float top = density;
        return new RectF(right - width, top, right, top + height);
    }

    private void drawBadge(Canvas canvas, RectF bounds) {
        float radius = bounds.height() / 2;
        canvas.drawRoundRect(bounds, radius, radius, mBackgroundPaint);
        if (!mBadgeText.isEmpty()) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(mBadgeText, bounds.centerX(), bounds.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAnimator != null && mAnimator.isRunning()) {
            float fraction = mAnimator.getAnimatedFraction();
            for (BadgeExplodeAnimator.Particle[] row : mAnimator.particles) {
                for (BadgeExplodeAnimator.Particle particle : row) {
                    // 碎片随机散开并逐渐缩小
                    particle.x += particle.random.nextInt(Math.max(1, (int) particle.size)) * (particle.random.nextFloat() - 0.5f);
                    particle.y += particle.random.nextInt(Math.max(1, (int) particle.size)) * (particle.random.nextFloat() - 0.5f);
                    particle.paint.setColor(particle.color);
                    canvas.drawCircle(particle.x, particle.y, particle.size * (1 - fraction), particle.paint);
                }
            }
            return;
        }
        RectF bounds = badgeBounds();
        if (bounds != null) {
            drawBadge(canvas, bounds);
        }
    }
}
