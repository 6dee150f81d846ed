/*
 * Plain holder of battery readings with preset defaults (85 percent, "5" volts, "25" degrees,
 * status 1), which toString prints as quoted name=value pairs. Voltage and temperature are kept as
 * strings.
 */
package unnamed;

import java.text.DecimalFormat;

public class BatteryInfo {

    public int batCapacity = 85; // 电量百分比

    public String technology = "nanfu"; // 电池技术

    public String voltage = "5"; // 电池电压

    public String temperature = "25"; // 温度

    public int status = 1; // 电池充电情况

    /**
     * Pattern "#.0" always keeps one decimal and drops a zero integer part, so 3.14 formats as
     * "3.1" and 0.5 as ".5".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.0");

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "batCapacity='" + this.batCapacity + '\'' +
                ", technology='" + this.technology + '\'' +
                ", voltage='" + this.voltage + '\'' +
                ", temperature='" + this.temperature + '\'' +
                ", status='" + this.status + '\'' +
                '}';
    }
}
