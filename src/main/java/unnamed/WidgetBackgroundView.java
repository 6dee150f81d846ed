/*
 * Wraps one image view of a widget's RemoteViews and sets its background. Solid colour calls go
 * through setImageBackground with the size and extras from a WidgetContext. applyBackgroundConfig
 * reads the "bg" preference and either loads a file image through Glide, with an optional border,
 * a centre crop and rounded corners, or shows a white card drawable tinted to a stored colour.
 * Tint and alpha reach the remote view as setColorFilter and setImageAlpha calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;

public class WidgetBackgroundView extends RemoteViewsWrapper {
    public WidgetBackgroundView(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void applyDefaultBackground(WidgetContext widgetContext) {
        applyBackgroundColor(widgetContext, 0xFFFFFF, 255, 0xf);
    }

    public void applyBackground(WidgetContext widgetContext, float blurRadius, int blurFlags, boolean blurEnabled) {
        applyBackgroundWithBlur(widgetContext, 0xFFFFFF, 255, 0xf, blurRadius, blurFlags, blurEnabled);
    }

    public void applyBackgroundColor(WidgetContext widgetContext, int color, int alpha, int flags) {
        // A blur radius of -1, blur flags 0 and blur disabled make this the no-blur path of
        // applyBackgroundWithBlur.
        float blurRadius = -1.0F;
        int blurFlags = 0;
        boolean blurEnabled = false;
        applyBackgroundWithBlur(widgetContext, color, alpha, flags, blurRadius, blurFlags, blurEnabled);
    }

    public void applyBackgroundWithBlur(WidgetContext widgetContext, int color, int alpha, int flags, float blurRadius, int blurFlags, boolean blurEnabled) {
        remoteViews.setImageBackground(this.viewId, widgetContext.context, widgetContext.extras, widgetContext.size.x, widgetContext.size.y, color, alpha, flags, blurRadius, blurFlags, blurEnabled);
    }

    public void setTint(int color) {
        float hue = Float.parseFloat("218");
        float saturation = Float.parseFloat("0.59");
        float value = Float.parseFloat("0.7");
        float[] hsv = new float[]{hue, saturation, value};
        Color.colorToHSV(color, hsv);
        remoteViews.setInt(viewId, "setColorFilter", color);
    }

    public void setTintWithAlpha(int color) {
        // The alpha is split off, so 0x80FF0000 becomes an opaque tint 0xFFFF0000 and a separate
        // image alpha of 0x80 (128).
        int opaqueColor = 0xFF000000 | color;
        setTint(opaqueColor);
        int alpha = Color.alpha(color);
        setAlpha(alpha);
    }

    public void setAlpha(int alpha) {
        remoteViews.setInt(viewId, "setImageAlpha", alpha);
    }

    public void setBitmap(Bitmap bitmap) {
        remoteViews.setImageViewBitmap(viewId, bitmap);
    }

    public void setImageResource(int resId) {
        remoteViews.setImageViewResource(viewId, resId);
    }


    public void applyBackgroundConfig(WidgetContext widgetContext) {
        PrefStore prefs = widgetContext.extras;
        int id = widgetContext.bgColor;
        String text = prefs.get("bg", String.class, "color://" + id);
        int borderWidth = BackgroundImageSetting.readBorderWidth(prefs);
        float cornorRadius = widgetContext.context.getResources().getDimension(R.dimen.miui_widget_radius);
        if (text.startsWith("file://")) {
            Point size = widgetContext.size;
            int width = size.x;
            int height = size.y;
            try {
                String path = text.substring(7);
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                path = AppStorage.getFilesRoot().getAbsolutePath() + "/" + path;
                Logger.log("path=" + path);
                List<Transformation> list = new ArrayList<>();
                if (borderWidth > 0) {
                    list.add(new BorderTransformation(borderWidth));
                }
                list.add(new CenterCrop());
                list.add(new RoundedCorners((int) cornorRadius));
                Transformation[] array = list.toArray(new Transformation[]{});
                // Transformations apply in list order: the border first when borderWidth is above
                // zero, then the centre crop, then corners rounded by the miui_widget_radius
                // dimension.
                RequestBuilder<Bitmap> imageRequestBuilder = (RequestBuilder<Bitmap>) Glide.with(remoteViews.context).asBitmap().transform(array);
                RequestBuilder<Bitmap> imageRequestBuilder1 = (RequestBuilder<Bitmap>) imageRequestBuilder.override(width, height);
                FutureTarget<Bitmap> futureTarget = (FutureTarget<Bitmap>) imageRequestBuilder1.load(path).submit();
                // get() blocks until Glide finishes, so this must run off the main thread; a
                // failed or interrupted load is printed and the view stays as it was.
                Bitmap bitmap = (Bitmap) futureTarget.get();
                // A tint of 0 is a fully transparent colour filter, so an earlier colour tint no
                // longer colours the loaded image.
                setTint(0);
                setBitmap(bitmap);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        } else if (!text.startsWith("assets://") && !text.startsWith("res://")) {
            if (text.startsWith("color://#")) {
                int number2 = AppUtils.parseColorOr(text.substring(8), 0xFFFFFF);
                setImageResource(R.drawable.drawable_miui_widget_card_bg_white);
                setTintWithAlpha(number2 | -16777216);
            } else if (text.startsWith("color://")) {
                // The plain form holds a decimal int, such as the bgColor default; parseInt throws
                // on anything else.
                int colorValue = Integer.parseInt(text.substring(8));
                setImageResource(R.drawable.drawable_miui_widget_card_bg_white);
                setTintWithAlpha(colorValue | -16777216);
            }
        }
    }
}
