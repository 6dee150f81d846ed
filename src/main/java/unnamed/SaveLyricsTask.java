/*
 * Runnable that builds a new sentence row and inserts it through the app database. The row gets a
 * random UUID as id, equal creation and update times taken from the current clock, and the given
 * content and category. categoryId must be set before run(), or the row keeps null.
 */
package unnamed;

import com.jalnezo.comm.widget.global.db.AppDatabase;

import java.util.UUID;

/**
 * 后台保存一条歌词（sentence 表，categoryId 为空时未分类）
 */
public final class SaveLyricsTask implements Runnable {
    public final String content;
    public String categoryId;

    public SaveLyricsTask(String content) {
        this.content = content;
    }

    @Override
    public final void run() {
        ListItem item = new ListItem();
        item.id = UUID.randomUUID().toString();
        item.createTime = System.currentTimeMillis();
        item.updateTime = item.createTime;
        item.content = content;
        item.categoryId = categoryId;
        AppDatabase.getInstance().getSentenceDao().insert(item);
    }
}
