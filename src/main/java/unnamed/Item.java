/*
 * Plain holder of one widget's registration data. toString prints the id, name, class name and
 * tags, and prints null for a missing class.
 */
package unnamed;

import java.util.Arrays;

/**
 * 已注册小部件的元数据，读取自 {@link WidgetInfo} 和 {@link DesignPageAnnotation}
 */
public class Item {
    public Class<? extends WidgetBase> widgetClass;
    public Class<?> designPage;
    public boolean enable;
    public String widgetName;
    public String widgetDescription;
    public int widgetId;
    public int searchId;
    public String[] tags;
    public int previewWidth;
    public int previewHeight;
    public int needWidth;
    public int needHeight;
    public boolean canVerResize;
    public boolean canHorResize;
    public boolean needVip;
    public int previewViewApi;

    @Override
    public String toString() {
        // Arrays.toString prints "null" for null tags, so toString does not throw on unset fields.
        return "Item{widgetId=" + widgetId + ", widgetName=" + widgetName + ", widgetClass="
                + (widgetClass == null ? null : widgetClass.getName()) + ", tags=" + Arrays.toString(tags) + "}";
    }
}
