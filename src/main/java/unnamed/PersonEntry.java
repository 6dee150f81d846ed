/*
 * Describes a notification contact by name, contact uri and key.
 */
package unnamed;

/**
 * 通知相关的联系人：名称、联系人 uri 和 key
 */
public class PersonEntry {
    public CharSequence name;
    public String uri;
    public String key;

    /**
     * API 28 以前通知只收字符串形式的联系人：有 uri 用 uri，否则用 "name:" 加名称
     */
    public String resolveToLegacyUri() {
        if (uri != null) {
            return uri;
        }
        if (name != null) {
            return "name:" + name;
        }
        // With neither uri nor name the result is an empty string; a null uri and name "X" give
        // "name:X".
        return "";
    }
}
