/*
 * Declares the reads and writes of the rss table, all keyed by a widget's serialId, for an
 * implementation to supply.
 */
package unnamed;

import com.jalnezo.widget.news.data.entities.RssEntity;

import java.util.List;

/**
 * 表 rss 的读写（RssDaoImpl 实现）
 */
public abstract class RssDao {
    /**
     * 删除小部件的全部内容
     */
    public abstract void deleteBySerialId(String serialId);

    /**
     * 小部件的内容，新发布的在前
     */
    public abstract List<RssEntity> getBySerialId(String serialId);

    public abstract void insertAll(List<RssEntity> entities);
}
