/*
 * Opens a bottom sheet listing the target widget's log history, then dismisses the action sheet it
 * was launched from. The new sheet is stored in owner.confirmSheet. Its close button and its
 * dismissal both go through listeners bound to the same fragment.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 显示历史日志弹窗
 */
public final class ShowHistoryClickListener implements View.OnClickListener {
    public final TargetWidgetFragment owner;

    public ShowHistoryClickListener(TargetWidgetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        {
            // Each click builds a fresh sheet and replaces whatever owner.confirmSheet held.
            owner.confirmSheet = new BottomSheetDialog(owner.getContext());

            View view = View.inflate(owner.getContext(), R.layout.appwidget_target_bottom_sheet_target_add_target_log_history, null);
            ((Button) view.findViewById(R.id.close_btn)).setOnClickListener(new DismissAndFinishClickListener(owner));
            ListView historyList = (ListView) view.findViewById(R.id.history_list);
            // Created through owner because TargetHistoryAdapter is an inner class of the
            // fragment.
            TargetWidgetFragment.TargetHistoryAdapter logHistoryAdapter = owner.new TargetHistoryAdapter();
            historyList.setAdapter(logHistoryAdapter);

            owner.confirmSheet.setOnDismissListener(new FragmentFinishDismissListener(owner));
            owner.confirmSheet.setContentView(view);
            owner.confirmSheet.show();
        }

        // The action sheet closes only after the history sheet has been shown.
        owner.actionSheet.dismiss();
    }
}
