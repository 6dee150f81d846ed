/*
 * Abstract store of StoreItem entries, with listing, size, adding, lookup by key or type, removal
 * and clearing.
 */
package unnamed;

import java.util.List;

public abstract class ItemStore {

  public abstract List<StoreItem> getAll();

  public abstract int size();

  public abstract void add(StoreItem item);

  // find by key
  public abstract StoreItem findByKey(String key);

  public abstract List<StoreItem> getByType(int type);

  public abstract void remove(StoreItem item);

  public abstract void clear();
}
