/*
 * Plain mutable holder for one grid cell; the fields are public, are set in the constructor, and
 * are not checked for null.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * 网格应用盒子的一格：图标、名称和启动的包名（包名为空时点击打开设计页）
 */
public class AppCellItem {
    public Bitmap icon;
    public String name;
    public String packageName;

    public AppCellItem(Bitmap icon, String name, String packageName) {
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
    }
}
