/*
 * Ties ClickActionSetting to one fixed launch key; getLaunch1 reads that same key, so the two must
 * change together.
 */
package unnamed;

/**
 * 第二个点击区域（如日期）的点击事件，存为 "launch_1"
 */
public class DeleteDialogHost extends ClickActionSetting {

    public DeleteDialogHost(boolean vip, String title) {
        super(title);
        this.vip = vip;
        this.launchKey = "launch_1";
    }

    public static String getLaunch1(ExtrasJson store) {
        return getClickAction(store, "launch_1");
    }
}
