/*
 * Breaks a badge bitmap into a grid of square particles, drives them with a 500 ms animation from
 * 0 to 1, and on each frame only invalidates the owning QBadgeView. The view is held through a
 * weak reference, so the animator does not keep it alive. Each particle samples the color of its
 * cell and is offset so the bitmap's center lands on startPoint. The animator cancels itself once
 * the view is gone or hidden. On end, which Android also reports after a cancel, it resets the
 * view if the view still exists.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;

import java.lang.ref.WeakReference;
import java.util.Random;

import q.rorbin.badgeview.QBadgeView;

public class BadgeExplodeAnimator extends ValueAnimator {

    public final WeakReference<QBadgeView> badgeRef;
    public final BadgeExplodeAnimator.Particle[][] particles;

    public BadgeExplodeAnimator(Bitmap bitmap, PointF startPoint, QBadgeView badgeView) {
        this.badgeRef = new WeakReference<>(badgeView);

        this.setFloatValues(0, 1f);
        this.setDuration(500);

        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        // Each cell's side is one sixth of the bitmap's shorter side. For example, a 60x30 bitmap
        // gives a side of 5.
        float particleSize = Math.min(bmpWidth, bmpHeight) / 6f;
        // These offsets shift bitmap coordinates so the bitmap is centered on startPoint. A 60x30
        // bitmap at (100, 50) starts at (70, 35).
        float offsetX = startPoint.x - bitmap.getWidth() / 2f;
        float offsetY = startPoint.y - bitmap.getHeight() / 2f;

        // Rows come from the height and columns from the width. A 60x30 bitmap with side 5 yields
        // 6 rows of 12. The int cast drops any partial cell at the right or bottom edge.
        particles = new BadgeExplodeAnimator.Particle[(int) (bmpHeight / particleSize)][(int) (bmpWidth / particleSize)];
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                BadgeExplodeAnimator.Particle particle = new BadgeExplodeAnimator.Particle();
                float x = j * particleSize;
                float y = i * particleSize;
                // The color comes from the cell's top-left pixel. Because j * size < columns *
                // size <= width, the sampled coordinate always stays inside the bitmap.
                int color = bitmap.getPixel((int) x, (int) y);
                particle.color = color;
                particle.x = x + offsetX;
                particle.y = y + offsetY;
                particle.size = particleSize;
                particle.maxSide = Math.max(bmpWidth, bmpHeight);
                particles[i][j] = particle;
            }
        }
        // The bitmap is recycled as soon as every cell's color has been copied, so callers must
        // not use it after constructing this animator.
        bitmap.recycle();

        this.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                QBadgeView badgeView = badgeRef.get();
                // The animation stops once the view has been collected or is no longer shown. This
                // avoids invalidating a view nobody sees.
                if (badgeView == null || !badgeView.isShown()) {
                    cancel();
                    return;
                }
                badgeView.invalidate();
            }
        });

        this.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                QBadgeView badgeView = badgeRef.get();
                if (badgeView != null) {
                    badgeView.reset();
                }
            }
        });
    }

    /**
     * Holds one cell's state: position on the canvas, side length, sampled color and the bitmap's
     * longer side. Each particle also gets its own fill-style anti-aliased Paint and its own
     * Random.
     */
    public class Particle {
        public Paint paint;
        public float x;
        public float y;
        public float size;
        public int color;
        public Random random;
        public int maxSide;

        public Particle() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }
    }
}
