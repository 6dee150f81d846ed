/*
 * Holds one Material color group: its name, the swatch color, the header color and the shades in
 * the order they were given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One Material color group: its swatch color (shade 500), header color (shade 700) and shades.
 */
public class ColorGroup {
    public String name;
    /**
     * Set from shade "500", and header from "700"; both stay null if that shade is missing.
     */
    public String cardColor;
    public String headerColor;
    /**
     * first is the shade name ("50" ... "A700"), second the code ("#RRGGBB").
     */
    public final List<KeyValueList.Pair> colors = new ArrayList<>();
}
