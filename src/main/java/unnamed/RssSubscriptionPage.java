package unnamed;

import com.google.gson.Gson;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssSubBinding;

import java.util.ArrayList;
import java.util.List;

public class RssSubscriptionPage extends BaseFeature2<AppwidgetNewsViewFeatureRssSubBinding> {

    @Override
    public void onPreload(PrefStore prefs) {

    }

    @Override
    public void onViewReady(PrefStore prefs) {
        this.binding.subLayout.setOnClickListener(new RssSourceClickListener(this));
    }


    /**
     * Reads the JSON list stored under "rss_links". Returns an empty list, never null, when
     * nothing is stored or the JSON decodes to null.
     */
    public static List<String> loadRssLinks(PrefStore prefs) {
        //读取
        String rssJson = prefs.get("rss_links", String.class, null);
        List<String> rssLinks = new Gson().fromJson(rssJson, new TypeCapture<List<String>>() {
        }.type);
        if (rssLinks == null) return new ArrayList<>();
        return rssLinks;
    }


}
