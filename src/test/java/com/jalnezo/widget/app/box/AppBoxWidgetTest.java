/*
 * Robolectric tests for AppBoxWidget and GridAppBoxWidget, which turn launcher apps from the
 * package manager into cells. setUp installs a stub ActivityRegistry on the shared AppWidgetCenter
 * and adds launcher entries to the shadow package manager, one of them twice. Layouts are built on
 * a separate single-thread executor and awaited, and each returned layout is inflated with apply
 * into a throwaway FrameLayout. Style values travel in a PrefStore wrapped by a WidgetContext, and
 * a later put into the same store changes the next cell that is built.
 */
package com.jalnezo.widget.app.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActivityRegistry;
import unnamed.AppIconLoader;
import unnamed.AppUtils;
import unnamed.ImageKey;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppBoxWidgetTest {

    @Before
    public void setUp() {
        // Every widget's design activity resolves to plain Activity and the colour hooks are
        // no-ops, so cell text and visibility come only from the test's PrefStore.
        AppWidgetCenter.instance.appConfigProvider = new ActivityRegistry() {
            @Override
            public Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz) {
                return Activity.class;
            }

            @Override
            public void applyDefaultColors(WidgetContext colorParams) {
            }

            @Override
            public void applyThemeColors(WidgetContext colorParams) {
            }
        };
        installLauncherApp("com.example.zebra", "斑马");
        installLauncherApp("com.example.apple", "Apple");
        // Adding the same package twice gives the single-entry check in the first test a duplicate
        // to drop.
        installLauncherApp("com.example.apple", "Apple");
    }

    private static void installLauncherApp(String pkg, String label) {
        installLauncherApp(pkg, label, 0);
    }

    /**
     * Adds one ResolveInfo answering the launcher MAIN intent; the flags on applicationInfo, such
     * as FLAG_SYSTEM, decide whether loadApps counts the entry as a system app.
     */
    private static void installLauncherApp(String pkg, String label, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.activityInfo.applicationInfo.flags = flags;
        // ResolveInfo.loadLabel returns nonLocalizedLabel when it is set, and that label is what
        // later shows up as the entry's name.
        info.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    @Test
    public void appBoxListsLauncherAppsOnceInItsColumnsWithOptionalNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // Two columns are requested; the GridView built by createView must report the same number.
        style.put("app_box_col_num", 2);
        AppBoxWidget widget = new AppBoxWidget(app, 22);
        widget.serialId = "box";
        WidgetContext config = new WidgetContext(app, 22, "box", style, new Point(400, 400), false);
        // the in-app preview fills the grid with the same cells
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createView(config)).get();
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        assertEquals(2, ((GridView) view.findViewById(R.id.app_box_grid_view)).getNumColumns());

        // AppItemFactory is an inner class, so it is created through the widget instance.
        AppBoxWidget.AppItemFactory factory = widget.new AppItemFactory();
        List<AppBoxWidget.AppEntry> apps = factory.getItems(config);
        int apple = -1;
        int zebra = -1;
        // A single pass over the list: finding apple a second time would fail the -1 check, which
        // proves the duplicate was dropped, and zebra must have a higher index than apple.
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).packageName.equals("com.example.apple")) {
                assertEquals(-1, apple);
                apple = i;
            } else if (apps.get(i).packageName.equals("com.example.zebra")) {
                zebra = i;
            }
        }
        assertEquals(true, apple >= 0 && zebra > apple);

        // The returned layout is inflated against a fresh parent so its TextView can be read.
        View cell = factory.createItemView(config, apple, apps.get(apple)).apply(app, new FrameLayout(app));
        assertEquals("Apple", ((TextView) cell.findViewById(R.id.app_name_tv)).getText().toString());
        // Titles are hidden by default. Putting app_box_show_title into the same PrefStore shows
        // the title on the next cell, so the factory reads the style each time it builds a cell.
        assertEquals(View.GONE, cell.findViewById(R.id.app_name_tv).getVisibility());
        style.put("app_box_show_title", true);
        cell = factory.createItemView(config, apple, apps.get(apple)).apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.app_name_tv).getVisibility());
    }

    @Test
    public void gridAppBoxFillsItsRowsAndColumnsWithLauncherApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // A grid of one row and two columns: row 0 is shown, row 1 is GONE, and the third cell of
        // row 0 is INVISIBLE, which keeps its space in the row.
        style.put("quick_row", 1);
        style.put("quick_col", 2);
        style.put("app_box_show_title", true);
        GridAppBoxWidget widget = new GridAppBoxWidget(app, 23);
        widget.serialId = "grid";
        WidgetContext config = new WidgetContext(app, 23, "grid", style, new Point(400, 200), false);
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));

        // one row of two cells; the other rows are hidden
        assertEquals(View.VISIBLE, view.findViewById(R.id.grid_row_0).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.grid_row_1).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.grid_cell_0_2).getVisibility());
        // loadApps without a show type returns the same order the grid fills, so cell c of row 0
        // holds apps[c].
        List<AppBoxWidget.AppEntry> apps = AppBoxWidget.loadApps(app);
        for (int c = 0; c < 2; c++) {
            // CELL_IDS is indexed by row, then column.
            TextView name = view.findViewById(unnamed.RemoteGridAdapter.CELL_IDS[0][c]).findViewById(R.id.app_name_tv);
            assertEquals(apps.get(c).name, name.getText().toString());
            assertEquals(View.VISIBLE, name.getVisibility());
        }
    }

    @Test
    public void appBoxListsOnlyTheChosenAppsInTheirOrderWithTheChosenIconSizeAndShape() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // select_apps is a JSON array of package names; the result keeps exactly these two, zebra
        // before apple, instead of the default listing.
        style.put("select_apps", "[\"com.example.zebra\",\"com.example.apple\"]");
        // app_size is given in dp: the icon width must be dpToPx(48).
        style.put("app_size", 48);
        style.put("square", true);
        AppBoxWidget widget = new AppBoxWidget(app, 22);
        WidgetContext config = new WidgetContext(app, 22, "box", style, new Point(400, 200), false);
        AppBoxWidget.AppItemFactory factory = widget.new AppItemFactory();
        List<AppBoxWidget.AppEntry> apps = factory.getItems(config);
        assertEquals(2, apps.size());
        assertEquals("com.example.zebra", apps.get(0).packageName);
        assertEquals("com.example.apple", apps.get(1).packageName);
        View cell = Executors.newSingleThreadExecutor().submit(() -> factory.createItemView(config, 0, apps.get(0))).get().apply(app, new FrameLayout(app));
        assertEquals(AppUtils.dpToPx(app, 48), cell.findViewById(R.id.app_icon_img).getLayoutParams().width);
        View view = widget.buildLayout(config, false).apply(app, new FrameLayout(app));
        // The expected 100 equals (400 - 200) / 2, the width left over beside a 200-high square in
        // a 400-wide area, split evenly.
        assertEquals(100, view.findViewById(R.id.parent_layout).getPaddingLeft());
    }

    @Test
    public void gridAppBoxShowsTheChosenAppsSpacedAndSquare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        style.put("select_apps", "[\"com.example.zebra\"]");
        style.put("app_size", 10);
        style.put("square", true);
        // With square_gravity 2, the whole spare width, 400 - 200 = 200, is expected as left
        // padding, which pushes the square to the right edge.
        style.put("square_gravity", 2);
        GridAppBoxWidget widget = new GridAppBoxWidget(app, 23);
        WidgetContext config = new WidgetContext(app, 23, "grid", style, new Point(400, 200), false);
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        View cell = view.findViewById(unnamed.RemoteGridAdapter.CELL_IDS[0][0]).findViewById(R.id.cell_parent_layout);
        assertEquals("斑马", ((TextView) cell.findViewById(R.id.app_name_tv)).getText().toString());
        // In the grid, app_size 10 appears as dpToPx(10) of top padding on the cell's parent
        // layout.
        assertEquals(AppUtils.dpToPx(app, 10), cell.getPaddingTop());
        // Only one app is selected, so the second cell of row 0 gets no child views.
        assertEquals(0, ((android.view.ViewGroup) view.findViewById(unnamed.RemoteGridAdapter.CELL_IDS[0][1])).getChildCount());
        assertEquals(200, view.findViewById(R.id.parent_layout).getPaddingLeft());
    }

    @Test
    public void greyIconSettingLoadsTheIconsUnderTheGreyIconKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // App registers the loader of ImageKey(包名, 样式)
        Glide.get(app).getRegistry().prepend(ImageKey.class, Bitmap.class, new AppIconLoader(app));
        // Installs PackageInfo entries for both packages, in addition to the launcher ResolveInfos
        // added in setUp.
        for (String pkg : new String[]{"com.example.apple", "com.example.zebra"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        PrefStore style = new PrefStore();
        style.put("quick_col", 5);
        style.put("app_icon_filter", "gray");
        WidgetContext config = new WidgetContext(app, 23, "grid", style, new Point(400, 200), false);
        AppBoxWidget box = new AppBoxWidget(app, 22);
        AppBoxWidget.AppEntry zebra = null;
        for (AppBoxWidget.AppEntry entry : AppBoxWidget.loadApps(app)) {
            zebra = entry.packageName.equals("com.example.zebra") ? entry : zebra;
        }
        AppBoxWidget.AppEntry cell = zebra;
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // Only zebra is handed to the box factory, so a cached icon for apple can come only from
        // the five-column grid build that follows.
        worker.submit(() -> box.new AppItemFactory().createItemView(config, 0, cell)).get();
        worker.submit(() -> new GridAppBoxWidget(app, 23).createLayout(config)).get();
        for (String pkg : new String[]{"com.example.apple", "com.example.zebra"}) {
            // onlyRetrieveFromCache makes the load fail unless a bitmap for ImageKey(pkg, "gray")
            // was already loaded, so a non-null result proves both builds used the gray key.
            // Glide's blocking get must not run on the main thread, which is why it runs on the
            // worker.
            assertNotNull(worker.submit(() -> Glide.with(app).asBitmap().load(new ImageKey(pkg, "gray"))
                    .onlyRetrieveFromCache(true).submit().get()).get());
        }
    }

    @Test
    public void showTypePicksInstalledOrSystemAppsAndListsInstalledFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // Adds a third launcher app marked FLAG_SYSTEM next to the two from setUp.
        installLauncherApp("com.example.system", "Aa", ApplicationInfo.FLAG_SYSTEM);
        // Show type 2 lists all apps with installed ones first, so the system app comes last; type
        // 0 keeps only non-system apps, and type 1 keeps only the system one.
        List<AppBoxWidget.AppEntry> all = AppBoxWidget.loadApps(app, 2);
        assertEquals("com.example.system", all.get(all.size() - 1).packageName);
        for (AppBoxWidget.AppEntry entry : AppBoxWidget.loadApps(app, 0)) {
            assertEquals(false, entry.system);
        }
        List<AppBoxWidget.AppEntry> system = AppBoxWidget.loadApps(app, 1);
        assertEquals(1, system.size());
        assertEquals("com.example.system", system.get(0).packageName);
    }
}
