/*
 * Plain holder of app metadata with no logic; callers set and read the fields directly.
 */
package unnamed;

public class AppInfo {
    public String label;
    public String name;
    public String packageName;
    public int height;
    public long firstInstallTime;
    public long lastUpdateTime;
    public int versionCode;
    public int width;
}
