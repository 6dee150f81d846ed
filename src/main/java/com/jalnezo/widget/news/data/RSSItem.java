/*
 * Holds one entry read from an RSS or Atom feed as public fields. Only a few fields have getters
 * or setters, and those accessors just read or write the field, so code may set any field directly
 * with nothing checked.
 */
package com.jalnezo.widget.news.data;

/**
 * RSS/Atom 源中的一条内容
 */
public class RSSItem {
    public String rssTitle;
    public String rssLink;
    public String link;
    public String title;
    public String description;
    public String pubDate;
    /**
     * Kept beside the pubDate text so that entries can be compared by a number instead of by the
     * date string.
     */
    public long pubDateTime;
    public String previewImg;
    public String guid;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public long getPubDateTime() {
        return pubDateTime;
    }

    public void setPubDateTime(long pubDateTime) {
        this.pubDateTime = pubDateTime;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
