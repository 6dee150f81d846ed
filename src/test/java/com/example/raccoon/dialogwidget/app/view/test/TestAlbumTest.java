package com.example.raccoon.dialogwidget.app.view.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestAlbumTest {

    @Test
    public void takesItsFadeColorFromTheAlbumAndAlwaysMeasures160By80Dp() {
        TestAlbum album = new TestAlbum(RuntimeEnvironment.getApplication());
        assertNotNull(album.bitmap);
        // The sampled image has at least one swatch, so the fade gets a color with full alpha.
        assertEquals(0xFF, album.gradientColor >>> 24);

        album.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        assertEquals((int) (160 * density), album.getMeasuredWidth());
        assertEquals((int) (80 * density), album.getMeasuredHeight());

        album.layout(0, 0, album.getMeasuredWidth(), album.getMeasuredHeight());
        album.draw(new Canvas(Bitmap.createBitmap(album.getMeasuredWidth(), album.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }
}
