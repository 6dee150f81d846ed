/*
 * Extends the remote-views base with helpers that draw backgrounds, images, clock formats, time
 * zones and HTML text into views by id. A background comes from a stored "bg" string whose prefix
 * picks the path. A file under the app files root is loaded through Glide with optional border,
 * center-crop and rounding. A color is drawn as a bubble drawable chosen by radius and tinted
 * fully opaque. Anything else falls back to a default resource or color. Glide loads block the
 * calling thread through submit().get(), and the background methods finish by applying an alpha
 * read from the prefs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import androidx.core.text.HtmlCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class WidgetRemoteViews extends WidgetRemoteViews2 {

    /**
     * Holds one wrapper per view id, built lazily by obtainView.
     */
    public final SparseArray<RemoteViewsWrapper> views = new SparseArray<>();

    public WidgetRemoteViews(WidgetBase widget, int layoutResId) {
        this(widget, layoutResId, -1);
    }

    public WidgetRemoteViews(WidgetBase widget, int layoutResId, int tag) {
        super(widget, layoutResId, tag);
    }

    @SuppressWarnings("unchecked")
    public <T extends RemoteViewsWrapper> T obtainView(Class<T> type, int viewId) {
        // Builds the wrapper through a (WidgetRemoteViews, int) constructor on first use. If that
        // throws, null is stored and returned, and the next call sees null and tries again.
        RemoteViewsWrapper view = views.get(viewId);
        if (view == null) {
            try {
                view = type.getConstructor(WidgetRemoteViews.class, Integer.TYPE).newInstance(this, viewId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            views.put(viewId, view);
        }
        // The cached object is returned as T without a check, so each id must always be requested
        // with the same wrapper class.
        return (T) view;
    }

    @SuppressWarnings("unchecked")
    private static Transformation<Bitmap>[] toArray(List<Transformation<Bitmap>> transformations) {
        // Glide's transform takes a varargs array, so the list is converted here.
        return transformations.toArray(new Transformation[0]);
    }

    /**
     * Always center-crops. Rounded corners are added only when the dp radius converts to a
     * positive pixel count, so a radius of 0 or below gives the crop alone.
     */
    private static Transformation<Bitmap>[] cropAndRound(Context ctx, int radius) {
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        transformations.add(new CenterCrop());
        int radiusPx = radius > 0 ? (int) CommonUtils.dpToPx(ctx, radius) : 0;
        if (radiusPx > 0) {
            transformations.add(new RoundedCorners(radiusPx));
        }
        return toArray(transformations);
    }

    public void setImageBackground(int viewId, Context ctx, PrefStore prefs, int width, int height, int defaultColor,
                                   int keyAlpha, int keyRadius, float ratio, int defaultRes, boolean fit) {
        String bgValue = prefs.get("bg", String.class, null);
        int alpha = AlphaConfig.readAlpha(prefs, keyAlpha);
        int radius = FeatureBgRadiusItem.loadRadius(prefs, keyRadius);
        boolean square = FeatureUtils.isSquare(prefs);
        int borderWidth = BackgroundImageSetting.readBorderWidth(prefs);

        // 宽高比例截取
        if (ratio > 0) {
            // The ratio is width over height. For example, 400x200 with ratio 1.0 is not below
            // 1.0, so width becomes 200. For 200x400 the value 0.5 is below it, so height becomes
            // 200. Without a ratio, square mode takes the shorter side, so 400x200 becomes
            // 200x200.
            if ((float) width / height < ratio) {
                height = (int) ((float) width / ratio);
            } else {
                width = (int) ((float) height * ratio);
            }
        } else if (square) {
            // 强制正方形宽高比
            width = height = Math.min(width, height);
        }

        if (TextUtils.isEmpty(bgValue)) {
            if (defaultRes != 0) {
                setImageFromResource(viewId, ctx, defaultRes, width, height, radius, fit);
                setInt(viewId, "setImageAlpha", alpha);
                return;
            } else {
                bgValue = "color://" + defaultColor;
            }
        }
        if (bgValue.startsWith("file://")) {
            bgValue = bgValue.substring(7);
            try {
                // An empty path after the prefix draws nothing new; only alpha is applied below.
                if (!TextUtils.isEmpty(bgValue)) {
                    String srcUri = AppStorage.getFilesRoot().getAbsolutePath() + "/" + bgValue;
                    List<Transformation<Bitmap>> transformations = new ArrayList<>();
                    // Transformations run in list order: the optional border first, then
                    // center-crop to the override size, then rounding.
                    if (borderWidth > 0) {
                        transformations.add(new BorderTransformation(borderWidth));
                    }
                    transformations.add(new CenterCrop());
                    if (radius > 0) {
                        transformations.add(new RoundedCorners(AppUtils.dpToPx(ctx, radius)));
                    }
                    // Blocks until the bitmap is decoded at width by height.
                    Bitmap target = Glide.with(context)
                            .asBitmap()
                            .transform(toArray(transformations))
                            .override(width, height)
                            .load(srcUri).submit().get();
                    // A tint of 0 is set first, replacing any filter left over from an earlier
                    // color background.
                    setTintColor(viewId, 0);
                    setImageViewBitmap(viewId, target);
                }
            } catch (Exception e) {
                // Any load failure, including an interrupt, falls back to defaultRes or to the
                // default-color bubble, and alpha is still applied below.
                e.printStackTrace();
                if (defaultRes != 0) {
                    setImageFromResource(viewId, ctx, defaultRes, width, height, radius, fit);
                } else {
                    setImageViewResource(viewId, ColorUtils.getBubbleBgRes(radius));
                    setTintColor(viewId, 0xff000000 | defaultColor);
                }
            }
        } else if (bgValue.startsWith("assets://") || bgValue.startsWith("res://")) {
            // assets and res backgrounds only get the alpha applied
        } else if (bgValue.startsWith("color://#")) {
            int color = AppUtils.parseColor(bgValue.substring(8), 0xffffff);
            setImageViewResource(viewId, ColorUtils.getBubbleBgRes(radius));
            // OR with 0xff000000 forces full opacity, so 0x123456 becomes 0xff123456. Visible
            // transparency comes only from the alpha set at the end.
            setTintColor(viewId, 0xff000000 | color);
        } else if (bgValue.startsWith("color://")) {
            int color = Integer.parseInt(bgValue.substring(8));
            setImageViewResource(viewId, ColorUtils.getBubbleBgRes(radius));
            setTintColor(viewId, 0xff000000 | color);
        } else {
            // Unknown prefixes are handled like an unset value that has a defaultRes, or else
            // drawn as the default color.
            if (defaultRes != 0) {
                setImageFromResource(viewId, ctx, defaultRes, width, height, radius, fit);
            } else {
                setImageViewResource(viewId, ColorUtils.getBubbleBgRes(radius));
                setTintColor(viewId, 0xff000000 | defaultColor);
            }
        }
        setInt(viewId, "setImageAlpha", alpha);
    }

    public void applyBackground(int viewId, WidgetContext ctx, int defaultColor, int keyAlpha, int keyRadius) {
        // A ratio of -1 turns off aspect cropping.
        applyBackgroundScaled(viewId, ctx, defaultColor, keyAlpha, keyRadius, -1F);
    }

    public void applyBackgroundScaled(int viewId, WidgetContext ctx, int defaultColor, int keyAlpha, int keyRadius, float ratio) {
        // Width and height come from ctx.size and the prefs from extras. A defaultRes of 0 means
        // an unset bg shows defaultColor.
        setImageBackground(viewId, ctx.context, ctx.extras, ctx.size.x, ctx.size.y, defaultColor, keyAlpha, keyRadius, ratio, 0, false);
    }

    public void applyBackgroundFit(int viewId, WidgetContext ctx, boolean fit) {
        // When fit is true, the background is cropped to a 1:1 ratio. bgColor, getBgAlpha() and 15
        // fill the default color, alpha key and radius key slots.
        applyBackgroundScaled(viewId, ctx, ctx.bgColor, ctx.getBgAlpha(), 15, fit ? 1.0F : -1F);
    }

    public void setColorBackground(int viewId, WidgetContext params, int keyRadius) {
        String bgValue = params.extras.get("bg", String.class, "color://" + params.bgColor);
        int alpha = AlphaConfig.readAlpha(params.extras, params.getBgAlpha());
        int radius = FeatureBgRadiusItem.loadRadius(params.extras, keyRadius);
        if (bgValue.startsWith("color://#")) {
            int color = AppUtils.parseColor(bgValue.substring(8), 0xffffff);
            setImageViewResource(viewId, ColorUtils.getBubbleBgRes(radius));
            setTintColor(viewId, 0xff000000 | color);
        } else if (bgValue.startsWith("color://")) {
            int color = Integer.parseInt(bgValue.substring(8));
            setImageViewResource(viewId, ColorUtils.getBubbleBgRes(radius));
            setTintColor(viewId, 0xff000000 | color);
        }
        setInt(viewId, "setImageAlpha", alpha);
    }

    public void setColorBackgroundFromConfig(int viewId, PrefStore prefs, int defaultColor, int keyAlpha, int keyRadius) {
        // Same as setColorBackground, but it reads a PrefStore and uses a default color supplied
        // by the caller.
        String bgValue = prefs.get("bg", String.class, "color://" + defaultColor);
        int alpha = AlphaConfig.readAlpha(prefs, keyAlpha);
        int radius = FeatureBgRadiusItem.loadRadius(prefs, keyRadius);
        if (bgValue.startsWith("color://#")) {
            int color = AppUtils.parseColor(bgValue.substring(8), 0xffffff);
            setImageViewResource(viewId, ColorUtils.getBubbleBgRes(radius));
            setTintColor(viewId, 0xff000000 | color);
        } else if (bgValue.startsWith("color://")) {
            int color = Integer.parseInt(bgValue.substring(8));
            setImageViewResource(viewId, ColorUtils.getBubbleBgRes(radius));
            setTintColor(viewId, 0xff000000 | color);
        }
        setInt(viewId, "setImageAlpha", alpha);
    }

    /**
     * The color reaches the view through the ImageView's setColorFilter.
     */
    public void setTintColor(int viewId, int color) {
        float[] hsv = new float[3];
        hsv[0] = Float.parseFloat("218");
        hsv[1] = Float.parseFloat("0.59");
        hsv[2] = Float.parseFloat("0.70");
        Color.colorToHSV(color, hsv);
        setInt(viewId, "setColorFilter", color);
    }

    public final void setImageFromResource(
            int viewId, Context ctx, int resId, int width, int height, int radius, boolean fit) {
        // Chooses how to draw by drawable type. A bitmap is loaded through Glide, cropped and
        // rounded to width by height. A ColorDrawable becomes a bubble tinted with its color.
        // Other drawables go through Glide only when fit is true, and otherwise are set by
        // resource id. A missing drawable leaves the view unchanged.
        Drawable defaultDrawable = ContextCompat.getDrawable(ctx, resId);
        if (defaultDrawable == null) {
            return;
        } else if (defaultDrawable instanceof BitmapDrawable) {
            try {
                Bitmap target = Glide.with(ctx)
                        .asBitmap()
                        .transform(cropAndRound(ctx, radius))
                        .override(width, height)
                        .load(resId).submit().get();
                setTintColor(viewId, 0);
                setImageViewBitmap(viewId, target);
            } catch (Exception e) {
                // A failed load leaves the view as it was, with no fallback drawn.
                e.printStackTrace();
            }
        } else if (defaultDrawable instanceof ColorDrawable) {
            int color = ((ColorDrawable) defaultDrawable).getColor();
            setImageViewResource(viewId, ColorUtils.getBubbleBgRes(radius));
            setTintColor(viewId, 0xff000000 | color);
        } else if (fit) {
            try {
                Bitmap target = Glide.with(ctx)
                        .asBitmap()
                        .transform(cropAndRound(ctx, Math.max(0, radius)))
                        .override(width, height)
                        .load(resId).submit().get();
                setTintColor(viewId, 0);
                setImageViewBitmap(viewId, target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without fit, the resource is handed to the view as is and untinted, without Glide
            // sizing.
            setTintColor(viewId, 0);
            setImageViewResource(viewId, resId);
        }
    }

    public void setPlaceholderImage(int viewId, int defaultRes) {
        try {
            // Loads at a fixed 250x250 without disk caching. If Glide fails or is interrupted, the
            // resource id is set directly instead.
            Bitmap target = Glide.with(context)
                    .asBitmap()
                    .load(defaultRes)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(250, 250)
                    .submit().get();
            setImageViewBitmap(viewId, target);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            setImageViewResource(viewId, defaultRes);
        }
    }

    public void setImageFromUri(int viewId, String uri, int defaultRes) {
        if (uri != null) {
            if (uri.startsWith("file://")) {
                uri = uri.substring(7);
                if (!TextUtils.isEmpty(uri)) {
                    uri = AppStorage.getFilesRoot().getAbsolutePath() + "/" + uri;
                    try {
                        Bitmap target = Glide.with(context)
                                .asBitmap()
                                .load(uri)
                                .placeholder(defaultRes)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .override(250, 250)
                                .submit().get();
                        setImageViewBitmap(viewId, target);
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        setPlaceholderImage(viewId, defaultRes);
                    }
                } else {
                    setPlaceholderImage(viewId, defaultRes);
                }
            }
            // color, assets and res values leave the image untouched
            else if (uri.startsWith("color://#") ||
                    uri.startsWith("color://") ||
                    uri.startsWith("assets://") ||
                    uri.startsWith("res://")) {
            } else {
                setPlaceholderImage(viewId, defaultRes);
            }
        } else {
            setPlaceholderImage(viewId, defaultRes);
        }
    }

    /**
     * Loads at full size with Glide's default caching, unlike the 250x250 uncached placeholder
     * load.
     */
    public void setResourceImage(int viewId, int resId) {
        try {
            Bitmap target = Glide.with(context)
                    .asBitmap()
                    .load(resId)
                    .submit().get();
            setImageViewBitmap(viewId, target);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            setImageViewResource(viewId, resId);
        }
    }

    public void applyPadding(int viewId, WidgetContext ctx) {
        if (FeatureUtils.isSquare(ctx.extras)) {
            // 0: center, 1: pad on the right/bottom, 2: pad on the left/top
            int gravity = SquareGravityFeature.readGravityIndex(ctx.extras);
            int width = ctx.size.x;
            int height = ctx.size.y;
            // Pads the longer axis so the content area is square. For example, 400x300 with
            // gravity 0 gives padding 100, split 50 left and 50 right. Gravity 1 puts all 100 on
            // the right and gravity 2 puts it on the left. Equal sides, or a gravity outside 0 to
            // 2, set no padding and leave any earlier padding in place.
            if (width > height) {
                int padding = width - height;
                if (gravity == 0) {
                    setViewPadding(viewId, padding / 2, 0, padding / 2, 0);
                } else if (gravity == 1) {
                    setViewPadding(viewId, 0, 0, padding, 0);
                } else if (gravity == 2) {
                    setViewPadding(viewId, padding, 0, 0, 0);
                }
            } else if (width < height) {
                int padding = height - width;
                if (gravity == 0) {
                    setViewPadding(viewId, 0, padding / 2, 0, padding / 2);
                } else if (gravity == 1) {
                    setViewPadding(viewId, 0, 0, 0, padding);
                } else if (gravity == 2) {
                    setViewPadding(viewId, 0, padding, 0, 0);
                }
            }
        } else {
            // Outside square mode, padding is reset to zero, undoing any earlier square padding.
            setViewPadding(viewId, 0, 0, 0, 0);
        }
    }

    public void setClockFormat(int viewId, String format) {
        // The same parsed pattern is set for both 12- and 24-hour modes, so the clock shows it
        // whichever mode the device uses.
        Spanned converted = HtmlCompat.fromHtml(format, 0);
        setCharSequence(viewId, "setFormat12Hour", converted);
        setCharSequence(viewId, "setFormat24Hour", converted);
    }

    public void applyTimeZone(int viewId, String tz) {
        // A null or empty tz falls back to the device's default zone ID.
        setString(viewId, "setTimeZone", TextUtils.isEmpty(tz) ? TimeZone.getDefault().getID() : tz);
    }

    /**
     * Null or empty text becomes "". Newlines become <br> and spaces become &nbsp; so that runs of
     * spaces survive. "<font&nbsp;" is then turned back into "<font " so font tags with attributes
     * still parse.
     */
    public void setHtmlText(int viewId, String text, boolean bold) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        text = text.replaceAll("\n", "<br>")
                .replaceAll(" ", "&nbsp;")
                .replaceAll("<font&nbsp;", "<font ");
        if (bold) {
            text = String.format("<b>%s</b>", text);
        }
        super.setTextViewText(viewId, HtmlCompat.fromHtml(text, 0));
    }

    /**
     * Escapes text the same way as setHtmlText. The style adds <b> for Typeface.BOLD and <i> for
     * ITALIC. Any other value, BOLD_ITALIC included, adds no tag.
     */
    public void setStyledText(int viewId, String text, int style) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        text = text.replaceAll("\n", "<br>")
                .replaceAll(" ", "&nbsp;")
                .replaceAll("<font&nbsp;", "<font ");
        switch (style) {
            case Typeface.BOLD:
                text = String.format("<b>%s</b>", text);
                break;
            case Typeface.ITALIC:
                text = String.format("<i>%s</i>", text);
                break;
        }
        super.setTextViewText(viewId, HtmlCompat.fromHtml(text, 0));
    }

    public void setPaddingAll(int viewId, int padding) {
        setViewPadding(viewId, padding, padding, padding, padding);
    }
}
