/*
 * Marks an interface-method parameter whose value fills a path placeholder.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数值替换路径中同名的 {name} 占位。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PathParam {
    /**
     * The placeholder name, written without braces.
     */
    String value();

    /**
     * Whether the value is already encoded; false unless set.
     */
    boolean encoded() default false;
}
