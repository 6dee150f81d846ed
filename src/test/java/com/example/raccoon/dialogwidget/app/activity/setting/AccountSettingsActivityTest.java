/*
 * Drives the account settings screen against the test server from AccountTestSupport: renaming the
 * nickname through a dialog, logging out, and deleting the account. signIn must run before the
 * activity is built, so the screen opens with a logged-in user. answerLatestDialog answers
 * whichever dialog the preceding click opened. Results are read back from the server through
 * AccountHandler, which proves each change went beyond local state.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.answerLatestDialog;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.server;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.signIn;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.jni.RaccoonComm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AccountHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AccountSettingsActivityTest {

    @Test
    public void nickIsChangedOnTheServerAndShownThenLogoutForgetsTheAccount() {
        String phone = "13800000031";
        // Each test signs in with its own number, so the accounts they create or delete stay
        // apart.
        signIn(phone);
        AccountSettingsActivity activity = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();

        activity.binding.nickLayout.performClick();
        answerLatestDialog("浣熊");
        // The rename completes asynchronously, so the test polls until the label shows the new
        // nick instead of asserting at once.
        waitFor(() -> "浣熊".equals(activity.binding.nickTv.getText().toString()));
        assertEquals("浣熊", AccountHandler.of(server()).userByPhone(phone).userNick);

        activity.binding.loginOutBtn.performClick();
        // null answers a confirmation dialog that takes no text.
        answerLatestDialog(null);
        assertFalse(RaccoonComm.isLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerAndLogsOut() {
        String phone = "13800000032";
        signIn(phone);
        AccountSettingsActivity activity = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();

        activity.binding.delAccountLayout.performClick();
        answerLatestDialog(null);
        // The activity finishes only after the deletion round trip, so waiting on isFinishing also
        // waits for the server call.
        waitFor(activity::isFinishing);
        assertNull(AccountHandler.of(server()).userByPhone(phone));
        assertFalse(RaccoonComm.isLogin());
    }
}
