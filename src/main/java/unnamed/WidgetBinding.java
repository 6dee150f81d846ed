package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在 SDKWidgetProvider 子类上：这个桌面组件提供者承载的小部件类型
 * （小部件类上对应的是 {@link WidgetProviderInfo}）
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface WidgetBinding {
    /**
     * WidgetBase 的子类
     */
    Class<?> value();
}
