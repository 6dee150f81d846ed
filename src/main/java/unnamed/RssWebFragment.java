/*
 * Shows one feed item. It sets the toolbar title from the fragment's arguments, points the
 * floating button at the item's link, and renders the item's HTML description in a WebView after
 * every image is made to scale to the page width.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.FragmentRssWebBinding;

import java.io.StringReader;
import java.util.Iterator;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

public class RssWebFragment extends BindingFragment<FragmentRssWebBinding> {
    @Override
    public int getTheme() {
        return R.style.AppTheme_NoTitle;
    }

    @Override
    public void loadData() {
        // Each argument is null when absent.
        String url = extras.get("url", String.class, null);
        String title = extras.get("title", String.class, null);
        String description = extras.get("description", String.class, null);
        // A null or empty title shows the untitled string instead.
        if (!TextUtils.isEmpty(title)) {
            binding.toolbar.setTitle(title);
        } else {
            binding.toolbar.setTitle(R.string.untitled);
        }
        // Copies whatever title the toolbar now holds, so the text view matches it in both cases.
        binding.titleTv.setText(binding.toolbar.getTitle());
        // Tints the button icon opaque white.
        binding.fab.getDrawable().setTint(0xFFFFFFFF);
        // The listener receives the url as read, which may be null.
        binding.fab.setOnClickListener(new OpenUrlClickListener(this, url));
        WebView webView = binding.webView;
        // A null description is parsed as empty text; the base URI passed is empty.
        Document doc = Parser.htmlParser().parseInput(new StringReader(description == null ? "" : description), "");
        // Scale images to fit the page width
        Iterator<Element> iterator = doc.select("img").iterator();
        while (iterator.hasNext()) {
            Element img = iterator.next();
            // Sets max-width and height attributes and an inline style; attr replaces any style
            // the image already had.
            img.attr("max-width", "100%");
            img.attr("height", "auto");
            img.attr("style", "max-width:100%;height:auto");
        }
        // With a null base URL the page loads against about:blank, so relative links in the
        // description do not resolve to the feed's site.
        webView.loadDataWithBaseURL(null, doc.outerHtml(), "text/html", "utf-8", null);
    }
}
