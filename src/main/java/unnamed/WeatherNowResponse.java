/*
 * Gson model of the current-weather reply: the top-level results list holds one WeatherItem per
 * location, and each item nests a Location (id and name) and a Now block (description text, icon
 * code, temperature). Each field is bound to its JSON key by @SerializedName, so renaming a Java
 * field is harmless but changing a key string breaks parsing; a key missing from the reply leaves
 * its field null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the outside weather service's "/v3/weather/now.json": one result per requested
 * location, with the location and its current weather.
 */
public class WeatherNowResponse {
    @SerializedName("results")
    private List<WeatherItem> results;

    public List<WeatherItem> getResults() {
        return results;
    }

    public static class WeatherItem {
        @SerializedName("location")
        private Location location;
        @SerializedName("now")
        private Now now;
        @SerializedName("last_update")
        private String lastUpdate;

        public Location getLocation() {
            return location;
        }

        public Now getNow() {
            return now;
        }
    }

    public static class Location {
        @SerializedName("id")
        private String cityId;
        @SerializedName("name")
        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }

    public static class Now {
        @SerializedName("text")
        private String weatherText;
        @SerializedName("code")
        private String iconCode;
        /**
         * Kept as the raw string from the reply, so callers parse or format it themselves.
         */
        @SerializedName("temperature")
        private String temperature;

        public String getWeatherText() {
            return weatherText;
        }

        public String getIconCode() {
            return iconCode;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
