/*
 * Groups callbacks used by prompt dialogs.
 */
package unnamed;

/**
 * 提示类对话框的回调
 */
public interface PromptDialog {
    interface Listener {
        /**
         * 用户点了确认按钮，对话框已关闭
         */
        default void onConfirm() {
        }
    }
}
