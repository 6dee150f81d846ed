/*
 * Runs a search on every text change. The trimmed input is used as the keyword, and the clear
 * button shows only while that keyword is non-empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.added_search.AddedSearchActivity;

/**
 * 输入变化时立即搜索；有输入时显示清空按钮
 */
public final class SearchTextWatcher implements TextWatcher {
    public final AddedSearchActivity activity;

    public SearchTextWatcher(AddedSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        // Input of only spaces trims to empty, so the clear button stays hidden and an empty
        // keyword is searched.
        activity.binding.inputClear.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
        activity.viewModel.search(keyword);
    }
}
