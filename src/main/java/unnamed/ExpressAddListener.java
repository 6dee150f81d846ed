/*
 * Listener for the add-parcel dialog of an express widget. Positive saves a new item, with a
 * random UUID as its id, to ListExpressWidget.store for the host's serialId, then refreshes that
 * widget. Every dismissal, whichever button caused it, finishes the host activity, so that
 * activity lives only as long as the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;
import com.xxxlin.core.utils.ToastUtils;

import java.util.UUID;

/**
 * 添加快递：单号必填，备注可空；加到这个小部件的快递列表末尾并刷新小部件
 */
public class ExpressAddListener implements ExpressEditDialog.ExpressEditListener {
    public final ExpressAddFragment host;

    public ExpressAddListener(ExpressAddFragment host) {
        this.host = host;
    }

    @Override
    public void onPositive(DialogHandle dialog, EditText titleEdit, EditText numEdit) {
        String num = numEdit.getText().toString().trim();
        // An empty or blank number returns before dismiss, so the dialog stays open for
        // correction.
        if (TextUtils.isEmpty(num)) {
            ToastUtils.show("请填写单号", Toast.LENGTH_SHORT);
            return;
        }
        // The title text is stored untrimmed and may be empty.
        ListExpressWidget.store.save(new DatabaseSettings(host.serialId),
                new ExpressItem(UUID.randomUUID().toString(), num, titleEdit.getText().toString()));
        // The refresh comes after the save so the widget redraws with the new item.
        AppWidgetCenter.instance.refreshWidgetBySerialId(host.serialId);
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // getActivity is null once the fragment is detached, and then there is nothing to finish.
        if (host.getActivity() != null) {
            host.getActivity().finishAndRemoveTask();
        }
    }

    @Override
    public void onNeutral(DialogHandle dialog, EditText titleEdit, EditText numEdit) {
        dialog.dismiss();
    }

    @Override
    public void onNegative(DialogHandle dialog, EditText titleEdit, EditText numEdit) {
        dialog.dismiss();
    }
}
