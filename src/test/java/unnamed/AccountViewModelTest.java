/*
 * Checks AccountViewModel against the account server from AccountTestSupport: a refresh copies the
 * server's account into the stored account, and a token the server rejects clears the login. Each
 * test polls with waitFor, because refreshAccount returns before the answer comes.
 */
package unnamed;

import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.server;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.signIn;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AccountHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AccountViewModelTest {

    @Test
    public void refreshTakesTheServersAccount() throws Exception {
        String phone = "13800000051";
        // signIn stores an account for this phone; the nick is then changed on the server's user
        // record, so only a real refresh can bring the new nick in.
        signIn(phone);
        AccountHandler.of(server()).userByPhone(phone).userNick = "改名";
        AccountViewModel viewModel = BaseApp.instance.getViewModel(AccountViewModel.class);
        // The wait ends on the view model's nick; the stored account bytes are then parsed to show
        // the new nick was saved as well.
        viewModel.refreshAccount(false);
        waitFor(() -> "改名".equals(viewModel.getNick()));
        assertEquals("改名", PbData.AccountInfo.parseFrom(RaccoonComm.getAccount()).getStrUserNick());
    }

    @Test
    public void aTokenTheServerDoesNotKnowLogsOut() {
        // Called only so the account server is running; no user is signed in there.
        server();
        RaccoonComm.saveAccount(PbData.AccountInfo.newBuilder().setStrToken("no-such-token").setUserId(1).build().toByteArray());
        AccountViewModel viewModel = BaseApp.instance.getViewModel(AccountViewModel.class);
        // loadAccount fills accountHolder from the stored account first, so its return to null
        // shows the refresh rejected the token and logged out, leaving no stored account.
        viewModel.loadAccount();
        viewModel.refreshAccount(false);
        waitFor(() -> viewModel.accountHolder.getValue() == null);
        assertFalse(RaccoonComm.isLogin());
        assertNull(RaccoonComm.getAccount());
    }
}
