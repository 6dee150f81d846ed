/*
 * Maps a weather code to a drawable: when server is "dw", exact pinyin names are matched; for
 * every other server value, including null, the code is read as a number.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 天气图标: the icon for a weather code. The "dw" server names the weather in pinyin (qing, yun,
 * yin, yu, lei, xue, wu, shachen, bingbao); the outside service ("seniverse") uses numbers 0-38.
 * An unknown or missing code ("*") gives the unknown icon.
 */
public class WeatherIconMapper {

    public static int getIconRes(String server, String code) {
        if (code == null) {
            return R.drawable.appwidget_weather_ic_unknown;
        }
        if ("dw".equals(server)) {
            // Matching is exact and case-sensitive, so "Qing" gives the unknown icon.
            switch (code) {
                case "qing":
                    return R.drawable.appwidget_weather_ic_qing;
                case "yun":
                    return R.drawable.appwidget_weather_ic_yun;
                case "yin":
                    return R.drawable.appwidget_weather_ic_yin;
                case "yu":
                    return R.drawable.appwidget_weather_ic_yu;
                case "lei":
                    return R.drawable.appwidget_weather_ic_lei;
                case "xue":
                    return R.drawable.appwidget_weather_ic_xue;
                case "wu":
                    return R.drawable.appwidget_weather_ic_wu;
                case "shachen":
                    return R.drawable.appwidget_weather_ic_shachen;
                case "bingbao":
                    return R.drawable.appwidget_weather_ic_bingbao;
                default:
                    return R.drawable.appwidget_weather_ic_unknown;
            }
        }
        int number;
        try {
            // Any text that is not a plain integer leaves through the catch with the unknown icon.
            number = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return R.drawable.appwidget_weather_ic_unknown;
        }
        // Order matters, because each branch sees only the numbers the earlier ones passed over.
        // For example, 10 falls to the yu icon, 30 to wu, 35 to yun and 39 to unknown. Negative
        // numbers pass the first test and get the qing icon.
        if (number <= 3 || number == 37 || number == 38) {
            // 晴、冷、热
            return R.drawable.appwidget_weather_ic_qing;
        } else if (number <= 8 || (number >= 32 && number <= 36)) {
            // 多云、风
            return R.drawable.appwidget_weather_ic_yun;
        } else if (number == 9) {
            return R.drawable.appwidget_weather_ic_yin;
        } else if (number == 11) {
            // 11 and 12 are picked out before the 13–20 range, so they get the lei and bingbao
            // icons instead of yu.
            return R.drawable.appwidget_weather_ic_lei;
        } else if (number == 12) {
            return R.drawable.appwidget_weather_ic_bingbao;
        } else if (number <= 20) {
            return R.drawable.appwidget_weather_ic_yu;
        } else if (number <= 25) {
            return R.drawable.appwidget_weather_ic_xue;
        } else if (number <= 29) {
            return R.drawable.appwidget_weather_ic_shachen;
        } else if (number <= 31) {
            return R.drawable.appwidget_weather_ic_wu;
        }
        return R.drawable.appwidget_weather_ic_unknown;
    }
}
