/*
 * String-only key-value storage; reads supply a default value.
 */
package unnamed;

/**
 * 键值存储
 */
public interface KeyValueStore {

    void putString(String key, String value);

    String getString(String key, String defValue);
}
