package unnamed;

/**
 * 标准系统的状态栏处理方式
 */
public class DefaultStatusBarStrategy implements StatusBarStrategy {
}
