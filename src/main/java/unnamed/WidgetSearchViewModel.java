/*
 * Searches every registered widget for a keyword and publishes the hits through results. Each
 * widget record is bound or created through AppWidgetCenter and wrapped in a SearchItem that
 * records where the keyword occurs in the widget name. The item is kept if the name contains the
 * keyword, the keyword parses to the widget's searchId, or it equals one of its tags. An empty
 * keyword publishes null rather than an empty list.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.List;

public class WidgetSearchViewModel extends BaseViewModel
{
    public MutableData<List<SearchItem>> results;

    public static class SearchItem
    {
        public List<Integer> matchIndices;

        public String keyword;

        public WidgetEntry widget;

        public SearchItem(String keyword, WidgetEntry widget)
        {
            this.matchIndices = new ArrayList<>();
            this.keyword = keyword;
            this.widget = widget;

            // The keyword must not be empty; search builds items only after rejecting empty
            // keywords.
            int keywordLength = keyword.length();
            int scanOffset = 0;

            ArrayList<Integer> indices = new ArrayList<>();
            // Collects matches that do not overlap: for the name abcab and keyword ab, the scan
            // finds 0, moves to 2, finds 3, moves to 5, and stops when indexOf returns -1.
            while (true)
            {
                int matchIndex = widget.info.widgetName.indexOf(keyword, scanOffset);
                if (matchIndex < scanOffset)
                {
                    break;
                }
                indices.add(matchIndex);
                scanOffset = matchIndex + keywordLength;
            }

            // scanOffset is still 0 only when nothing matched, and matchIndices then stays an
            // empty list.
            if (scanOffset > 0)
                matchIndices = indices;
        }
    }

    public WidgetSearchViewModel()
    {
        this.results = new MutableData<>(null);
    }

    public void search(String keyword)
    {
        if (TextUtils.isEmpty(keyword))
        {
            // null means no query, which differs from an empty list meaning a query with no hits.
            this.results.setValue(null);
            return;
        }

        ArrayList<SearchItem> searchResults = new ArrayList<>();

        List<WidgetRecord> widgetClasses = WidgetClassResolver.getAllWidgetClasses();
        int size = widgetClasses.size();
        // Records are visited from last to first, so results come out in reverse registry order.
        for (int i = size - 1; i >= 0; i--)
        {
            WidgetRecord indexedValue = widgetClasses.get(i);
            // Records without a value get their widget from ensureWidget; the others are bound to
            // their stored value.
            WidgetEntry widget = indexedValue.value == null
                    ? AppWidgetCenter.instance.ensureWidget(indexedValue.index)
                    : AppWidgetCenter.instance.bindWidget(indexedValue.index, indexedValue.value);
            SearchItem searchItem = new SearchItem(keyword, widget);

            Item widgetItem = widget.info;
            if (widgetItem.widgetName.contains(keyword))
            {
                searchResults.add(searchItem);
            } else
            {
                try
                {
                    // A numeric keyword such as 12 also matches the widget whose searchId is 12;
                    // non-numbers throw here and fall through to the tag check.
                    int widgetId = Integer.parseInt(keyword);
                    if (widgetId == widgetItem.searchId)
                    {
                        searchResults.add(searchItem);
                        continue;
                    }
                } catch (Exception e)
                {
                    // ignore
                }

                String[] aliases = widgetItem.tags;
                if (aliases != null)
                {
                    int aliasLength = aliases.length;
                    for (int j = 0; j < aliasLength; j++)
                    {
                        // Tags must equal the keyword exactly, unlike the substring match on the
                        // name; the break keeps one widget from being added twice.
                        if (aliases[j].equals(keyword))
                        {
                            searchResults.add(searchItem);
                            break;
                        }
                    }
                }
            }
        }
        this.results.setValue(searchResults);
    }
}
