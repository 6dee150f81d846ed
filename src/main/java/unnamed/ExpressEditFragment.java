/*
 * Shows a dialog for editing one express item and returns an empty placeholder View as the
 * fragment's content. It loads the widget's items by serialId and picks the one whose id matches
 * the id extra. The id and the full list go to ExpressEditHandler, which pre-fills the title and
 * number fields. refreshList redraws the widget with the same serialId.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.List;

public class ExpressEditFragment extends BaseDialogFragment {
    public static final int DEFAULT_FLAG = 0;

    public ExpressItem selectedItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String id = extras.get("id", String.class, null);
        List<ExpressItem> items = ListExpressWidget.loadItems(serialId);
        // selectedItem stays null when no item matches the id, including when the id extra is
        // absent.
        selectedItem = null;
        for (ExpressItem item : items) {
            if (item.getId().equals(id)) {
                selectedItem = item;
                break;
            }
        }

        ExpressEditDialog envelop = new ExpressEditDialog(getContext());
        envelop.params.mTitle = "修改快递信息";
        ExpressEditHandler editListener = new ExpressEditHandler(this, id, items);
        envelop.listener = editListener;
        editListener.fillFields(envelop.titleEdit, envelop.numEdit);
        DialogHandle.Params params = envelop.params;
        params.mPositiveButtonText = "修改";
        // The three button listeners in params are left null; the only handler attached is the
        // ExpressEditHandler set as the dialog's listener.
        params.mPositiveButtonListener = null;
        params.mNegativeButtonText = "删除";
        params.mNegativeButtonListener = null;
        params.mNeutralButtonText = "复制单号";
        params.mNeutralButtonListener = null;
        envelop.showDialog();

        // The returned View has no content, so only the dialog is visible.
        return new View(getContext());
    }

    /**
     * 快递列表变了：刷新小部件
     */
    public void refreshList() {
        com.jalnezo.comm.widget.sdk.AppWidgetCenter.instance.refreshWidgetBySerialId(serialId);
    }
}
