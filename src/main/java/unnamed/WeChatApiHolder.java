/*
 * Lazily creates one shared IWXAPI, registers the app on first use, and returns that same instance
 * on later calls.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatApiHolder
{
    public static IWXAPI api;

    public static IWXAPI getApi(Context context)
    {
        // Only the first caller's context is used; later contexts are ignored.
        if (api == null)
        {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        return api;
    }
}
