package unnamed;

import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.util.List;

/**
 * Log entries are inserted singly or in bulk, queried or deleted per target (target_id), or
 * deleted per widget (widget_serial_id).
 */
public abstract class TargetLogDao {

    public abstract void insert(TargetItemLog logItem);

    public abstract List<TargetItemLog> queryByTag(String tag);

    public abstract void insertAll(List<TargetItemLog> logItems);

    public abstract void delete(String targetId);

    public abstract void deleteByTag(String tag);

}
