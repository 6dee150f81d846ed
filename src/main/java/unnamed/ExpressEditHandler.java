/*
 * Handles the buttons of an express-item edit dialog owned by an ExpressEditFragment. The positive
 * button saves an edited remark and number, the neutral button copies the selected item's number,
 * and the negative button deletes the selected item. Saves go through ListExpressWidget keyed by
 * the fragment's serialId, and the fragment's list is refreshed afterwards. Closing the dialog
 * finishes the hosting activity's task.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;
import com.xxxlin.core.utils.ToastUtils;

import java.util.List;
import java.util.Objects;

public class ExpressEditHandler implements ExpressEditDialog.ExpressEditListener {
    public final ExpressEditFragment fragment;
    public final String itemId;
    public final List items;

    public ExpressEditHandler(ExpressEditFragment expressEditFragment, String str, List expressItems) {
        this.fragment = expressEditFragment;
        this.itemId = str;
        this.items = expressItems;
    }

    @Override
    public void onPositive(DialogHandle u, EditText editText, EditText editText2) {
        String remark = editText.getText().toString();
        String num = editText2.getText().toString();
        // An empty number field leaves the dialog open and only shows a toast. The remark may be
        // empty.
        if (TextUtils.isEmpty(num)) {
            ExpressEditFragment expressEditFragment = this.fragment;
            int i = ExpressEditFragment.DEFAULT_FLAG;
            Objects.requireNonNull(expressEditFragment);
            ToastUtils.show("请填写单号", Toast.LENGTH_SHORT);
            return;
        }
        u.dismiss();
        // The stored list is reloaded instead of using items. Only the first entry whose id equals
        // itemId is updated, and the whole list is saved back even when no entry matches.
        List<ExpressItem> allItem = ListExpressWidget.getAllItems(this.fragment.serialId);
        for (ExpressItem next : allItem) {
            if (next.getId().equals(this.itemId)) {
                next.setRemark(remark);
                next.setNum(num);
                break;
            }
        }
        ListExpressWidget.saveItems(this.fragment.serialId, allItem);
        this.fragment.refreshList();
    }

    @Override
    public void onNeutral(DialogHandle u, EditText editText, EditText editText2) {
        AppUtils.copyToClipboard(this.fragment.getContext(), this.fragment.selectedItem.getNum());
        Objects.requireNonNull(this.fragment);
        ToastUtils.show("已复制单号", Toast.LENGTH_SHORT);
    }

    @Override
    public void onNegative(DialogHandle u, EditText editText, EditText editText2) {
        // The loop walks backwards, so removing index i leaves the lower indices valid. It stops
        // at the first entry matching the selected item's id and dismisses the dialog whether or
        // not one was found.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            if (((ExpressItem) this.items.get(i)).getId().equals(this.fragment.selectedItem.getId())) {
                this.items.remove(i);
                ListExpressWidget.saveItems(this.fragment.serialId, this.items);
                this.fragment.refreshList();
                u.dismiss();
                return;
            }
        }
        u.dismiss();
    }

    public void fillFields(EditText editText, EditText editText2) {
        editText.setText(this.fragment.selectedItem.getRemark());
        editText2.setText(this.fragment.selectedItem.getNum());
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissing the dialog finishes the hosting activity and removes its task.
        this.fragment.getActivity().finishAndRemoveTask();
    }
}
