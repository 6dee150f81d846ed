/*
 * Wrapper drawable that draws its wrapped content and then cuts a transparent rectangle out of it.
 * The paint fills with opaque white in DST_OUT mode, so already-drawn pixels under the rect are
 * erased rather than covered. setRect stores the hole in bounds and redraws only when the rect
 * changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class CutoutDrawable extends DrawableWrapper {
    public final RectF bounds;
    public final Paint paint;
    public int savedLayerId;

    public CutoutDrawable() {
        this(null);
    }

    public CutoutDrawable(DrawableState state) {
        super(state == null ? new DrawableState() : state);
        // Flag 1 is anti-aliasing.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(-1);
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.bounds = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {
        // DST_OUT needs an offscreen layer to clear the rect from the drawn content
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            // Layer type 2 is a hardware layer, so an attached View is switched to it once and the
            // erase then works against the view's own buffer.
            if (view.getLayerType() != 2) {
                view.setLayerType(2, null);
            }
        } else {
            // With no host View, an offscreen layer the size of the canvas is saved and its id is
            // kept so that exactly this layer is restored after the rect is cleared.
            this.savedLayerId = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null);
        }
        super.draw(canvas);
        canvas.drawRect(this.bounds, this.paint);
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(this.savedLayerId);
        }
    }

    public void setRect(float left, float top, float right, float bottom) {
        RectF rectF = this.bounds;
        // An exact float match skips invalidating when the same rect is set again.
        if (left == rectF.left && top == rectF.top && right == rectF.right && bottom == rectF.bottom) {
            return;
        }
        this.bounds.set(left, top, right, bottom);
        invalidateSelf();
    }
}
