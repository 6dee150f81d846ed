package unnamed;

import java.util.List;

public class CityLookupResponse {
    @uc05("results")
    private List<CityResult> results;

    public List<CityResult> getResults() {
        return results;
    }

    /**
     * Only path and cityId have getters in this class.
     */
    public static class CityResult {

        @uc05("path")
        private String path;
        /**
         * Annotated as "id" but stored in cityId.
         */
        @uc05("id")
        private String cityId;
        @uc05("name")
        private String name;
        @uc05("country")
        private String country;
        @uc05("timezone")
        private String timezone;
        @uc05("timezone_offset")
        private String timezoneOffset;

        public String getPath() {
            return path;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
