package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantDialogEditBinding;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantSpinnerItemBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

import java.util.ArrayList;
import java.util.List;

public class QuadrantEditDialogFragment extends BaseDialogFragment {

    /**
     * Options in display order: spinner position i holds the option for quadrant arrangeArr[i].
     */
    public List<QuadrantOption> quadrantOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing id becomes an empty string, which is then looked up like any other id.
        String value = extras.get("id", String.class, "");

        AppInfo desc = WidgetTodoDatabase.getInstance().itemDao().getItem(value);
        // For an unknown id, a data_exception toast is shown and the activity's task is finished;
        // a placeholder view is still returned to the framework.
        if (desc == null) {
            showToast(R.string.data_exception);
            getActivity().finishAndRemoveTask();
            return new View(getContext());
        }

        // The item's width field is used as its quadrant number, here and in the spinner match
        // below.
        Logger.log(" q=" + desc.width);

        AppwidgetTodoQuadrantDialogEditBinding binding = AppwidgetTodoQuadrantDialogEditBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.CommInputDialog).create();

        binding.firstBtn.setOnClickListener(new DeleteTodoClickListener(this, desc, dialog));
        binding.secondlyBtn.setOnClickListener(new EditTodoClickListener(this, binding, desc, dialog));

        PrefStore pref = prefStore;
        // Indexed by quadrant number, so descArr[q] is the option for quadrant q; the titles come
        // from the stored preferences.
        QuadrantOption[] descArr = new QuadrantOption[]{
                new QuadrantOption(0, TodoQuadrantFeature.getQuadrantTitle0(pref)),
                new QuadrantOption(1, TodoQuadrantFeature.getQuadrantTitle1(pref)),
                new QuadrantOption(2, TodoQuadrantFeature.getQuadrantTitle2(pref)),
                new QuadrantOption(3, TodoQuadrantFeature.getQuadrantTitle3(pref)),
        };

        // The order gives the quadrant shown at each position: {2,0,3,1} lists quadrants 2, 0, 3,
        // 1. It needs at least four entries, each from 0 to 3, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        int[] arrangeArr = QuadrantWidget.getQuadrantOrder(pref);
        quadrantOptions = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            QuadrantOption descItem = descArr[arrangeArr[i]];
            quadrantOptions.add(descItem);
        }

        BaseListAdapter<QuadrantOption, AppwidgetTodoQuadrantSpinnerItemBinding> adapter = new QuadrantSpinnerAdapter(this);

        int selectedPosition = 0;
        // Finds the position of the item's quadrant. With order {2,0,3,1} and quadrant 3 the
        // selection is 2; if nothing matches, position 0 stays selected.
        for (int i = 0; i < 4; i++) {
            int realQuadrant = arrangeArr[i];
            if (desc.width == realQuadrant) {
                selectedPosition = i;
                break;
            }
        }

        binding.spinner.setAdapter(adapter);
        // The list is filled before setSelection, so the chosen position exists when it is
        // selected.
        adapter.setItems(quadrantOptions);
        binding.spinner.setSelection(selectedPosition);
        // The item's packageName field supplies the text shown for editing.
        binding.txtEt.setText(desc.packageName);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Closing the dialog by cancel, an outside touch or a button dismiss runs
        // ActivityFinishDismissListener with this fragment.
        dialog.setOnDismissListener(new ActivityFinishDismissListener(this));
        dialog.show();
        return new View(getContext());
    }

    /**
     * 待办改动后重画小部件
     */
    public void refresh() {
        AppWidgetCenter.instance.refreshWidgetBySerialId(serialId);
    }

    /**
     * Pairs a quadrant number with its title for one spinner row.
     */
    public static class QuadrantOption {
        public int quadrant;
        public String label;

        public QuadrantOption(int quadrant, String label) {
            this.quadrant = quadrant;
            this.label = label;
        }
    }
}
