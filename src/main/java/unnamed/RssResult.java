/*
 * Carries one RSS feed's parsed items, starting as an empty list, and an optional message.
 */
package unnamed;

import com.jalnezo.widget.news.data.RSSItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个 RSS 源的解析结果：内容条目，以及失败时的提示
 */
public class RssResult {
    public List<RSSItem> items = new ArrayList<>();
    public String message;
}
