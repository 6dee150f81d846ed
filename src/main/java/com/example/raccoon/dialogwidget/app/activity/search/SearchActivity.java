/*
 * Search screen for widget types. Each text change runs searchWidgets over the enabled entries in
 * AppWidgetCenter's registry and shows matches with the keyword highlighted. Pressing the
 * keyboard's search action, or opening a result, saves the trimmed input to a history of at most
 * 10 words. The history is kept as a JSON string array in AppConfig.configStore, and its box is
 * visible only while the input is empty. A tapped result opens WidgetDesignActivity for that type.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivitySearchBinding;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppConfig;
import unnamed.CommonUtils;
import unnamed.Item;
import unnamed.SearchHistoryCallback;
import unnamed.ShowKeyboardRunnable;

/**
 * 小部件搜索：按名称或搜索编号查找小部件类型，点击打开它的设计页；记录搜索历史
 */
public class SearchActivity extends BaseAppActivity<ActivitySearchBinding> {
    /**
     * configStore key holding the history as a Gson-encoded String[].
     */
    public static final String HISTORY_KEY = "search_widget_history";
    public static final int HISTORY_SIZE = 10;

    /**
     * Created with the activity so search() can fill it even before any results exist.
     */
    public final ResultAdapter adapter = new ResultAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.cancel.setOnClickListener(v -> finishAfterTransition());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searching on every edit keeps results live; the history is not touched here,
                // only on the search action or when a result is opened.
                search(s.toString().trim());
            }
        });
        binding.input.setOnEditorActionListener((view, actionId, event) -> {
            // Returning false for other actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            String keyword = view.getText().toString().trim();
            addHistory(keyword);
            search(keyword);
            return true;
        });
        showHistory();
        // Posted with a 100 ms delay rather than run at once, so the keyboard is shown after
        // onCreate has finished.
        BaseApplication.postToMainThread(new ShowKeyboardRunnable(this), 100L);
    }

    /**
     * 名称包含关键字，或关键字等于搜索编号的小部件；空关键字时清空结果、显示历史
     */
    public static List<Item> searchWidgets(String keyword) {
        List<Item> result = new ArrayList<>();
        // Empty input returns an empty list at once, so clearing the box clears the results
        // without scanning the registry.
        if (TextUtils.isEmpty(keyword)) {
            return result;
        }
        for (Item item : AppWidgetCenter.instance.widgetRegistry.handlers) {
            // Disabled entries are never returned, even on an exact searchId match.
            if (!item.enable) {
                continue;
            }
            // The name test is a plain case-sensitive contains; searchId is compared as text, so
            // searchId 12 matches "12" but not "012" or "1".
            if ((item.widgetName != null && item.widgetName.contains(keyword))
                    || String.valueOf(item.searchId).equals(keyword)) {
                result.add(item);
            }
        }
        return result;
    }

    public void search(String keyword) {
        adapter.keyword = keyword;
        adapter.items.clear();
        adapter.items.addAll(searchWidgets(keyword));
        adapter.notifyDataSetChanged();
        // The history box needs both an empty keyword and at least one saved word, and it hides
        // while any results query is active.
        binding.historyBox.setVisibility(TextUtils.isEmpty(keyword) && getHistory().length > 0 ? View.VISIBLE : View.GONE);
    }

    public String[] getHistory() {
        String json = AppConfig.configStore.getString(HISTORY_KEY, null);
        String[] history = json == null ? null : new Gson().fromJson(json, String[].class);
        // A missing key gives no JSON and so an empty array; Gson returning null, as it does for
        // the text "null", also ends up as an empty array, so callers never get null.
        return history == null ? new String[0] : history;
    }

    /**
     * 最新的在前，去重，最多 10 条
     */
    public void addHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // LinkedHashSet keeps insertion order and drops repeats: history [a, b, c] plus keyword b
        // gives [b, a, c]. The loop stops once 10 distinct words are held, so the oldest ones fall
        // off.
        Set<String> words = new LinkedHashSet<>();
        words.add(keyword);
        for (String word : getHistory()) {
            if (words.size() >= HISTORY_SIZE) {
                break;
            }
            words.add(word);
        }
        AppConfig.configStore.putString(HISTORY_KEY, new Gson().toJson(words.toArray(new String[0])));
        showHistory();
    }

    public void showHistory() {
        new SearchHistoryCallback(this).onHistoryLoaded(getHistory());
    }

    public void openWidget(Item item) {
        // What is saved is the text typed in the box, not the chosen widget's name, and empty
        // input is ignored by addHistory.
        addHistory(binding.input.getText().toString().trim());
        Intent intent = new Intent(this, WidgetDesignActivity.class);
        intent.putExtra("_widgetId", item.widgetId);
        startActivity(intent);
    }

    public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {
        public final List<Item> items = new ArrayList<>();
        /**
         * Starts as "" and is replaced on every search so rows highlight the current keyword.
         */
        public String keyword = "";

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_search, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Item item = items.get(position);
            holder.title.setText(CommonUtils.highlightKeyword(item.widgetName, keyword,
                    getResources().getColor(R.color.colorPrimary)));
            holder.itemView.setOnClickListener(v -> openWidget(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final TextView title;

            public Holder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
            }
        }
    }
}
