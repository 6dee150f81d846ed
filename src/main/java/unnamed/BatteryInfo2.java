/*
 * Holds battery readings, mostly as strings with preset defaults, and prints them in a readable
 * form through toString.
 */
package unnamed;

import java.text.DecimalFormat;

public class BatteryInfo2 {

    public String batCapacity = "85";
    public int status = 1;
    public String technology = "nanfu";
    public String voltage = "5";
    public String temperature = "25";

    /**
     * Shared formatter with pattern "#.0": one decimal place and no forced leading zero, so 0.5
     * prints as ".5" and 3.14 as "3.1".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.0");

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "batCapacity='" + batCapacity + '\'' +
                ", technology='" + technology + '\'' +
                ", voltage='" + voltage + '\'' +
                ", temperature='" + temperature + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
