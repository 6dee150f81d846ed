package unnamed;

/**
 * 通知上的一个按钮（ServiceNotification.actions / invisibleActions 的元素）
 */
public class NotifAction {
}
