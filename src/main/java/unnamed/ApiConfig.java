/*
 * Holds the server base address and builds a request-header map whose ServerAuth value is fetched
 * natively once and then reused.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.jni.RaccoonComm;

import java.util.HashMap;
import java.util.Map;

public class ApiConfig {
    /**
     * Read once when the class loads, from the system property named by Retrofit.SERVER_PROPERTY,
     * falling back to the built-in default when that property is unset.
     */
    public static final String BASE_URL = System.getProperty(Retrofit.SERVER_PROPERTY, "https://widgets-api.example");

    /**
     * Empty means not fetched yet; getHeaders fills it on first use.
     */
    public static String cachedServerAuth = "";

    @Deprecated
    public static Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>(4);
        header.put("Cookie", String.format("token=%s", BaseApp.instance.getSecondConfig()));
        header.put("DwToken", BaseApp.instance.getSecondConfig());
        // Only an empty cache triggers the native call, so later calls reuse the first non-empty
        // value, while an empty result is fetched again next time.
        if (TextUtils.isEmpty(cachedServerAuth)) {
            cachedServerAuth = RaccoonComm.getServerAuth();
        }
        header.put("ServerAuth", cachedServerAuth);
        header.put("User-Agent", "Android " + AppUtils.lastErrorMessage + "_" + AppUtils.lastErrorCode);
        return header;
    }
}
