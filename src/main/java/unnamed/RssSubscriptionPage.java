/*
 * Settings page for a news widget's RSS subscriptions. bind attaches a click handler to the
 * subscription row and refresh does nothing. The static loadRssLinks reads the saved list of feed
 * links from a JSON string.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssSubBinding;

import java.util.ArrayList;
import java.util.List;

public class RssSubscriptionPage extends BaseFeature2<AppwidgetNewsViewFeatureRssSubBinding> {

    @Override
    public void refresh(PrefStore prefs) {

    }

    @Override
    public void bind(PrefStore prefs) {
        // The listener is given this page so that it can act on it when the row is tapped.
        this.binding.subLayout.setOnClickListener(new RssSourceClickListener(this));
    }


    public static List<String> loadRssLinks(ExtrasJson prefs) {
        //读取
        String rssJson = prefs.get("rss_links", String.class, null);
        // The anonymous TypeToken subclass keeps the List<String> element type, which a plain
        // List.class would lose. Gson returns null for a null string, and malformed JSON throws.
        List<String> rssLinks = new Gson().fromJson(rssJson, new TypeToken<List<String>>() {
        }.getType());
        // A missing entry therefore yields an empty list, never null.
        if (rssLinks == null) return new ArrayList<>();
        return rssLinks;
    }


}
