/*
 * Single-method contract letting the host scroll a tab's content back to the start.
 */
package unnamed;

/**
 * 主界面的标签页：再次点击当前标签时回到顶部
 */
public interface Refreshable {
    void scrollToTop();
}
