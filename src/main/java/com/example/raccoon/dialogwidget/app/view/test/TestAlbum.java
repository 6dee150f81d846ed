/*
 * Draws a fixed-size preview card: a bundled album image fitted into a square at the left, covered
 * by a horizontal gradient that fades from transparent to a colour picked from that image. Every
 * constructor runs initColor, which decodes the image and derives gradientColor with Palette. This
 * means bitmap and gradientColor are set before onDraw reads them.
 */
package com.example.raccoon.dialogwidget.app.view.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

import unnamed.CommonUtils;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

public class TestAlbum extends View {
    public Bitmap bitmap;
    public int gradientColor;
    public Paint paint = new Paint();

    public TestAlbum(Context context) {
        super(context);
        initColor();
    }

    public TestAlbum(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initColor();
    }

    public TestAlbum(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColor();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Matrix matrix =new Matrix();
        // This is the side of the square the image is fitted into. On a 3x screen the view is 480
        // by 240 px, so scale is 240, and a 600 by 600 image gets sx = sy = 0.4.
        float scale = Math.min(getWidth(),getHeight());
        //计算缩放比例，第一个参数对应getWidth()，第二个参数对应getHeight()
        float sx = scale/bitmap.getWidth();
        float sy = scale/bitmap.getHeight();
        //设置变换matrix
        matrix.preScale(sx,sy);
        canvas.drawBitmap(bitmap,matrix,paint);

        // Clearing the top byte keeps the same RGB at alpha 0, so the gradient runs from fully
        // transparent at x = 0 to the picked colour at x = scale. CLAMP keeps the end colour
        // across the rest of the width covered by the rect below.
        int startColor = gradientColor & 0xFFFFFF;
        int endColor = gradientColor;
        LinearGradient linearGradient =
                new LinearGradient(0, scale, scale, scale, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(null);
        paint.setShader(linearGradient);
        canvas.drawRect(0.f,0.f,getWidth(),getHeight(),paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Ignores the parent's measure specs and always reports 160 by 80 dp, converted to pixels.
        setMeasuredDimension(
                (int) CommonUtils.dpToPx(getContext(),160),
                (int) CommonUtils.dpToPx(getContext(),80)
        );
    }

    // 获取主色
    public final void initColor(){
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.appwidget_music_square_img_previvew_album);
        Palette.Builder builder = new Palette.Builder(bitmap);
        // Limits colour sampling to the top half of the image.
        builder.setRegion(0, 0, bitmap.getWidth(), bitmap.getHeight()/2);
        Palette palette = builder.generate();
        Palette.Swatch vibrant = palette.getVibrantSwatch();
        if (vibrant == null) {
            vibrant = palette.getLightVibrantSwatch();
        }
        if (vibrant == null) {
            vibrant = palette.getDarkVibrantSwatch();
        }
        if (vibrant == null) {
            vibrant = palette.getMutedSwatch();
        }
        if (vibrant == null) {
            vibrant = palette.getDarkMutedSwatch();
        }
        if (vibrant == null) {
            List<Palette.Swatch> swatches = palette.getSwatches();

            if (swatches.size() > 0) {
                vibrant = swatches.get(0);
            }
        }

        // The fallback chain only decides whether any swatch exists. The colour itself comes from
        // the light vibrant target, or white when that target has none. With no swatch at all,
        // gradientColor keeps its default 0, so the overlay is fully transparent.
        if (vibrant != null) {
            Palette.Swatch lightVibrant = palette.getSwatchForTarget(Target.LIGHT_VIBRANT);
            gradientColor = lightVibrant != null ? lightVibrant.getRgb() : Color.WHITE;
        }
    }
}
