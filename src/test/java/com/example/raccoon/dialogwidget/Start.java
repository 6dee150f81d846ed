/*
 * Runs the app inside Robolectric for one scenario chosen by system properties and records the
 * result. start() reads -Dstart and goes either to placeWidget, which plays the launcher and
 * optionally the user picking a widget type and working the design page, or to an activity opened
 * on its own. Each step appends to the shared lines list, which write() saves with a picture of
 * the final view. Time only moves through settle, frames and waitFor, which idle the main looper
 * and sleep so background threads can catch up. The view lookups are depth-first and return the
 * first match in child order.
 */
package com.example.raccoon.dialogwidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/**
 * The start command (see README): runs the program under Robolectric as a device does. Robolectric
 * creates the Application named in the manifest; this class does the host's part only:
 * <ul>
 * <li>{@code -Dstart=main}: opens the launcher activity;</li>
 * <li>{@code -Dstart=activity:NAME}: opens that activity (class name, or its simple name in the manifest);</li>
 * <li>{@code -Dstart=widget:PROVIDER[:TYPE[:N]]}: places a widget on that provider as a launcher does (bind +
 * APPWIDGET_UPDATE) and, with TYPE, taps the placed widget and picks TYPE (the name the list shows; the
 * N-th item of that name, 1 when not given) in the screen the app opens; a list in the placed widget shows
 * the rows its RemoteViewsService gives, as a launcher binds it;</li>
 * <li>{@code -Dstart.tap=STEP|STEP|...} (with a TYPE): opens the design page the app opens after the pick, on
 * a tall screen, and does each step as a user does: taps the view showing that text (the N-th one with
 * {@code TEXT:N}), or types TEXT into the edit field shown ({@code =TEXT}), or taps the placed widget and
 * notes what it opens ({@code !widget}). The page's texts go to screen.txt before the widget's, its
 * picture to design.png;</li>
 * <li>{@code -Dstart.log=true}: the app's log goes to the test output;</li>
 * <li>{@code -Dstart.agree=true}: first opens the main window and taps "agree" in the privacy policy
 * dialog, as a user does at the first start.</li>
 * </ul>
 * It writes what is on screen (the texts of the view tree) to target/start/screen.txt and a picture of it
 * to target/start/screen.png. Without -Dstart it does nothing (it is no test of the normal run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.HostAppWidgetManager.class)
public class Start {

    /**
     * The launcher's side of AppWidgetManager: on a device updateAppWidget hands the RemoteViews to the
     * launcher's process, which applies them on its own main thread; here they are applied on the main
     * looper too, whatever thread the app sends them from.
     */
    @Implements(AppWidgetManager.class)
    public static class HostAppWidgetManager extends ShadowAppWidgetManager {
        @Override
        @Implementation
        protected void updateAppWidget(int appWidgetId, RemoteViews views) {
            // On the main thread the update applies at once; from another thread it is posted and
            // shows up only once the main looper is idled, which settle and waitFor do.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.updateAppWidget(appWidgetId, views);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> super.updateAppWidget(appWidgetId, views));
            }
        }
    }

    /**
     * Log of what happened, in order; headings such as "design page:" and "placed widget:" divide
     * it, and write() saves it as screen.txt.
     */
    public final List<String> lines = new ArrayList<>();
    /**
     * The system widget id of the last widget placed
     */
    public int widgetId;
    /**
     * The launcher's window that shows the placed widget
     */
    private Activity home;
    /**
     * Static, so ids keep counting up across placements and never repeat within the run.
     */
    private static int nextWidgetId = 1;
    /**
     * A dialog showing over the activity
     */
    private View overlay;

    @BeforeClass
    public static void server() throws Exception {
        // the app's servers stand in on this machine; started before the app is created
        if (System.getProperty("start") != null) {
            StandInServer.start();
        }
    }

    @Test
    public void start() throws Exception {
        String what = System.getProperty("start");
        // An unmet assumption makes the test skipped rather than failed when -Dstart is missing.
        Assume.assumeTrue("run with -Dstart=main|activity:NAME|widget:PROVIDER[:TYPE]", what != null);
        if (Boolean.getBoolean("start.log")) {
            // the app's log (android.util.Log) to the test output
            ShadowLog.stream = System.out;
        }
        Application app = RuntimeEnvironment.getApplication();
        lines.add("application: " + app.getClass().getName());
        if (Boolean.getBoolean("start.agree")) {
            agreePrivacyPolicy(app);
        }
        View screen;
        if (what.startsWith("widget:")) {
            // With limit 3, "widget:P:T:2" gives provider P, type T and nth 2; "widget:P" gives no
            // type and nth 1.
            String[] parts = what.substring("widget:".length()).split(":", 3);
            screen = placeWidget(app, parts[0], parts.length > 1 ? parts[1] : null,
                    parts.length > 2 ? Integer.parseInt(parts[2]) : 1);
        } else if (what.startsWith("activity:")) {
            // Nine characters is the length of "activity:", so what follows is the class or simple
            // name.
            screen = showActivity(open(app, new Intent().setClassName(app, activityName(app, what.substring(9)))));
        } else {
            screen = showActivity(open(app, launchIntent(app)));
        }
        write(screen);
    }

    // ---- activities ----

    public static Intent launchIntent(Application app) {
        // The first activity the package manager resolves for MAIN/LAUNCHER in this package is
        // used; its component is set so open() can load the class.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        ActivityInfo info = found.get(0).activityInfo;
        return main.setClassName(info.packageName, info.name);
    }

    /**
     * A dotted name is used as given; a bare name such as "Main" matches "a.b.Main" but not
     * "a.b.DomainMain", as the match needs the dot.
     */
    static String activityName(Application app, String name) throws Exception {
        if (name.contains(".")) {
            return name;
        }
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            if (info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    static Activity open(Application app, Intent intent) throws Exception {
        // The app argument is not used; every open this way settles for 1500 ms.
        return open(intent, 1500);
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent, long settleMillis) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible before settling.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(settleMillis);
        return activity;
    }

    private View showActivity(Activity activity) {
        lines.add("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        // Only the latest dialog is looked at; while it shows, its texts precede the window's and
        // it is kept in overlay so the picture draws it on top.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            lines.add("dialog:");
            overlay = dialog.getWindow().getDecorView();
            texts(overlay, lines);
            lines.add("window:");
        }
        return activity.getWindow().getDecorView();
    }

    /**
     * The user's first start: the main window asks for the privacy policy, the user taps agree.
     */
    public void agreePrivacyPolicy(Application app) throws Exception {
        Activity main = open(app, launchIntent(app));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The label is looked up by resource name, so the tap matches whatever text the app shows
        // for it.
        String agree = app.getString(app.getResources().getIdentifier("privacy_policy_agree", "string", app.getPackageName()));
        View button = dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), agree);
        if (button == null) {
            lines.add("privacy policy: no dialog to agree to");
        } else {
            button.performClick();
            settle(1000);
            lines.add("privacy policy: agreed");
        }
        // The launcher window is finished so later opens start from a new activity.
        main.finish();
        settle(200);
    }

    // ---- the launcher's part ----

    public View placeWidget(Application app, String providerName, String type) throws Exception {
        return placeWidget(app, providerName, type, 1);
    }

    /**
     * @param nth which of the list items showing {@code type} to tap (1: the first), as names may repeat
     */
    public View placeWidget(Application app, String providerName, String type, int nth) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager launcher = shadowOf(manager);
        // this launcher makes a new host view on every update
        launcher.setAlwaysRecreateViewsDuringUpdate(true);
        // the system knows the providers from the manifest
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        ActivityInfo provider = null;
        // Providers are registered with the shadow only while its list is empty, so a second
        // placement adds no duplicates.
        boolean known = !manager.getInstalledProvidersForProfile(Process.myUserHandle()).isEmpty();
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
            AppWidgetProviderInfo installed = new AppWidgetProviderInfo();
            installed.provider = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            if (!known) {
                launcher.addInstalledProvidersForProfile(Process.myUserHandle(), installed);
            }
            // A provider matches by full class name or by simple-name suffix; if several match,
            // the last one found wins.
            if (info.activityInfo.name.equals(providerName) || info.activityInfo.name.endsWith("." + providerName)) {
                provider = info.activityInfo;
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("no widget provider " + providerName + " in the manifest");
        }
        ComponentName component = new ComponentName(provider.packageName, provider.name);
        int systemWidgetId = nextWidgetId++;
        launcher.bindAppWidgetId(systemWidgetId, component);
        Bundle options = new Bundle();
        // Size is in dp from the provider xml; min and max are set equal so the app sees one fixed
        // size.
        int[] size = sizeDp(app, provider);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, size[0]);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, size[1]);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, size[0]);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, size[1]);
        manager.updateAppWidgetOptions(systemWidgetId, options);
        final int id = systemWidgetId;
        widgetId = id;
        // the system delivers APPWIDGET_UPDATE to that provider alone
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(provider.name).getDeclaredConstructor().newInstance();
        receiver.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // Waits up to 10 s of real time for the app's first updateAppWidget to reach the shadow.
        waitFor(() -> shown(launcher, id) != null, 10000);
        lines.add("widget " + id + " on " + provider.name);
        if (type != null) {
            View placed = launcher.getViewFor(id);
            // The first view with a click listener in depth-first order gets the tap, as the whole
            // widget may carry it on an inner view.
            View tap = clickable(placed);
            if (tap == null) {
                throw new IllegalStateException("the placed widget takes no tap");
            }
            tap.performClick();
            settle(500);
            // Under Robolectric the started activity is only recorded, so it is taken from the
            // shadow and opened here.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                throw new IllegalStateException("tapping the placed widget opened nothing");
            }
            // the tap may pass through the app's own dispatch screen before its chooser opens
            Activity chooser = open(started, 500);
            lines.add("tap opened " + chooser.getClass().getName());
            // Up to 30 rounds: while the screen has no RecyclerView, the next started activity is
            // opened, or, with none started, 100 ms more pass.
            for (int wait = 0; wait < 30 && find(chooser.getWindow().getDecorView(), RecyclerView.class) == null; wait++) {
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    settle(100);
                    continue;
                }
                chooser = open(next, 500);
                lines.add("then " + chooser.getClass().getName());
            }
            // On a miss the chooser's texts go into lines so the exception below shows what the
            // list did show.
            boolean picked = pick(chooser.getWindow().getDecorView(), type, nth);
            if (!picked) {
                texts(chooser.getWindow().getDecorView(), lines);
            }
            chooser.finish();
            if (!picked) {
                throw new IllegalArgumentException("the list shows no " + type + "\n" + String.join("\n", lines));
            }
            // Views are remade on every update, so a new view object for the id means the app has
            // updated the widget after the pick.
            waitFor(() -> launcher.getViewFor(id) != placed, 10000);
            settle(200);
            // The first activity started after the pick is taken as the design page design() works
            // on.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                lines.add("the app then opens " + next.getComponent().getClassName());
            }
            lines.add("picked " + type);
            if (System.getProperty("start.tap") != null && next != null) {
                design(app, launcher, id, next);
            }
        }
        // Fetched again because updates made during design() may have replaced the view.
        View view = launcher.getViewFor(id);
        fillLists(app, view);
        // Density turns dp into pixels: 250×110 dp at density 2 gives a 500×220 px widget.
        float density = app.getResources().getDisplayMetrics().density;
        // the launcher shows the widget in its window (a shown text view scrolls its line into sight,
        // a clock ticks)
        if (home == null) {
            // One launcher window is made and reused for every later placement.
            home = Robolectric.buildActivity(Activity.class).setup().get();
        }
        FrameLayout desktop = new FrameLayout(home);
        home.setContentView(desktop);
        // A view can have only one parent, so it is taken out of the window of an earlier
        // placement first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        desktop.addView(view, new FrameLayout.LayoutParams((int) (size[0] * density), (int) (size[1] * density)));
        settle(100);
        // Exact measure specs give the view the widget's size whatever the window's size.
        view.measure(View.MeasureSpec.makeMeasureSpec((int) (size[0] * density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (size[1] * density), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /**
     * The launcher's part for a list in a widget: binds the list's RemoteViewsService and shows the rows
     * its factory makes (on a binder thread, as on a device).
     */
    private static void fillLists(Application app, View view) throws Exception {
        if (view instanceof AbsListView) {
            // The list's RemoteViewsAdapter sits in a private field of AbsListView, read here by
            // reflection to learn which service feeds it.
            Field remote = AbsListView.class.getDeclaredField("mRemoteAdapter");
            remote.setAccessible(true);
            RemoteViewsAdapter adapter = (RemoteViewsAdapter) remote.get(view);
            if (adapter != null) {
                Intent intent = adapter.getRemoteViewsServiceIntent();
                RemoteViewsService service = (RemoteViewsService) Robolectric.buildService(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(RemoteViewsService.class), intent).create().get();
                // The factory runs on its own thread and the caller waits on get(), so an
                // exception thrown in the factory comes back wrapped in an ExecutionException.
                ExecutorService binder = Executors.newSingleThreadExecutor();
                List<RemoteViews> rows = binder.submit(() -> {
                    RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
                    factory.onCreate();
                    factory.onDataSetChanged();
                    List<RemoteViews> made = new ArrayList<>();
                    for (int i = 0; i < factory.getCount(); i++) {
                        made.add(factory.getViewAt(i));
                    }
                    return made;
                }).get();
                binder.shutdown();
                List<View> shown = new ArrayList<>();
                for (RemoteViews row : rows) {
                    // Every row is inflated once, against the list as parent, and getView always
                    // returns the same view, ignoring convertView.
                    shown.add(row.apply(app, (ViewGroup) view));
                }
                ((AbsListView) view).setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return shown.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return rows.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        return shown.get(position);
                    }
                });
            }
        }
        // The whole tree is walked, so lists nested anywhere in the widget are filled as well.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fillLists(app, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // ---- the user's part in the design page ----

    private void design(Application app, ShadowAppWidgetManager launcher, int id, Intent page) throws Exception {
        // a tall screen, so that each tab of the page shows whole
        RuntimeEnvironment.setQualifiers("+h1600dp");
        // Opened after the qualifier change, so the page is laid out for the tall screen.
        Activity activity = open(page, 1000);
        String steps = System.getProperty("start.tap");
        // An empty -Dstart.tap gives no steps at all; otherwise steps are split at "|".
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\|")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog takes the step; otherwise the activity's window does.
            View front = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            if (step.equals("!widget")) {
                tapWidget(app, launcher, id);
                continue;
            }
            if (step.startsWith("=")) {
                EditText field = find(front, EditText.class);
                if (field == null) {
                    throw new IllegalArgumentException("no edit field to type " + step.substring(1) + " into");
                }
                field.setText(step.substring(1));
                lines.add("typed " + step.substring(1));
            } else {
                // "Save:2" means the second view showing "Save"; a step without a trailing
                // ":digits" is the whole text, with count 1.
                Matcher nth = Pattern.compile("(.+):(\\d+)").matcher(step);
                String text = nth.matches() ? nth.group(1) : step;
                int count = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
                // Each search gets a fresh counter array, since findShown counts it down; the
                // first search keeps to views on screen, the second takes any shown view.
                View view = findShown(front, text, new int[]{count}, true);
                View scrolled = findShown(front, text, new int[]{count}, false);
                if (view == null && scrolled != null) {
                    // the user scrolls it into sight first
                    scrolled.requestRectangleOnScreen(new Rect(0, 0, scrolled.getWidth(), scrolled.getHeight()), true);
                    frames(activity.getWindow().getDecorView(), 300);
                    view = findShown(front, text, new int[]{count}, true);
                }
                if (view == null) {
                    texts(front, lines);
                    throw new IllegalArgumentException("the screen shows no " + step + "\n" + String.join("\n", lines));
                }
                // The text view itself often takes no clicks, so the tap goes to its nearest
                // clickable ancestor, as a finger would.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                lines.add("tapped " + step);
            }
            // Each step is followed by 800 ms of drawn frames so animations and page changes
            // finish before the next one.
            frames(activity.getWindow().getDecorView(), 800);
        }
        lines.add("design page:");
        View screen = showActivity(activity);
        // Only the views on screen are listed, indented from depth 0, unlike the full dump write()
        // makes.
        texts(screen, lines, 0, true);
        picture(screen, "design.png");
        // Cleared so the dialog from the design page is not drawn over the widget picture made
        // later.
        overlay = null;
        lines.add("placed widget:");
    }

    /**
     * Lets the screen run for a while as settle does, drawing a frame each step as a device does (a
     * pager's smooth scroll moves on only as it is drawn).
     */
    private static void frames(View screen, long millis) {
        // Width and height of at least 1 because Bitmap.createBitmap rejects a zero size before
        // the first layout.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888));
        // One frame per 50 ms step: 300 ms gives 6 settles and 6 draws.
        for (long spent = 0; spent < millis; spent += 50) {
            settle(50);
            screen.draw(canvas);
        }
    }

    /**
     * The user taps the placed widget; the app's own screens it passes through are opened as the system
     * does, and what it finally opens is noted.
     */
    private void tapWidget(Application app, ShadowAppWidgetManager launcher, int id) throws Exception {
        clickable(launcher.getViewFor(id)).performClick();
        settle(500);
        // In-app activities are opened in turn as they are started; a start with no component or
        // from another package is noted by action and data and ends the walk.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                lines.add("the widget's tap opens " + next.getAction() + " " + next.getDataString());
                return;
            }
            lines.add("the widget's tap opens " + next.getComponent().getClassName());
            open(next, 500);
        }
        lines.add("the widget's tap opens nothing more");
    }

    /**
     * The nth[0]-th shown view that shows the text; with onScreen, of those not scrolled or paged out of sight.
     */
    private static View findShown(View view, String text, int[] nth, boolean onScreen) {
        // A view not shown cuts off its whole subtree; with onScreen, so does one with no visible
        // rectangle.
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // The counter is shared across the recursion and drops only on a match: with nth 2 the
        // first match brings it to 1, and the second match is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && --nth[0] == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), text, nth, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Used as the condition of waitFor, so a missing view means keep waiting rather than fail.
     */
    private static View shown(ShadowAppWidgetManager launcher, int id) {
        try {
            return launcher.getViewFor(id);
        } catch (NullPointerException notYet) {
            // the launcher has no view for the id before the app's first update
            return null;
        }
    }

    /**
     * minWidth/minHeight (dp) of the provider's appwidget-provider xml.
     */
    static int[] sizeDp(Application app, ActivityInfo provider) throws Exception {
        // 250×110 dp is used when the provider names no appwidget-provider xml.
        int[] size = {250, 110};
        int xml = provider.metaData == null ? 0 : provider.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        if (xml == 0) {
            return size;
        }
        XmlResourceParser parser = app.getResources().getXml(xml);
        // Every tag in the xml is read; the last appwidget-provider tag seen sets the size.
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlResourceParser.START_TAG && "appwidget-provider".equals(parser.getName())) {
                size[0] = dp(parser.getAttributeValue("http://schemas.android.com/apk/res/android", "minWidth"), size[0]);
                size[1] = dp(parser.getAttributeValue("http://schemas.android.com/apk/res/android", "minHeight"), size[1]);
            }
        }
        return size;
    }

    private static int dp(String value, int def) {
        if (value == null) {
            return def;
        }
        // Trailing unit letters are removed and the rest truncated: "110dp" gives 110 and
        // "40.5dip" gives 40.
        return (int) Float.parseFloat(value.replaceAll("[a-z]+$", ""));
    }

    /**
     * The user scrolls the list until the item showing the text appears and taps it.
     */
    private static boolean pick(View root, String text, int nth) {
        RecyclerView list = find(root, RecyclerView.class);
        if (list == null || list.getAdapter() == null) {
            return false;
        }
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // An item not bound yet is scrolled to, and the looper idled so the list binds it,
            // before its text is checked.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                holder = list.findViewHolderForAdapterPosition(position);
            }
            // nth counts only items showing the text, so with duplicate names 2 taps the second
            // such item.
            if (holder != null && findText(holder.itemView, text) != null && --nth == 0) {
                holder.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    // ---- views ----

    private static <T extends View> T find(View view, Class<T> type) {
        // The root itself counts, so a RecyclerView given as root is returned at once.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // Only exact whole-text matches count; a text containing the wanted one does not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // A view counts once it has a click listener, whether or not it is marked clickable.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The texts of the visible views, one a line, indented by depth.
     */
    static void texts(View view, List<String> out) {
        texts(view, out, 0, false);
    }

    /**
     * @param onScreen only the views on screen, not those scrolled or paged out of sight
     */
    private static void texts(View view, List<String> out, int depth, boolean onScreen) {
        // Only the view's own visibility is checked; an invisible group hides its children by not
        // recursing into them.
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Two spaces per level of depth, so the nesting of texts shows in screen.txt.
                out.add("  ".repeat(depth) + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out, depth + 1, onScreen);
            }
        }
    }

    private void write(View screen) throws Exception {
        texts(screen, lines);
        // -Dstart.out can move the output; target/start is used otherwise, made if missing.
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), StandardCharsets.UTF_8.name())) {
            for (String line : lines) {
                out.println(line);
            }
        }
        picture(screen, "screen.png");
    }

    private void picture(View screen, String name) throws Exception {
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        int width = Math.max(1, screen.getWidth());
        int height = Math.max(1, screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white ground first, so transparent parts of the view come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (overlay != null) {
            canvas.save();
            // The dialog is centered: a 1080 px screen with an 800 px dialog shifts it 140 px
            // right.
            canvas.translate((width - overlay.getWidth()) / 2f, (height - overlay.getHeight()) / 2f);
            overlay.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream png = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    // ---- time ----

    /**
     * Lets the main looper and the app's background threads run for a while (the clock moves on).
     */
    public static void settle(long millis) {
        // Each step moves the looper clock 50 ms and sleeps 20 ms of real time: 500 ms gives 10
        // steps and about 200 ms of wall time.
        for (long spent = 0; spent < millis; spent += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /**
     * Lets this test's App finish loading its config within the test, and keeps its start-up tasks
     * (BaseApplication keeps them in a static list) from running again for it in later tests.
     */
    public static void settle() {
        // Waits only for the App class with a component set, up to 5 s for its liveData to hold a
        // value, then runs the queued main looper tasks before the listener list of
        // BaseApplication is emptied.
        Application app = RuntimeEnvironment.getApplication();
        if (app instanceof com.example.raccoon.dialogwidget.app.App && ((com.example.raccoon.dialogwidget.app.App) app).component != null) {
            waitFor(() -> ((com.example.raccoon.dialogwidget.app.App) app).component.liveData.getValue() != null, 5000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        com.xxxlin.core.BaseApplication.listeners.clear();
    }

    public static void waitFor(BooleanSupplier condition, long millis) {
        // The deadline is on the wall clock, not the looper clock, since idle() runs due tasks
        // without moving time on.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt is turned into an unchecked exception so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
