package unnamed;

/**
 * The standard (AOSP) way: View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
 */
public class DefaultStatusBarStrategy implements StatusBarStrategy {
}
