package unnamed;

public final class ConfigProvider {

    public static ConfigService getConfig() {
        // Returns a ConfigService for ConfigService.BASE_URL, built through AppUtils.
        return AppUtils.createApiService(ConfigService.class, ConfigService.BASE_URL);
    }
}
