/*
 * Runtime-retained parameter marker naming the Intent extra to read, with defVal as the text
 * converted when that extra is missing.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 命令方法参数：取 Intent 中名为 value 的 extra，缺少时按 defVal 转换
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetParam {
    String value();

    String defVal() default "";
}
