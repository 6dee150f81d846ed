/*
 * Abstract Room-style access for check-in items and their logs; a log links to its item by guid
 * equal to the item's uid, so getLogsByGuid and deleteLogsByGuid take an item uid.
 */
package unnamed;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.List;

/**
 * 打卡数据库的访问接口：check_in_item（打卡项）和 check_in_log（按年的打卡记录，guid 为打卡项的 uid）。
 */
public abstract class CheckInDao {

    public abstract void insertItem(CheckInItem checkInItem);

    public abstract void insertItems(List<CheckInItem> list);

    public abstract void insertLog(CheckInLog checkInLog);

    public abstract void insertLogs(List<CheckInLog> list);

    public abstract void deleteItem(CheckInItem checkInItem);

    public abstract void deleteItems(List<CheckInItem> list);

    public abstract void updateItem(CheckInItem checkInItem);

    public abstract void updateItemTitle(String uid, String title);

    public abstract void deleteAllItems();

    public abstract void deleteAllLogs();

    public abstract void deleteLogsByGuid(String guid);

    public abstract List<CheckInItem> getPendingItems();

    public abstract List<CheckInItem> getItemsByStatus(int status);

    public abstract CheckInItem getItemByUid(String uid);

    public abstract List<CheckInLog> getLogsByGuid(String guid);
}
