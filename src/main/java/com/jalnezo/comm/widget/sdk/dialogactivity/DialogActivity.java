/*
 * Starts this activity with a dialog-fragment intent built by the SDKFunctionActivity helper.
 */
package com.jalnezo.comm.widget.sdk.dialogactivity;

import android.content.Context;
import android.content.Intent;

import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import unnamed.BaseDialogFragment;

/**
 * Shows one dialog fragment on its own, outside any widget (no widget id, no serial id).
 */
public class DialogActivity extends SDKFunctionActivity {

    public static void launchDialog(Context context, Class<? extends BaseDialogFragment> clzz) {
        Intent intent = createDialogFragmentIntent(clzz);
        // setClass replaces the component on the built intent, so the launch always lands on
        // DialogActivity.
        intent.setClass(context, DialogActivity.class);
        context.startActivity(intent);
    }
}
