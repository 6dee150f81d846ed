/*
 * Click-action setting fixed to the "launch_0" key, with a static reader for the value stored
 * under that key.
 */
package unnamed;

/**
 * 第一个点击区域（如时间）的点击事件，存为 "launch_0"
 */
public class VolumeShortcutPage extends ClickActionSetting {
    /**
     * The time area's own launcher (the one it inherits) under the name its app pick uses.
     */
    public final FeatureLauncher activity = launcher;

    public VolumeShortcutPage(boolean vip, String title) {
        super(title);
        // vip and launchKey are set after super returns, so the superclass constructor never sees
        // these values.
        this.vip = vip;
        this.launchKey = "launch_0";
    }

    public static String getLaunch0(ExtrasJson store) {
        return getClickAction(store, "launch_0");
    }
}
