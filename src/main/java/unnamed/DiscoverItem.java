package unnamed;

/**
 * 发现页分组中的一项
 */
public interface DiscoverItem {
}
