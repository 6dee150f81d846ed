package unnamed;

/**
 * How a device family darkens the status bar icons.
 */
public interface StatusBarStrategy {
}
