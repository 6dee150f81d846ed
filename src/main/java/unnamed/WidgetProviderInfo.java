/*
 * Runtime-retained type annotation naming the SDKWidgetProvider subclass a type goes with, so it
 * can be read by reflection.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义 Widget 注解（桌面组件的配置注解）
 * @param value SDKWidgetProvider 的子类
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface WidgetProviderInfo {
    /**
     * The bounded Class type makes the compiler reject any class that is not an SDKWidgetProvider
     * subclass.
     */
    Class<? extends SDKWidgetProvider> value();
}
