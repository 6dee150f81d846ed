package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantDialogInputBinding;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantSpinnerItemBinding;

import java.util.ArrayList;
import java.util.List;

public class QuadrantDialogFragment extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppwidgetTodoQuadrantDialogInputBinding view =
                AppwidgetTodoQuadrantDialogInputBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(getContext(),
                R.style.CommInputDialog)
                .create();
        view.firstBtn
                .setOnClickListener(new DismissDialogClickListener2(dialog));
        view.secondlyBtn
                .setOnClickListener(new TodoBatchSaveListener(this, view, dialog));
        // The array index equals the quadrant id, 0 to 3, so the order array can pick an option by
        // its id.
        QuadrantEditDialogFragment.QuadrantOption[] data = {
                new QuadrantEditDialogFragment.QuadrantOption(0,
                        TodoQuadrantFeature.getQuadrantTitle0(prefStore)),
                new QuadrantEditDialogFragment.QuadrantOption(1,
                        TodoQuadrantFeature.getQuadrantTitle1(prefStore)),
                new QuadrantEditDialogFragment.QuadrantOption(2,
                        TodoQuadrantFeature.getQuadrantTitle2(prefStore)),
                new QuadrantEditDialogFragment.QuadrantOption(3,
                        TodoQuadrantFeature.getQuadrantTitle3(prefStore))
        };
        // Example: an order of {2, 0, 1, 3} puts the options with ids 2, 0, 1 and 3 at spinner
        // positions 0 to 3. The order must have at least four entries, each between 0 and 3, or
        // the array lookup throws.
        int[] indexOrders = QuadrantWidget.getQuadrantOrder(prefStore);
        List<QuadrantEditDialogFragment.QuadrantOption> orders = new ArrayList<>();
        for (int i = 0; i < 4; i++)
            orders.add(data[indexOrders[i]]);
        quadrantItems = orders;
        BaseListAdapter<QuadrantEditDialogFragment.QuadrantOption, AppwidgetTodoQuadrantSpinnerItemBinding> a = new
                QuadrantSpinnerAdapter(this);
        view.spinner.setAdapter(a);
        a.setItems(quadrantItems);
        // The "quadrant" extra is used as a spinner position, not as a quadrant id. With no extra
        // (-1), position 1 is selected, which is the second entry in the current order.
        int selectQuadrant = extras.get("quadrant", int.class, -1).intValue();
        selectQuadrant = selectQuadrant == -1 ? 1 : selectQuadrant;
        view.spinner.setSelection(selectQuadrant);
        dialog.setCancelable(true);
        // Back can cancel the dialog but a touch outside cannot, so a stray tap does not discard
        // typed text.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(view.getRoot());
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnDismissListener(new FinishTaskOnDismissListener3(this));
        dialog.show();
        CommonUtils.showKeyboard(view.txtEt);
        // The AlertDialog carries the UI, so only an empty View is returned.
        return new View(getContext());
    }

    public static final int DEFAULT_INDEX = 0;
    public List<QuadrantEditDialogFragment.QuadrantOption> quadrantItems = new ArrayList<>();
}
