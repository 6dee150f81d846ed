/*
 * A type annotation kept at runtime that describes a widget, so it can be read by reflection on
 * the annotated class. The id, name, description and search id must be supplied. The tags, preview
 * size, resize flags, needed size, enabled flag and vip flag have defaults.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 小部件描述注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface WidgetInfo {
    int widgetId();//组件id
    String widgetName();//组件名称
    String widgetDescription();//组件描述
    String[] tags() default {};//组件标签
    int previewWidth() default 1;//组件添加显示宽度
    int previewHeight() default 1;//组件添加显示高度
    int previewViewApi() default 0;
    boolean canHorResize() default true;//是否可以横向调整尺寸
    boolean canVerResize() default true;//是否可以纵向调整尺寸
    int needWidth() default 1;
    int needHeight() default 1;
    boolean enable () default true;//是否启用
    int searchId();//搜索id
    boolean needVip() default false;//是否 需要vip
}
