/*
 * Reads the chosen server from a widget's extras, returning "dw" when the "weather_server" key is
 * absent.
 */
package unnamed;

/**
 * 天气服务: which server a weather widget reads, stored under "weather_server": "dw" (the app's
 * backend, needs sign-in) or "seniverse" (needs the user's own private key). Default "dw".
 */
public class WeatherServerHelper {

    public static String getWeatherServer(ExtrasJson extras) {
        return extras.get("weather_server", String.class, "dw");
    }
}
