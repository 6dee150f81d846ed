/*
 * Handles the confirm button of the add-lyrics dialog. Empty input only shows a toast and leaves
 * the dialog open. Otherwise the text goes to a background save task tagged with the sidebar's
 * selected category, the item list is asked to reload, and the dialog is dismissed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.activity.BaseActivity;

import java.util.Objects;

public final class AddLyricsConfirmListener implements CommAlertDialog.DialogClickListener {
    public final LyricsActivity activity;

    public AddLyricsConfirmListener(LyricsActivity lyricsActivity) {
        this.activity = lyricsActivity;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {

        Objects.requireNonNull(activity);

        String inputText = dialog.binding.txtEt.getText().toString();
        if (TextUtils.isEmpty(inputText)) {
            activity.showToast(R.string.please_input_context);
        } else {
            // The view model is fetched only on the non-empty path, so an empty input never
            // touches the list state.
            ItemListViewModel viewModel = activity.getViewModel(ItemListViewModel.class);
            Objects.requireNonNull(viewModel);
            // 交给后台保存输入内容
            SaveLyricsTask task = new SaveLyricsTask(inputText);
            // 存入侧栏选中的分类（-1 为未选中）
            int index = viewModel.selectedIndexLiveData.getValue();
            // The selected index is unboxed from the LiveData, so it must hold a value. A negative
            // index stores a null category. Any other index is used directly on
            // categoryAdapter.items and must be within that list's range.
            task.categoryId = index < 0 ? null : this.activity.categoryAdapter.items.get(index).categoryId;
            BaseApplication.taskExecutor.submit(task);
            viewModel.loadItems();
            //关闭
            dialog.dialog.dismiss();
        }
    }
}
