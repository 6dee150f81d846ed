// Stand-in for Huawei account kit (com.huawei.hms:hwid, not served by any registry reached here). Sign-in stays a stand-in: there is no
// Huawei ID service here, so the sign-in intent leads nowhere and nobody is signed in. A result
// intent counts as signed in only when a test put an authorization code into it (extra
// EXTRA_AUTHORIZATION_CODE).
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.feature.service.AuthService;

public class AccountAuthManager {

    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";
    public static final String EXTRA_AUTHORIZATION_CODE = "authorizationCode";
    // 未登录华为帐号
    public static final int SIGN_IN_NOT_LOGGED_IN = 2001;

    /**
     * The params are ignored, so asking for an authorization code changes nothing here; in HMS
     * they decide what the sign-in returns.
     */
    public static AuthService getService(Activity activity, final AccountAuthParams params) {
        return new AuthService() {
            @Override
            public Intent getSignInIntent() {
                return new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
            }
        };
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        TaskCompletionSource<AuthAccount> source = new TaskCompletionSource<>();
        String code = data != null ? data.getStringExtra(EXTRA_AUTHORIZATION_CODE) : null;
        if (code != null) {
            source.setResult(new AuthAccount(code));
        } else {
            source.setException(new ApiException(new Status(SIGN_IN_NOT_LOGGED_IN, "HUAWEI ID not signed in")));
        }
        return source.getTask();
    }
}
