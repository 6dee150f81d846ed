/*
 * Checks GifWidget playback. shouldIntercept loads the GIF named by the style's gif key, or a
 * bundled one when the key is absent, into gifDrawable and sets frameDelay. From then on, a
 * running animation keeps repainting gifDrawable.buffer. createLayout draws the current frame at
 * the widget's size, and onDestroy stops the drawable and drops it.
 */
package com.jalnezo.widget.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;

import unnamed.PrefStore;
import unnamed.WidgetContext;

/**
 * The GIF widget decodes the stored GIF and shows its frames in turn, each after its own delay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GifWidgetTest {
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp(GifWidget.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    /**
     * A 2x1 GIF of two frames: all red for 100 ms, then all blue for 200 ms, looping forever.
     */
    public static File writeTinyGif(File file) throws Exception {
        // The bytes are held as ints so values above 127 need no casts. out.write keeps only the
        // low eight bits of each one.
        int[] bytes = {
                'G', 'I', 'F', '8', '9', 'a', 2, 0, 1, 0, 0x80, 0, 0,
                0xFF, 0, 0, 0, 0, 0xFF,
                0x21, 0xFF, 0x0B, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0,
                0x21, 0xF9, 4, 0, 10, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0, 2, 2, 0x04, 0x0A, 0,
                0x21, 0xF9, 4, 0, 20, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0, 2, 2, 0x4C, 0x0A, 0,
                0x3B};
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int b : bytes) {
                out.write(b);
            }
        }
        return file;
    }

    /**
     * Polls pixel (0,0) every 20 ms for up to 100 tries, about two seconds, and then reports
     * whether the color arrived. A timeout returns false rather than throwing.
     */
    private static boolean waitForColor(Bitmap bitmap, int color) throws InterruptedException {
        for (int i = 0; i < 100 && bitmap.getPixel(0, 0) != color; i++) {
            Thread.sleep(20);
        }
        return bitmap.getPixel(0, 0) == color;
    }

    @Test
    public void showsTheFramesOfTheStoredGifInTurn() throws Exception {
        File gif = writeTinyGif(new File(app.getFilesDir(), "tiny.gif"));
        PrefStore style = new PrefStore();
        style.put("gif", gif.getAbsolutePath());
        GifWidget widget = new GifWidget(app, -1);
        // For a style with a readable GIF this returns false. As a side effect it decodes the file
        // into gifDrawable and sets frameDelay, as the next assertions check.
        assertFalse(widget.shouldIntercept(style));

        assertEquals(2, widget.gifDrawable.getFrameCount());
        // the average frame time: (100 + 200) / 2
        assertEquals(150, widget.frameDelay);
        // buffer is the bitmap the drawable paints frames into. It starts on the first frame and
        // changes as the animation advances, so waiting for blue and then red again shows the
        // playback loops.
        Bitmap buffer = widget.gifDrawable.buffer;
        assertEquals(Color.RED, buffer.getPixel(0, 0));
        assertTrue(waitForColor(buffer, Color.BLUE));
        assertTrue(waitForColor(buffer, Color.RED));

        WidgetContext ctx = new WidgetContext(app, 5, "gif", style, new Point(200, 100), false);
        // The shown bitmap is 200x100, the size given by the context's Point, not the GIF's own
        // size.
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(ctx)).get()
                .apply(app, new FrameLayout(app));
        Bitmap shown = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.img_view)).getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        assertEquals(100, shown.getHeight());

        // the same style again keeps the running drawable; onDestroy stops it
        Object drawable = widget.gifDrawable;
        // Calling again with the same style keeps the same drawable instance, checked by
        // reference, instead of decoding the file again.
        widget.shouldIntercept(style);
        assertTrue(drawable == widget.gifDrawable);
        widget.onDestroy();
        assertTrue(widget.gifDrawable == null);
    }

    @Test
    public void withoutAStoredGifTheBundledPreviewGifPlays() throws Exception {
        GifWidget widget = new GifWidget(app, -1);
        // An empty PrefStore has no gif key, so the bundled GIF is loaded in its place.
        widget.shouldIntercept(new PrefStore());
        assertEquals(2, widget.gifDrawable.getFrameCount());
        // 500 ms a frame
        assertEquals(500, widget.frameDelay);
        widget.onDestroy();
    }

    @Test
    public void clickOpensTheDesignPageUntilALaunchTargetIsSet() {
        GifWidget widget = new GifWidget(app, 41);
        // settings, serialId and an empty saved row are set up before the tap. With no launch
        // target stored, click_layout opens the design activity.
        widget.settings = center.appConfigProvider;
        widget.serialId = "gif-click";
        center.widgetTableStore.save(widget.serialId, new PrefStore());
        widget.onBroadcast(app, new Intent(), R.id.click_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetTestSupport.DesignActivity.class.getName(), started.getComponent().getClassName());
        // The started intent names the widget by its serial id in the _serial_id extra.
        assertEquals("gif-click", started.getStringExtra("_serial_id"));
    }
}
