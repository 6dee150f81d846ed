/*
 * Returns the check-in API service created for its base URL.
 */
package unnamed;

public final class OkProvider {
    public static CheckInApi getService() {
        return AppUtils.createApiService(CheckInApi.class, CheckInApi.BASE_URL);
    }
}
