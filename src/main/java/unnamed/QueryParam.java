/*
 * Parameter annotation kept at runtime; value is the query parameter name.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数值作为查询参数 name=值 加到 URL 上；值为 null 时不加。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QueryParam {
    String value();

    /**
     * When true the value is added as already percent-encoded, matching the
     * addEncodedQueryParameter branch in RequestBuilder.
     */
    boolean encoded() default false;
}
