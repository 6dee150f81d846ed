/*
 * Holds the views of the 2x1 payment-code-only widget style.
 */
package unnamed;

/**
 * 2x1 只有付款码样式：整个小组件是一个按钮
 */
public class PaymentOnlyHolder extends WidgetHolder {

    public PaymentOnlyHolder(WidgetRemoteViews host) {
        super(host);
    }
}
