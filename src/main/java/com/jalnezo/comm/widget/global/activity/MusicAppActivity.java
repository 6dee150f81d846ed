/*
 * Builds the candidate list for choosing a music app. With an empty parameter it asks the package
 * manager for receivers of ACTION_MEDIA_BUTTON, drops duplicate and excluded packages, and returns
 * what remains as one section of items carrying name, package and sort key. A non-empty parameter,
 * or no receivers left after filtering, yields null.
 */
package com.jalnezo.comm.widget.global.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppUtils;

/**
 * 音乐App
 */
public class MusicAppActivity extends AppListActivity {

    /**
     * Package names removed from the result even when they handle media buttons; built with a
     * double-brace anonymous HashSet subclass.
     */
    public static final Set<String> EXCLUDED_PACKAGES = new HashSet<String>() {{
        add("com.miui.cit");
        add("cn.wps.moffice_eng");
        add("com.UCMobile");
        add("com.ss.android.article.news");
        add("com.ss.android.ugc.aweme");
        add("com.xiaomi.smarthome");
        add("com.duokan.reader");
        add("com.miui.fmservice");
        add("tv.danmaku.bili");
        add("com.duowan.kiwi");
    }};

    @Override
    public ItemListData loadAppList(String param) {
        if (TextUtils.isEmpty(param)) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            List<ResolveInfo> resolveInfoList =
                    getPackageManager().queryBroadcastReceivers(intent, PackageManager.GET_META_DATA);
            // 去除重复和排除的包
            Set<String> packageNames = new HashSet<>();
            // Walks backward so remove(i) never shifts indices still to be visited; for a package
            // listed more than once, its last occurrence is the one kept, e.g. receivers [a, b, a]
            // become [b, a].
            for (int i = resolveInfoList.size() - 1; i >= 0; i--) {
                String packageName = resolveInfoList.get(i).activityInfo.applicationInfo.packageName;
                if (packageNames.contains(packageName) || EXCLUDED_PACKAGES.contains(packageName)) {
                    resolveInfoList.remove(i);
                } else {
                    packageNames.add(packageName);
                }
            }
            if (resolveInfoList.size() > 0) {
                ArrayList<AppItem> items = new ArrayList<>();
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    String appName = resolveInfo.activityInfo.applicationInfo.loadLabel(getPackageManager())
                            .toString();
                    String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                    AppItem app = new AppItem();
                    app.appName = appName;
                    app.packageName = packageName;
                    // The sort key is derived from the display name by AppUtils.mapChars.
                    app.sortKey = AppUtils.mapChars(app.appName);
                    items.add(app);
                }
                ItemListData data = new ItemListData();
                // Every music app goes into one section with this fixed header character.
                data.section = '音';
                data.apps = items;
                return data;
            }
        }
        return null;
    }
}
