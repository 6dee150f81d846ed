/*
 * Lazily builds the weather API service once for its fixed base URL.
 */
package unnamed;

/**
 * 心知天气: the client of the outside weather service (WeatherApi), created once.
 */
public class SeniverseClient {
    public static final String BASE_URL = "https://api.seniverse.com";

    private static WeatherApi service;

    /**
     * The method is synchronized, so concurrent first calls cannot build two service instances.
     */
    public static synchronized WeatherApi getService() {
        if (service == null) {
            service = AppUtils.createApiService(WeatherApi.class, BASE_URL);
        }
        return service;
    }
}
