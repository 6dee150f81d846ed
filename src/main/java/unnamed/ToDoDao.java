/*
 * Declares storage operations for to-do items: single and bulk inserts, update and delete, and
 * queries, counts and deletion scoped by tag. Queries and counts can also be limited to items
 * since a given time or, for counts, to a given status.
 */
package unnamed;

import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.List;

public abstract class ToDoDao {

    public abstract void insert(ToDoItem todoItem);

    public abstract void deleteByTag(String tag);

    public abstract List<ToDoItem> queryByTag(String tag);

    public abstract List<ToDoItem> queryByTagSince(String tag, long updateTime);

    public abstract void update(ToDoItem todoItem);

    public abstract void insertAll(List<ToDoItem> todoItems);

    public abstract void delete(ToDoItem todoItem);

    public abstract long countByTag(String tag);

    public abstract long countByTagSince(String tag, long time);

    public abstract long countByTagAndStatus(String tag, int status);

}
