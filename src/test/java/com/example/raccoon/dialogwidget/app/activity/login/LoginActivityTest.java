/*
 * Drives LoginActivity's LoginHomeFragment against the server from AccountTestSupport. The first
 * test requests a code, refuses empty and wrong codes, signs in, and checks the account shown by
 * AccountSettingsActivity. The second test checks that the area row's list dialog sets both the
 * shown prefix and the zone returned by getZone. findList and answerLatestDialogAfterNewCode reach
 * the list inside a dialog and answer a freshly opened code dialog.
 */
package com.example.raccoon.dialogwidget.app.activity.login;

import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.answerLatestDialog;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.sentCode;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.server;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingsActivity;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import unnamed.LoginHomeFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class LoginActivityTest {

    @Test
    public void phoneCodeLoginStoresTheAccountAndRefusesBadCodes() throws Exception {
        // Starts the server before the activity is built, so the first send reaches it.
        server();
        String phone = "13800000001";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginHomeFragment fragment = (LoginHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        fragment.binding.phoneEt.setText(phone);
        fragment.binding.nextStepBtn.performClick();
        // Waits until a code is recorded for the phone and a dialog is showing.
        waitFor(() -> sentCode(phone) != null && ShadowDialog.getLatestDialog() != null);

        // an empty code is not sent; the dialog stays
        Dialog dialog = answerLatestDialog("");
        assertEquals(activity.getString(R.string.login_input_code), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // a wrong code is refused by the server
        String wrong = String.format(Locale.ROOT, "%06d", (Integer.parseInt(sentCode(phone)) + 1) % 1000000);
        answerLatestDialog(wrong);
        // The refusal reaches the user as this exact toast text; afterwards the account must still
        // be logged out and the activity still open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(RaccoonComm.isLogin());
        assertFalse(activity.isFinishing());

        // Requests a fresh code and answers the new dialog with it, since sentCode returns the
        // latest code recorded for the phone.
        answerLatestDialogAfterNewCode(fragment, phone);
        waitFor(activity::isFinishing);
        assertTrue(RaccoonComm.isLogin());
        PbData.AccountInfo account = PbData.AccountInfo.parseFrom(RaccoonComm.getAccount());
        assertEquals(phone, account.getStrUserPhone());

        // A settings screen built afterwards must show the stored phone and nick, so the login has
        // to have written the account that other screens read.
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        assertEquals(phone, settings.binding.phoneTv.getText().toString());
        assertEquals(account.getStrUserNick(), settings.binding.nickTv.getText().toString());
    }

    @Test
    public void theAreaRowPicksTheAreaCodeTheCodeIsSentWith() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginHomeFragment fragment = (LoginHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        fragment.binding.areaWrap.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        // Clicking position 1 of the list selects the +852 zone and must close the dialog.
        list.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals("+852", fragment.binding.areaTv.getText().toString());
        // The shown text carries a "+", while getZone returns the bare digits.
        assertEquals("852", fragment.getZone());
    }

    private static ListView findList(android.view.View view) {
        // Searches the view tree depth-first and returns the first ListView found, or null, so
        // callers need no layout ids for the dialog.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void answerLatestDialogAfterNewCode(LoginHomeFragment fragment, String phone) {
        Dialog before = ShadowDialog.getLatestDialog();
        fragment.binding.nextStepBtn.performClick();
        // Compares by identity, so the wait ends only when a dialog other than the one from the
        // wrong-code attempt is the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        answerLatestDialog(sentCode(phone));
    }
}
