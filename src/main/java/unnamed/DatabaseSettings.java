/*
 * String key-value store backed by the widget database's config table, with every row scoped by
 * the namespace given at construction. Ints, longs and booleans are written as their text form;
 * ints and longs are parsed back on read.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

public class DatabaseSettings implements KeyValueStore {
    public final String namespace;

    public DatabaseSettings(String namespace) {
        this.namespace = namespace;
    }

    @Override
    public String getString(String key, String defaultValue) {
        WidgetDatabase instance = WidgetDatabase.instance;
        WidgetStoreDao dao = instance.configDao();
        String ns = namespace;
        // A missing row and a row whose stored text is null both yield defaultValue.
        DataRecord result = dao.getWidget(ns, key);
        if (result != null) {
            String stored = result.extra;

            if (stored != null) {
                return stored;
            }
        }
        return defaultValue;
    }

    @Override
    public void putString(String key, String value) {
        DataRecord dataRecord = new DataRecord();
        // The row's key column holds the namespace and its value column holds the setting key,
        // while the setting value goes in extra, matching the lookup in getString.
        dataRecord.key = this.namespace;
        dataRecord.value = key;
        dataRecord.extra = value;
        WidgetDatabase instance = WidgetDatabase.instance;
        WidgetStoreDao dao = instance.configDao();
        dao.insert(dataRecord);
    }

    public int getInt(String key, int defaultValue) {
        // The default is turned into text first, so both paths go through parseInt; a stored value
        // that is not an int, such as "true" from putBoolean, throws NumberFormatException.
        String string = getString(key, String.valueOf(defaultValue));
        return Integer.parseInt(string);

    }

    public long getLong(String key, long defaultValue) {
        String string = getString(key, String.valueOf(defaultValue));
        return Long.parseLong(string);

    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

}
