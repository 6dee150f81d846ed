package unnamed;

/**
 * 状态栏处理方式（各厂商系统）
 */
public interface StatusBarStrategy {
}
