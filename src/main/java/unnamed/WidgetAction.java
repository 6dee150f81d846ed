/*
 * Runtime-retained method marker listing the Intent actions a method handles; value is an array so
 * one method can answer several actions.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记处理指定 Intent action 的方法，参数由 {@link WidgetParam} 从 Intent 中取得
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetAction {
    String[] value();
}
