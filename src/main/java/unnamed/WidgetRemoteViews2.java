/*
 * A RemoteViews built from a WidgetBase, taking the package, ids and serial id from it. addView
 * tracks nested views of this same class as children. bindListAdapter connects a list view to
 * SDKRemoteViewsService and gives it a PendingIntent template aimed at SDKFunctionActivity.
 * bindClickIntent uses fill-in intents that merge into that template when these views are a list
 * item. Otherwise it gives each view its own PendingIntent to SDKFunctionActivity.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.AdapterView;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.xxxlin.core.BaseApplication;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

@SuppressWarnings("unused")
public class WidgetRemoteViews2 extends RemoteViews {

    public final String serialId;
    public final int widgetId;

    /**
     * Filled only by addView, with nested views of this class; plain RemoteViews are not tracked.
     */
    public final Set<WidgetRemoteViews2> childViews = new HashSet<>();

    public ActivityRegistry listener;
    public final int systemWidgetId;
    public final Context context;

    /**
     * {@link AdapterView#INVALID_POSITION} when the views are not a list item
     */
    public final int itemPosition;

    public WidgetBase info;

    public WidgetRemoteViews2(WidgetBase info, int layoutId, int itemPosition) {
        super(info.context.getPackageName(), layoutId);
        new SparseArray<>();
        this.info = info;
        this.context = info.context;
        // The host's widget id comes from info.widgetId, while widgetId comes from the widget
        // info. The two are kept apart and sent as separate extras.
        this.systemWidgetId = info.widgetId;
        widgetId = info.getWidgetInfo().widgetId();
        serialId = info.serialId;
        this.listener = info.settings;
        this.itemPosition = itemPosition;
    }

    @Override
    public void addView(int viewId, RemoteViews nestedView) {
        super.addView(viewId, nestedView);
        if (nestedView instanceof WidgetRemoteViews2) {
            childViews.add(((WidgetRemoteViews2) nestedView));
        }
    }

    public <T> void bindListAdapter(int listViewId, String adapterName) {
        // The action differs per launch id, list id and serial id. Android matches
        // RemoteViewsService intents with filterEquals, which ignores extras, so without this,
        // lists from different widgets or launches could share one adapter.
        String action = TextBuilder.of("remote_view_service?_launch_id=")
                .append(BaseApplication.instance.launchId).append("&_list=").append(listViewId)
                .append("&_serial_id=").append(serialId).toString();
        Intent serviceIntent = new Intent(context, SDKRemoteViewsService.class);
        serviceIntent.setAction(action);
        serviceIntent.putExtra("_system_widget_id", systemWidgetId);
        serviceIntent.putExtra("_serial_id", serialId);
        serviceIntent.putExtra("_listview", listViewId);
        serviceIntent.putExtra("_adapter_name", adapterName);
        setRemoteAdapter(listViewId, serviceIntent);

        // template for the list items' fill-in intents
        Intent templateIntent = new Intent(context, SDKFunctionActivity.class);
        templateIntent.putExtra("_system_widget_id", systemWidgetId);
        templateIntent.putExtra("_serial_id", serialId);
        templateIntent.putExtra("_listview", listViewId);
        templateIntent.putExtra("_widget_id", widgetId);
        templateIntent.putExtra("_from", "PendingIntent");
        // From API 31 a PendingIntent must state its mutability. The template has to be mutable so
        // that list items' fill-in intents can be merged into it.
        int FLAGS = Build.VERSION.SDK_INT >= 31
                ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
        setPendingIntentTemplate(listViewId,
                PendingIntent.getActivity(context, UsageStatsUtils.nextRequestCode(), templateIntent, FLAGS));
    }

    public void bindClickIntent(int viewId, Intent intent) {
        // 列表项绑定
        if (itemPosition != AdapterView.INVALID_POSITION) {
            // Items bound here get this default action; a caller's own action is kept.
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("action_widget_item_click");
            }
            intent.putExtra("_view_id", viewId);
            intent.putExtra("_pos", itemPosition);
            intent.putExtra("_from", "PendingIntent");
            // This only works once bindListAdapter has set a template on the containing list,
            // because its extras are merged into that template when the item is clicked. The
            // caller's intent object is changed in place.
            setOnClickFillInIntent(viewId, intent);
        }
        // 默认绑定
        else {
            // 设置默认Intent Action
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("action_widget_click");
            }
            // 还有inc数据
            int inc = UsageStatsUtils.nextRequestCode();
            intent.setData(Uri.parse(String.format(Locale.getDefault(),
                    "action_widget_click?_widget_id=%d&_system_widget_id=%d&_serial_id=%s&_view_id=%d&_inc=%d",
                    Integer.valueOf(info.getWidgetInfo().widgetId()), Integer.valueOf(systemWidgetId), serialId,
                    Integer.valueOf(viewId), Integer.valueOf(inc))));

            // This replaces any component already set on the caller's intent, which is changed in
            // place.
            intent.setClass(context, SDKFunctionActivity.class);
            intent.putExtra("_system_widget_id", systemWidgetId);
            intent.putExtra("_serial_id", info.serialId);
            intent.putExtra("_view_id", viewId);
            intent.putExtra("_widget_id", widgetId);
            intent.putExtra("_from", "PendingIntent");
            // NEW_TASK is needed because the activity is started from a widget click rather than
            // from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int FLAGS = Build.VERSION.SDK_INT >= 31
                    ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pi = PendingIntent.getActivity(context, inc, intent, FLAGS);
            setOnClickPendingIntent(viewId, pi);
        }
    }

}
