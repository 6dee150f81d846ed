/*
 * Marks a type with the design page class to use for it; runtime retention lets that class be read
 * by reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 小部件的设计页面
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DesignPageAnnotation {
    Class<? extends DesignPage> value();
}
