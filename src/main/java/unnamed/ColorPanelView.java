/*
 * Paints one solid color over the whole view, then draws a one-pixel gray border on top. setColor
 * stores the new value and invalidates, so the next onDraw repaints with it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one color, the one the color picker dialog holds.
 */
public class ColorPanelView extends View {
    /**
     * The same Paint is used for both passes, so its style and color are set again before each
     * drawRect.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color = Color.WHITE;

    public ColorPanelView(Context context) {
        super(context);
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        // The border rectangle stops at width-1 and height-1 so the stroke's right and bottom
        // edges stay inside the view's bounds.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
    }
}
