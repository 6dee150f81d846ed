/*
 * Marks an interface method with the relative path it requests; RUNTIME retention lets the
 * annotation be read by reflection while the app runs.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 以 HTTP GET 请求相对路径 value（可含 {name} 占位，由 PathParam 填入）。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GetRequest {
    /**
     * Defaults to an empty path.
     */
    String value() default "";
}
