package unnamed;

import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.util.List;

/**
 * Log entries are grouped by tag. They are inserted singly or in bulk, queried or deleted per tag,
 * or deleted one at a time by id.
 */
public abstract class TargetLogDao {

    public abstract void insert(TargetItemLog logItem);

    public abstract List<TargetItemLog> queryByTag(String tag);

    public abstract void insertAll(List<TargetItemLog> logItems);

    public abstract void deleteById(String id);

    public abstract void deleteByTag(String tag);

}
