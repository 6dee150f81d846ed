/*
 * Holds the fixed twelve choices and reads the current choice from a style's extras; it cannot be
 * instantiated.
 */
package unnamed;

/**
 * 星座: the twelve names the backend knows, and the one the widget style holds.
 */
public final class ConstellationUtils {
    /**
     * The radio buttons are built in this array's order.
     */
    public static final String[] NAMES = new String[]{
            "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    private ConstellationUtils() {
    }

    /**
     * The chosen constellation under "constellation_name", or null when none is chosen.
     */
    public static String getConstellationName(ExtrasJson extras) {
        return extras.get("constellation_name", String.class, null);
    }
}
