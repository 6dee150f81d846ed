/*
 * Confirm handler for the add-category dialog in LyricsActivity: it checks the text, builds a
 * ListItem, queues the insert on the background handler, asks the view model to reload and closes
 * the dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.xxxlin.core.BaseApplication;

import java.util.UUID;

/**
 * 添加分类：保存输入的分类名，再重新读取分类列表
 */
public final class AddCategoryConfirmListener implements CommAlertDialog.DialogClickListener {
    public final LyricsActivity activity;

    public AddCategoryConfirmListener(LyricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        String title = dialog.binding.txtEt.getText().toString();
        // Empty text keeps the dialog open and shows a toast; whitespace-only text is accepted
        // because it is not trimmed.
        if (TextUtils.isEmpty(title)) {
            activity.showToast(R.string.please_input_context);
            return;
        }
        ListItem category = new ListItem();
        // A new category is its own category: id and categoryId share one random UUID, and
        // createTime equals updateTime.
        category.id = UUID.randomUUID().toString();
        category.categoryId = category.id;
        category.createTime = System.currentTimeMillis();
        category.updateTime = category.createTime;
        category.title = title;
        // Same handler as loadItems, so the list is read after the insert.
        BaseApplication.appBackHandler.post(() -> AppDatabase.getInstance().getSentenceCategoryDao().insert(category));
        activity.viewModel.loadItems();
        dialog.dialog.dismiss();
    }
}
