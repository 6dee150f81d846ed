package unnamed;

/**
 * Switches the status bar icons of a screen between light and dark.
 */
public interface StatusBarDarkMode {
}
