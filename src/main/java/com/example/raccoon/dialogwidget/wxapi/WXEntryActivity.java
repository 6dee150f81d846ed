/*
 * Ties an outgoing WeChat auth request to its answer through the static pendingCallback, because
 * the answer arrives in a new activity instance that has no other link to the caller. launch
 * stores the callback before sending and clears it if the send fails. The WeChat API then passes
 * the answer through handleIntent to onResp, which takes the callback, clears it, and reports
 * either the code or the error text. Only one request can be waiting at a time: a second launch
 * replaces the first callback.
 */
package com.example.raccoon.dialogwidget.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.WeChatApiHolder;

/**
 * WeChat sign-in. launch sends WeChat the auth request; WeChat answers by starting this activity,
 * which hands the authorization code (or the failure) to the waiting callback and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public interface AuthCallback {
        void onAuthResult(boolean success, String code, String errStr);
    }

    /**
     * The callback of the auth request last sent; taken by the answer.
     */
    public static AuthCallback pendingCallback;

    /**
     * Returns whether WeChat took the request.
     */
    public static boolean launch(Context context, AuthCallback callback) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "dialogwidget_login";
        // Set before sendReq so the callback is already in place by the time any answer can
        // arrive.
        pendingCallback = callback;
        boolean sent = WeChatApiHolder.getApi(context).sendReq(req);
        if (!sent) {
            pendingCallback = null;
        }
        return sent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent is not a WeChat answer, nothing will call onReq or onResp, so the
        // activity closes itself here.
        if (!WeChatApiHolder.getApi(this).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery when the instance is reused.
        setIntent(intent);
        WeChatApiHolder.getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        AuthCallback callback = pendingCallback;
        // Cleared before the callback is used, so a repeated answer finds null and calls nothing.
        pendingCallback = null;
        if (callback != null && resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                callback.onAuthResult(true, ((SendAuth.Resp) resp).code, null);
            } else {
                callback.onAuthResult(false, null, resp.errStr);
            }
        }
        finish();
    }
}
