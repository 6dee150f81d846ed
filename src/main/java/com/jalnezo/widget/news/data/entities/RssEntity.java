/*
 * Holds one saved feed entry, filed under a widget's serialId, plus a row id and a createTime. It
 * carries RSSItem's content fields except guid. Fields are public; the three setters return this
 * so that several can be set in one chained call.
 */
package com.jalnezo.widget.news.data.entities;

/**
 * 一条 RSS 订阅内容（表 rss），按小部件的 serialId 保存
 */
public class RssEntity {
    public long id;
    public long createTime;
    public String serialId;
    /**
     * 来源（频道）的标题与链接
     */
    public String rssTitle;
    public String rssLink;
    public String link;
    public String title;
    public String description;
    public String pubDate;
    public long pubDateTime;
    public String previewImg;

    public String getTitle() {
        return title;
    }

    /**
     * Returns this so that calls chain, as in new
     * RssEntity().setTitle(t).setRssTitle(s).setPubDateTime(time), each step working on the same
     * object.
     */
    public RssEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getRssTitle() {
        return rssTitle;
    }

    public RssEntity setRssTitle(String rssTitle) {
        this.rssTitle = rssTitle;
        return this;
    }

    public long getPubDateTime() {
        return pubDateTime;
    }

    public RssEntity setPubDateTime(long pubDateTime) {
        this.pubDateTime = pubDateTime;
        return this;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public String getPubDate() {
        return pubDate;
    }
}
