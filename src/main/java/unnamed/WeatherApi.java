package unnamed;

/**
 * Declares two GET calls. Both send the API key as "key"; the first sends the location as
 * "location" and the second sends the city name as "q".
 */
public interface WeatherApi {
    @GetRequest("/v3/weather/now.json")
    ApiCall<WeatherNowResponse> getWeatherNow(@QueryParam("key") String apiKey, @QueryParam("location") String location);

    @GetRequest("/v3/location/search.json")
    ApiCall<CityLookupResponse> searchLocation(@QueryParam("key") String apiKey, @QueryParam("q") String cityName);
}
