/*
 * Wraps a Config instance; the constructor ignores the listener argument.
 */
package unnamed;

public class ConfigHolder {
    public final Config config;

    public ConfigHolder(Config config, ConfigConsumer.ConfigListener listener) {
        this.config = config;
    }

    public static class Config {
    }
}
