package unnamed;

public final class ConfigProvider {

    public static HotDataService getConfig() {
        // Returns a HotDataService for HotDataService.BASE_URL, built through AppUtils.
        return AppUtils.createApiService(HotDataService.class, HotDataService.BASE_URL);
    }
}
