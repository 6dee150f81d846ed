/*
 * Marks a method parameter with a name and an encoded flag; runtime retention lets code read both
 * through reflection while the program runs.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.PARAMETER})
public @interface NamedParam {
    /**
     * 字段名
     */
    String value();


    /**
     * 是否已编码
     */
    boolean encoded() default false;
}
