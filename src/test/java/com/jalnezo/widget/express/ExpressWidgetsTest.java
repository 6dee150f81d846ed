/*
 * Drives the express widgets against traces posted to the server that setUp starts before each
 * test. The draw helpers build a style PrefStore whose express_num key holds the tracking number.
 * They run ChipExpressWidget.createLayout on a worker thread and read back the content text. The
 * list test adds parcels through ExpressAddListener and reads them with ExpressFactory, then edits
 * and deletes them through ExpressEditHandler. All of these share the serial id express-list,
 * which ties the fragments to the widget's stored items.
 */
package com.jalnezo.widget.express;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PictureHistoryTest;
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

import java.util.concurrent.Executors;

import standin.ExpressHandler;
import standin.StandInServer;
import unnamed.PrefStore;
import unnamed.TextPresenter;
import unnamed.WidgetContext;

/**
 * The express widgets show the newest tracking record the backend has for the numbers the user
 * added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExpressWidgetsTest {
    private AppWidgetCenter center;
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        center = WidgetTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    /**
     * A null number leaves express_num unset, and the widget draws that as the no-number text.
     */
    private String draw(String num) throws Exception {
        PrefStore style = new PrefStore();
        if (num != null) {
            style.put("express_num", num);
        }
        return draw(style);
    }

    private String draw(PrefStore style) throws Exception {
        ChipExpressWidget widget = new ChipExpressWidget(app, -1);
        WidgetContext config = new WidgetContext(app, 7, "express", style, new Point(400, 120), false);
        // createLayout runs on a new single-thread executor, and get() blocks until the views are
        // built, which keeps its server lookup off the test thread. apply then inflates the result
        // here.
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.content_tv)).getText().toString();
    }

    @Test
    public void showsTheNewestTraceOfTheStoredNumber() throws Exception {
        assertEquals("快递：" + app.getString(R.string.express_no_num), draw((String) null));
        // A number that has no traces on the server yet gives the no-record text, not the
        // no-number text.
        assertEquals("快递：" + app.getString(R.string.express_no_record), draw("SF100200300"));

        // Two traces are added for the same number, the second 600 000 ms newer. Only that later
        // one is drawn.
        ExpressHandler.addTrace(server, "SF100200300", 1_700_000_000_000L, "【深圳】快件已揽收", "in_transit");
        ExpressHandler.addTrace(server, "SF100200300", 1_700_000_600_000L, "【上海】派送中", "delivering");
        assertEquals("快递：【上海】派送中", draw("SF100200300"));
    }

    @Test
    public void chipExpressShowsTheNameSetOnItsPageBeforeTheTrace() throws Exception {
        // 字体页签的快递名称
        TextPresenter name = PictureHistoryTest.openFeature(ChipExpressWidget.class, 1, TextPresenter.class);
        // The text_content saved on the font page replaces the default label before the colon. No
        // number is set yet, so the no-number text still follows it.
        name.saveText("text_content", "新书");
        assertEquals("新书：" + app.getString(R.string.express_no_num), draw(name.getSettings()));
    }

    @Test
    public void listShowsAddedParcelsWithTheirTracesAndEditsThem() throws Exception {
        ExpressHandler.addTrace(server, "YT900800700", 1_700_000_000_000L, "【杭州】已签收", "signed");
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        unnamed.ExpressAddFragment adder = new unnamed.ExpressAddFragment();
        adder.serialId = "express-list";
        android.widget.EditText remark = new android.widget.EditText(activity);
        android.widget.EditText num = new android.widget.EditText(activity);
        remark.setText("新书");
        num.setText("YT900800700");
        // The first onPositive stores a parcel with its remark and number. The second, with the
        // number field emptied, adds nothing, since the list below holds exactly one item.
        new unnamed.ExpressAddListener(adder).onPositive(new unnamed.DialogHandle(activity), remark, num);
        num.setText("");
        new unnamed.ExpressAddListener(adder).onPositive(new unnamed.DialogHandle(activity), remark, num);

        ListExpressWidget widget = new ListExpressWidget(app, -1);
        WidgetContext config = new WidgetContext(app, 7, "express-list", new PrefStore(), new Point(400, 300), false);
        ListExpressWidget.ExpressFactory factory = widget.new ExpressFactory();
        // getItems reads the items saved under the config's serial id, the same one the adder
        // used. So the added parcel appears here with its trace from the server.
        java.util.List<com.jalnezo.widget.express.bean.ExpressItem> items = factory.getItems(config);
        assertEquals(1, items.size());
        View row = factory.createItemView(config, 0, items.get(0)).apply(app, new FrameLayout(app));
        assertEquals("新书", ((TextView) row.findViewById(R.id.express_title_tv)).getText().toString());
        assertEquals("【杭州】已签收", ((TextView) row.findViewById(R.id.express_trace_tv)).getText().toString());

        unnamed.ExpressEditFragment editor = new unnamed.ExpressEditFragment();
        editor.serialId = "express-list";
        editor.selectedItem = items.get(0);
        remark.setText("两本新书");
        num.setText("YT900800700");
        // onPositive with a new remark updates the item with that id in place, and getAllItems
        // reads the store again to confirm it.
        new unnamed.ExpressEditHandler(editor, items.get(0).id, items).onPositive(new unnamed.DialogHandle(activity), remark, num);
        assertEquals("两本新书", ListExpressWidget.getAllItems("express-list").get(0).getRemark());
        // onNegative on the same id removes the item, which leaves the list empty.
        new unnamed.ExpressEditHandler(editor, items.get(0).id, ListExpressWidget.getAllItems("express-list"))
                .onNegative(new unnamed.DialogHandle(activity), remark, num);
        assertEquals(0, ListExpressWidget.getAllItems("express-list").size());
    }
}
