/*
 * Reaches the widget catalog class by reflection: each typed getter passes a method name to call,
 * which loads the class, invokes that static method and returns the result for the getter to cast.
 * When the catalog class is absent every getter gets an empty list.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页和发现页的小部件目录。目录由 WidgetTypeEnumPlus 给出，它引用全部小部件类，所以这里按类名取它：
 * 主界面不必等所有小部件编入才能运行，未编入时目录为空。
 */
public final class WidgetCatalog {
    public static final String CATALOG_CLASS = "com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus";

    /**
     * WidgetTypeEnumPlus.getDiscoverData()：按分组的发现页数据
     */
    @SuppressWarnings("unchecked")
    public static List<DiscoverGroup> getDiscoverData() {
        return (List<DiscoverGroup>) call("getDiscoverData", null, null);
    }

    /**
     * WidgetTypeEnumPlus.getHotWidget()：首页热门小部件
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getHotWidget() {
        return (List<T>) call("getHotWidget", null, null);
    }

    /**
     * WidgetTypeEnumPlus.getAll(group)：一个分组的全部小部件
     */
    @SuppressWarnings("unchecked")
    public static List<WidgetInfo2> getAll(Object group) {
        // The parameter type is the runtime class of group, so the catalog method must be declared
        // with exactly that class; a null group throws before any lookup.
        return (List<WidgetInfo2>) call("getAll", group.getClass(), group);
    }

    public static Object call(String name, Class<?> argType, Object arg) {
        try {
            Class<?> catalog = Class.forName(CATALOG_CLASS);
            if (argType == null) {
                return catalog.getMethod(name).invoke(null);
            }
            Method method = catalog.getMethod(name, argType);
            return method.invoke(null, arg);
        } catch (ClassNotFoundException e) {
            Logger.log("widget catalog not in build: " + e.getMessage());
            return new ArrayList<>();
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, including an exception thrown inside the catalog
            // method, is wrapped in IllegalStateException rather than hidden.
            throw new IllegalStateException("widget catalog " + name, e);
        }
    }
}
