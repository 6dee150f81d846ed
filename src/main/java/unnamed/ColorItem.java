package unnamed;

/**
 * One swatch of a colour list: the colour as "#rrggbb" or "#aarrggbb".
 */
public class ColorItem {
    public final String colorValue;

    public ColorItem(String colorValue) {
        this.colorValue = colorValue;
    }
}
