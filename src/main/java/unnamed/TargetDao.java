/*
 * Declares the storage operations for target items: reading all targets of a serial id, inserting
 * and updating single targets, and deleting one by id or all of a serial id.
 */
package unnamed;

import com.jalnezo.widget.target.db.entities.TargetItem;

import java.util.List;

public abstract class TargetDao {
   public abstract void deleteTarget(String id);

   public abstract void deleteAllTargets(String serialId);

   public abstract List<TargetItem> getTargets(String serialId);

   public abstract void insertTarget(TargetItem target);

   public abstract void updateTarget(TargetItem target);
}
