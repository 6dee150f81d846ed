/*
 * Shows how many apps are selected and keeps the chosen list as a JSON string. bind attaches the
 * picker launcher, and the picker's answer arrives in onActivityResult, which serializes the
 * returned list and saves it; refresh then recounts it. The three static readers all parse the
 * same value.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定应用 "select_apps"（包名的 JSON 列表，按选择顺序）：非空时只统计这些应用；
 * 点击打开多选应用界面（StartMultipleAppOnClickListener）
 */
public class AppIconShapeSetting extends BaseFeature2<CommViewFeatureTextBinding> {

    public static final int REQUEST_PICK_APPS = 0x5A2;

    public static List<String> readAppList(ExtrasJson store) {
        // An unset key falls back to "[]", which parses to an empty list.
        List<String> apps = new Gson().fromJson(store.get("select_apps", String.class, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        // Gson can yield null, for example for a stored JSON null, so the result is replaced with
        // an empty list and is never null.
        return apps == null ? new ArrayList<>() : apps;
    }

    public static List<String> getSelectedPackages(ExtrasJson store) {
        return readAppList(store);
    }

    public static List<String> getPackageFilter(ExtrasJson store) {
        return readAppList(store);
    }

    @Override
    public void bind(PrefStore store) {
        binding.featureTitleTv.setText(R.string.design_app_select);
        binding.contentTv.setOnClickListener(new StartMultipleAppOnClickListener(this, store));
    }

    @Override
    public void refresh(PrefStore store) {
        int count = readAppList(store).size();
        // Zero shows the "none" text; otherwise the count fills the format string, so 3 selected
        // apps shows 3.
        binding.contentTv.setText(count == 0 ? getHostContext().getString(R.string.design_app_select_none)
                : getHostContext().getString(R.string.design_app_select_count, count));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request, a cancelled pick or a missing intent leaves the stored list
        // untouched.
        if (requestCode == REQUEST_PICK_APPS && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> apps = data.getStringArrayListExtra("apps");
            // A result without the "apps" extra stores "[]", which clears the selection.
            setSetting("select_apps", new Gson().toJson(apps == null ? new ArrayList<String>() : apps));
        }
    }
}
