/*
 * Abstract store of ListItem records: add one, read them all, or delete one.
 */
package unnamed;

import java.util.List;

public abstract class RecordStore {
    public abstract void insert(ListItem listItem);

    public abstract List<ListItem> getAll();

    public abstract void delete(ListItem listItem);
}
