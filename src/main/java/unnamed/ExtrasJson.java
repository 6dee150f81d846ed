/*
 * Key-value store backed by an org.json JSONObject. The typed getters all go through get, which
 * treats a missing key and JSON null alike, coerces numbers and numeric strings to the requested
 * type, and otherwise returns the default. The setters go through put, where null deletes the key
 * and int arrays become JSON arrays. clone copies by writing the data to text and parsing it into
 * a new PrefStore.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 以 JSON 对象保存的键值数据（小部件样式、运行时设置），toString 得到可再次解析的 JSON 文本
 */
public class ExtrasJson implements Cloneable {

    /**
     * Never null, because every constructor leaves an object here.
     */
    public JSONObject json;

    public ExtrasJson() {
        json = new JSONObject();
    }

    /**
     * 解析失败或为空时得到空数据
     */
    public ExtrasJson(String text) {
        // Text that fails to parse is logged and dropped, so corrupt saved data reads as empty
        // rather than throwing.
        JSONObject object = null;
        if (text != null && !text.isEmpty()) {
            try {
                object = new JSONObject(text);
            } catch (JSONException e) {
                Logger.e("ExtrasJson parse error " + e.getMessage());
            }
        }
        json = object != null ? object : new JSONObject();
    }

    public boolean has(String key) {
        // A key holding JSON null counts as absent, so get returns the default for it.
        return json.has(key) && !json.isNull(key);
    }

    /**
     * 读取 key 对应的值并转换为 type，不存在或无法转换时返回 def
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type, T def) {
        if (!has(key)) {
            return def;
        }
        Object value = json.opt(key);
        try {
            if (type == String.class) {
                // Any stored value becomes its text; for example, the number 5 gives "5".
                return (T) String.valueOf(value);
            } else if (type == int.class || type == Integer.class) {
                // Numbers are truncated, so 3.7 gives 3. Strings are trimmed and parsed, so " 12 "
                // gives 12, while "abc" throws NumberFormatException, which the catch below turns
                // into def.
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim()));
            } else if (type == long.class || type == Long.class) {
                return (T) Long.valueOf(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim()));
            } else if (type == float.class || type == Float.class) {
                return (T) Float.valueOf(value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString().trim()));
            } else if (type == double.class || type == Double.class) {
                return (T) Double.valueOf(value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim()));
            } else if (type == boolean.class || type == Boolean.class) {
                // Only Boolean values or the words true or false, in any case, count; "1" or "yes"
                // give def.
                if (value instanceof Boolean) {
                    return (T) value;
                }
                String text = value.toString().trim();
                if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
                    return (T) Boolean.valueOf(text);
                }
                return def;
            } else if (type.isInstance(value)) {
                return (T) value;
            }
        } catch (NumberFormatException e) {
            return def;
        }
        return def;
    }

    public String getString(String key, String def) {
        return get(key, String.class, def);
    }

    public int getInt(String key, int def) {
        return get(key, int.class, def);
    }

    public long getLong(String key, long def) {
        return get(key, long.class, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return get(key, boolean.class, def);
    }

    public int[] getIntArray(String key, int[] def) {
        // A missing key, or one that does not hold a JSON array, returns def.
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return def;
        }
        int[] result = new int[array.length()];
        for (int i = 0; i < result.length; i++) {
            // optInt yields 0 for entries that cannot be read as numbers, so the result keeps the
            // array's length.
            result[i] = array.optInt(i);
        }
        return result;
    }

    /**
     * value 为 null 时删除 key
     */
    public ExtrasJson put(String key, Object value) {
        try {
            if (value == null) {
                // null removes the key instead of storing JSON null.
                json.remove(key);
            } else if (value instanceof int[]) {
                JSONArray array = new JSONArray();
                for (int item : (int[]) value) {
                    array.put(item);
                }
                json.put(key, array);
            } else {
                json.put(key, value);
            }
        } catch (JSONException e) {
            // org.json rejects values such as NaN or infinite numbers, and that surfaces here as
            // an IllegalArgumentException naming the key.
            throw new IllegalArgumentException("put " + key + " error " + e.getMessage());
        }
        return this;
    }

    public ExtrasJson putString(String key, String value) {
        return put(key, value);
    }

    public ExtrasJson putInt(String key, int value) {
        return put(key, value);
    }

    public ExtrasJson putLong(String key, long value) {
        return put(key, value);
    }

    public ExtrasJson putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public ExtrasJson putIntArray(String key, int[] value) {
        return put(key, value);
    }

    public void remove(String key) {
        json.remove(key);
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    /**
     * 深拷贝，修改副本不影响原数据
     */
    @Override
    public PrefStore clone() {
        // The copy goes through JSON text, so it shares no objects with this one, and it is
        // returned as a PrefStore built from that text.
        return new PrefStore(toString());
    }

    @Override
    public String toString() {
        // Gives compact JSON, which the String constructor reads back.
        return json.toString();
    }
}
