/*
 * Checks that BindActivity attaches a new credential to the account already signed in rather than
 * creating a user. Each test signs in through AccountTestSupport, drives BindFragment's controls
 * and waits for the activity to finish. It then compares the account RaccoonComm stores locally
 * with the user the server's AccountHandler holds.
 */
package com.example.raccoon.dialogwidget.app.activity.login;

import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.answerLatestDialog;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.sentCode;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.server;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.signIn;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.huawei.hms.support.account.AccountAuthManager;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountHandler;
import unnamed.BindFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BindActivityTest {

    @Test
    public void bindingAPhoneAddsItToTheSignedInUser() throws Exception {
        signIn("13800000021");
        // The stored account is protobuf bytes. The user id read here is the one both the local
        // account and the server record must still carry after binding.
        long userId = PbData.AccountInfo.parseFrom(RaccoonComm.getAccount()).getUserId();

        // A different number from the signed-in one, so the checks show the new phone joined the
        // existing user.
        String phone = "13800000022";
        BindActivity activity = Robolectric.buildActivity(BindActivity.class).setup().get();
        BindFragment fragment = (BindFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        fragment.binding.phoneEt.setText(phone);
        fragment.binding.nextStepBtn.performClick();
        // Waits for both conditions: the server has recorded a code for the new phone, and a
        // dialog is showing. Answering earlier would find no dialog.
        waitFor(() -> sentCode(phone) != null && ShadowDialog.getLatestDialog() != null);
        answerLatestDialog(sentCode(phone));
        waitFor(activity::isFinishing);

        PbData.AccountInfo account = PbData.AccountInfo.parseFrom(RaccoonComm.getAccount());
        // The local account keeps the same user id while its phone becomes the bound one; on the
        // server, that phone must now map to the same user.
        assertEquals(userId, account.getUserId());
        assertEquals(phone, account.getStrUserPhone());
        assertEquals(userId, AccountHandler.of(server()).userByPhone(phone).userId);
    }

    @Test
    public void bindingAHuaweiIdAddsItToTheSignedInUser() {
        String phone = "13800000023";
        signIn(phone);
        BindActivity activity = Robolectric.buildActivity(BindActivity.class).setup().get();
        BindFragment fragment = (BindFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        // The Huawei icon must launch a sign-in intent for a result, whose action is
        // AccountAuthManager.ACTION_SIGN_IN.
        fragment.binding.huaweiLoginImg.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AccountAuthManager.ACTION_SIGN_IN, signIn.intent.getAction());

        Intent result = new Intent().putExtra(AccountAuthManager.EXTRA_AUTHORIZATION_CODE, "hw-auth-23");
        // Hands back RESULT_OK with authorization code "hw-auth-23". The server must then hold
        // that value as the user's huaweiOpenId.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, result);
        waitFor(activity::isFinishing);
        assertEquals("hw-auth-23", AccountHandler.of(server()).userByPhone(phone).huaweiOpenId);
    }
}
