/*
 * Builds the sectioned, searchable app list for the activity when subscribed. It reads the
 * activity's search text, keeps installed apps whose label or package name matches it, and turns
 * each match into an entry with highlighted text and a sort key. The entries are sorted, and runs
 * that share an index character become sections. Optional header and footer sections from the
 * activity are added, and the whole list is emitted in a single onNext.
 */
package unnamed;

import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.AppListActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class AppListSubscriber implements ObservableOnSubscribe<Object> {
   public final AppListActivity activity;

   public AppListSubscriber(AppListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void subscribe(ObservableEmitter<Object> emitter) {
      // Lowercased once here; each label and package name is lowercased below, so the match
      // ignores case.
      String keyword = activity.searchText.toLowerCase(Locale.ROOT);
      List<ResolveInfo> apps = AppUtils.getNonSystemAppsFirstList(activity);
      ArrayList<AppListActivity.AppEntry> entries = new ArrayList<>();
      int highlightColor = CommonUtils.resolveThemeColor(activity, R.attr.colorAccent);

      for (ResolveInfo info : apps) {
         String label = info.activityInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
         String packageName = info.activityInfo.applicationInfo.packageName;
         // An empty keyword keeps every app. Otherwise an app stays if either its label or its
         // package name contains the keyword, so "mail" keeps a package "com.x.mail" even when its
         // label lacks the word.
         if (!TextUtils.isEmpty(keyword) && !label.toLowerCase().contains(keyword)
               && !packageName.toLowerCase(Locale.ROOT).contains(keyword)) {
            continue;
         }
         AppListActivity.AppEntry entry = new AppListActivity.AppEntry();
         entry.label = entry.appName = label;
         entry.packageName = packageName;
         entry.highlightedLabel = CommonUtils.highlightKeyword(label, keyword, highlightColor);
         entry.highlightedPackage = CommonUtils.highlightKeyword(packageName, keyword, highlightColor);
         // The mapped label is stored as the sort key, and its first character picks the section.
         char indexChar = (entry.sortKey = AppUtils.mapChars(label)).charAt(0);
         // Anything outside A-Z is grouped under '#'
         if (indexChar < 'A' || indexChar > 'Z') {
            indexChar = '#';
         }
         entry.indexChar = indexChar;
         entries.add(entry);
      }

      // Sorting first is what makes grouping by consecutive runs work. A new section starts
      // whenever an entry's index character differs from the previous one, so unsorted input would
      // split one letter into several sections.
      Collections.sort(entries, AppSortComparator2.INSTANCE);
      // A space never equals an index character (A-Z or '#'), so the first entry always opens a
      // section.
      char currentLetter = ' ';
      ArrayList<AppListActivity.AppSection> sections = new ArrayList<>();
      ArrayList<AppListActivity.AppEntry> sectionEntries = new ArrayList<>();
      for (AppListActivity.AppEntry entry : entries) {
         char letter = entry.indexChar;
         if (letter != currentLetter) {
            sectionEntries = new ArrayList<>();
            sectionEntries.add(entry);
            AppListActivity.AppSection section = new AppListActivity.AppSection();
            section.letter = entry.indexChar;
            section.entries = sectionEntries;
            sections.add(section);
            currentLetter = letter;
            continue;
         }
         sectionEntries.add(entry);
      }

      // The header goes in front of all letter sections and the footer after them; either one is
      // skipped when the activity returns null.
      AppListActivity.AppSection header = activity.getHeaderSection(keyword);
      if (header != null) {
         sections.add(0, header);
      }

      AppListActivity.AppSection footer = activity.getFooterSection();
      if (footer != null) {
         sections.add(footer);
      }

      emitter.onNext(sections);
   }
}
