/*
 * Runnable that inserts one new ListItem holding the given text into the sentence table of
 * AppDatabase, with a fresh id.
 */
package unnamed;

import com.jalnezo.comm.widget.global.db.AppDatabase;

public final class InsertRecordTask implements Runnable {
    public final String content;

    public InsertRecordTask(String content) {
        this.content = content;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListItem item = new ListItem();
        item.id = DeviceIdUtils.newId();
        // Create and update times get the same value, so a new record starts out unedited.
        item.updateTime = item.createTime = System.currentTimeMillis();
        item.content = content;
        AppDatabase.getInstance().getSentenceDao().insert(item);
    }
}
