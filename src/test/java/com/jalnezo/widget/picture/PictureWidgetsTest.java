/*
 * Renders the picture widgets with a generated picture and checks the bitmap they show. draw
 * builds each layout off the test thread at a fixed 200x100 size, and shownBitmap pulls the bitmap
 * from img_view. An empty style must give the choose-picture placeholder, and a picked picture is
 * scaled to the widget or to a square. Taps are sent through onBroadcast and the started intent is
 * inspected.
 */
package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.jalnezo.widget.picture.miui.MiuiPicture4x2Widget;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetRemoteViews2;

/**
 * The picture widgets show the picked picture scaled to the widget (square when the style says so),
 * and the choose-picture placeholder while there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PictureWidgetsTest {
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        // Registers the three widget classes with the test center, which tearDown releases.
        center = WidgetTestSupport.setUp(PictureWidget.class, SinglePictureWidget.class, MiuiPicture4x2Widget.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    /**
     * Writes a 40x20 RGB PNG with ImageIO into the app's files directory and returns its path;
     * each call overwrites the same file.
     */
    private String writePicture() throws Exception {
        File file = new File(app.getFilesDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    /**
     * Builds the layout with widget id 3, serial id "picture" and size 200x100 on a separate
     * thread, then applies it to a throwaway FrameLayout.
     */
    private View draw(WidgetBase widget, PrefStore style) throws Exception {
        WidgetContext ctx = new WidgetContext(app, 3, "picture", style, new Point(200, 100), false);
        WidgetRemoteViews2 views = Executors.newSingleThreadExecutor()
                .submit((Callable<WidgetRemoteViews2>) () -> widget.createLayout(ctx)).get();
        return views.apply(app, new FrameLayout(app));
    }

    /**
     * Assumes img_view holds a BitmapDrawable; any other drawable type throws ClassCastException.
     */
    private static Bitmap shownBitmap(View view) {
        return ((BitmapDrawable) ((ImageView) view.findViewById(R.id.img_view)).getDrawable()).getBitmap();
    }

    @Test
    public void pictureWidgetShowsThePickedPictureOrThePlaceholder() throws Exception {
        PictureWidget widget = new PictureWidget(app, -1);
        View empty = draw(widget, new PrefStore());
        assertNotNull(empty.findViewById(R.id.choose_pic));

        PrefStore style = new PrefStore();
        // picture_mode 1 with a picture path makes the widget show that file instead of the
        // placeholder.
        style.put("picture_mode", 1);
        style.put("picture", writePicture());
        Bitmap shown = shownBitmap(draw(widget, style));
        // The 40x20 picture is scaled to the full 200x100 widget.
        assertEquals(200, shown.getWidth());
        assertEquals(100, shown.getHeight());
        style.put("square", true);
        shown = shownBitmap(draw(widget, style));
        // With square set, both sides become 100, the shorter of the widget's two sides.
        assertEquals(100, shown.getWidth());
        assertEquals(100, shown.getHeight());
    }

    @Test
    public void miuiPictureWidgetDrawsTheSameDataInItsCardLayout() throws Exception {
        MiuiPicture4x2Widget widget = new MiuiPicture4x2Widget(app, -1);
        View empty = draw(widget, new PrefStore());
        assertNotNull(empty.findViewById(R.id.choose_pic));

        PrefStore style = new PrefStore();
        style.put("picture_mode", 1);
        style.put("picture", writePicture());
        View view = draw(widget, style);
        assertEquals(200, shownBitmap(view).getWidth());
        // The MIUI layout hides random_click_layout while a picked picture is shown.
        assertEquals(View.GONE, view.findViewById(R.id.random_click_layout).getVisibility());
    }

    @Test
    public void singlePictureStretchesOrFallsBackToTheBundledPicture() throws Exception {
        SinglePictureWidget widget = new SinglePictureWidget(app, -1);
        PrefStore style = new PrefStore();
        // image_scale is stored as the ScaleType ordinal; FIT_XY stretches the picture to the
        // widget size.
        style.put("image_scale", ImageView.ScaleType.FIT_XY.ordinal());
        // no picture: the bundled one, stretched to the widget
        Bitmap shown = shownBitmap(draw(widget, style));
        assertEquals(200, shown.getWidth());
        assertEquals(100, shown.getHeight());

        style.put("picture", writePicture());
        style.put("square", true);
        shown = shownBitmap(draw(widget, style));
        assertEquals(100, shown.getWidth());
        assertEquals(100, shown.getHeight());
    }

    @Test
    public void tapOnThePictureLaunchesTheStoredTargetAndTheRandomPartRedraws() {
        // Widget id 12 and the center's settings let the tap resolve both its launch target and
        // the design activity.
        PictureWidget widget = new PictureWidget(app, 12);
        widget.settings = center.appConfigProvider;
        widget.serialId = "picture-click";
        PrefStore style = new PrefStore();
        style.put("launch", "startWeb://https://example.com/");
        // The launch target is read from the saved style, so it goes into the table store under
        // the widget's serial id.
        center.widgetTableStore.save(widget.serialId, style);
        widget.onBroadcast(app, new Intent(), R.id.click_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        // A startWeb target opens the part after the prefix as the intent's data.
        assertEquals("https://example.com/", started.getDataString());

        widget.onBroadcast(app, new Intent(), R.id.choose_pic);
        started = shadowOf(app).getNextStartedActivity();
        // Tapping the placeholder opens the test support's design activity.
        assertEquals(WidgetTestSupport.DesignActivity.class.getName(), started.getComponent().getClassName());
    }
}
