/*
 * Clips a widget snapshot to 38px rounded corners on whatever thread runs the task. It then posts
 * the result to the UI thread, where the activity saves and shares it with the current widget's
 * info and the chosen format.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 导出时裁出 38px 圆角（圆角外透明），再回到主线程保存和分享
 */
public final class BitmapSaveTask implements Runnable {
    public final WidgetDesignActivity activity;
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;

    public BitmapSaveTask(WidgetDesignActivity activity, Bitmap bitmap, Bitmap.CompressFormat format) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.format = format;
    }

    @Override
    public final void run() {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), 38f, 38f, paint);
        // With SRC_IN, the bitmap keeps only the pixels covered by the rounded mask just drawn, so
        // the mask must be drawn first and the picture second.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Saving uses the activity, so it runs on the UI thread, and widgetEntry is read at that
        // moment, not when the task was created.
        activity.runOnUiThread(() -> activity.saveAndShareBitmap(output,
                activity.widgetEntry.value.widget.getWidgetInfo(), format));
    }
}
