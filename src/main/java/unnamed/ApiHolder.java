/*
 * Holds one shared WidgetApiService, built once at class initialization against
 * ApiConfig.BASE_URL.
 */
package unnamed;

public class ApiHolder {
    public final static WidgetApiService api = AppUtils.createApiService(WidgetApiService.class, ApiConfig.BASE_URL);
}
