/*
 * Holds one paste snippet as two parts. The id also serves as its creation time, and the text is
 * shown in the widget row and stored inside the JSON list.
 */
package com.jalnezo.widget.clipboard.data;

import unnamed.Model;

/**
 * 一个快速粘贴项：id 为添加时的时间戳
 */
public class ClipboardItem implements Model.Identifiable<Long> {
    public long id;
    public String content;

    public ClipboardItem(long id, String content) {
        this.id = id;
        this.content = content;
    }

    @Override
    public Long getId() {
        return id;
    }

    public long getCreateTime() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
