/*
 * Declares the storage operations for app items keyed by serial id, including a list query that
 * also filters by quadrant.
 */
package unnamed;

import java.util.List;

public abstract class ItemDao {
   public abstract void insertItem(AppInfo appInfo);

   public abstract void deleteByKey(String serialId);

   public abstract AppInfo getItem(String serialId);

   public abstract List<AppInfo> getItems(String serialId, int quadrant);

   public abstract void insertItems(List<AppInfo> items);

   public abstract void updateItems(List<AppInfo> items);

   public abstract void updateItem(AppInfo appInfo);
}
