/*
 * Removes the four dashes from a random UUID, so its 36 characters become 32.
 */
package unnamed;

import java.util.UUID;

/**
 * 生成唯一 id
 */
public class DeviceIdUtils {

    /**
     * 32 位十六进制随机 id
     */
    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
