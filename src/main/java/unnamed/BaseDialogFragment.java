/*
 * Base for screens opened for a single widget. onCreate reads the widget ids and launch extras
 * from the arguments and loads the widget's style from AppWidgetCenter. Subclasses edit prefStore
 * and call saveStyle, which stores the style and redraws the widget; finish and showToast act on
 * the hosting screen.
 */
package unnamed;

import android.os.Bundle;

import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.utils.ToastUtils;

/**
 * A fragment opened for a widget (from a tap on it, through SDKFunctionActivity). The arguments
 * name the widget (_system_widget_id, _serial_id) and carry the launching extras (_extras); the
 * widget's style is loaded on create and saved back with saveStyle.
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * -1 when no widget id was passed.
     */
    public int systemWidgetId = -1;
    public String serialId;
    /**
     * The extras the fragment was launched with.
     */
    public PrefStore extras = new PrefStore();
    /**
     * The widget's style; an empty store when no serial id was given.
     */
    public PrefStore prefStore = new PrefStore();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments keep the defaults: widget id -1, serial id null and an empty
            // extras store.
            systemWidgetId = args.getInt("_system_widget_id", -1);
            serialId = args.getString("_serial_id");
            extras = new PrefStore(args.getString("_extras"));
        }
        // Without a serial id, or when no style is stored for it, prefStore stays the empty store.
        if (serialId != null) {
            PrefStore style = AppWidgetCenter.instance.getStyle(serialId);
            if (style != null) {
                prefStore = style;
            }
        }
    }

    /**
     * Stores the style and redraws the widget with it.
     */
    public void saveStyle() {
        AppWidgetCenter center = AppWidgetCenter.instance;
        // Saved before the refresh is requested, so the redraw has the new style to read.
        center.widgetTableStore.save(serialId, prefStore);
        center.refreshWidgetBySerialId(serialId);
    }

    /**
     * Closes the screen that shows this fragment.
     */
    public void finish() {
        // getActivity is null once the fragment is detached, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shows a short toast with the string resource.
     */
    public void showToast(int resId) {
        ToastUtils.show(getString(resId), Toast.LENGTH_SHORT);
    }
}
