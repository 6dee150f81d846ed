package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertController;

import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.List;

public class ExpressEditFragment extends BaseDialogFragment {
    public static final int DEFAULT_FLAG = 0;

    public ExpressItem selectedItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // selectedItem stays null when no item has this id, including when the id argument is
        // absent.
        String id = args.get("id", String.class, null);
        List<ExpressItem> items = ListExpressWidget.loadItems(appWidgetId);
        selectedItem = null;
        // Takes the first item with a matching id.
        for (ExpressItem item : items) {
            if (item.getId().equals(id)) {
                selectedItem = item;
                break;
            }
        }

        ExpressEditDialog envelop = new ExpressEditDialog(getContext());
        envelop.params.mTitle = "修改快递信息";
        ExpressEditListener editListener = new ExpressEditListener(this, id, items);
        envelop.listener = editListener;
        editListener.fillFields(envelop.titleEdit, envelop.numEdit);
        AlertController.AlertParams params = envelop.params;
        params.mPositiveButtonText = "修改";
        params.mPositiveButtonListener = null;
        params.mNegativeButtonText = "删除";
        params.mNegativeButtonListener = null;
        params.mNeutralButtonText = "复制单号";
        params.mNeutralButtonListener = null;
        envelop.showDialog();

        // The dialog is the visible UI; this blank view only satisfies onCreateView.
        return new View(getContext());
    }
}
