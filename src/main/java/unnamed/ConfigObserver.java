/*
 * When run, reads the double-click flag from PurchaseStore and passes it to the consumer's
 * doubleClickState.
 */
package unnamed;

/**
 * 启动后在后台执行一次：把双击设置的当前状态交给应用范围的配置 ViewModel（已添加页据此显示双击提示）
 */
public final class ConfigObserver implements Runnable {
    public final ConfigConsumer consumer;

    public ConfigObserver(ConfigConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
        consumer.doubleClickState.update(PurchaseStore.isDoubleClickEnabled());
    }
}
