/*
 * Gson model for a city lookup reply: a "results" list whose entries carry path, id, name,
 * country, timezone and timezone offset, of which only path and id have getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CityLookupResponse {
    @SerializedName("results")
    private List<CityResult> results;

    /**
     * Stays null when the reply has no "results" key, because Gson leaves absent fields unset.
     */
    public List<CityResult> getResults() {
        return results;
    }

    public static class CityResult {

        @SerializedName("path")
        private String path;
        @SerializedName("id")
        private String cityId;
        @SerializedName("name")
        private String name;
        @SerializedName("country")
        private String country;
        @SerializedName("timezone")
        private String timezone;
        @SerializedName("timezone_offset")
        private String timezoneOffset;

        public String getPath() {
            return path;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
