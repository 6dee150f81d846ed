/*
 * Checks the purchase screen against a local test server. The @Before hook posts two goods to the
 * server's goods path, and the tests then check several things: the screen shows those goods and
 * tags the pay button with the selected goods id, paying creates one unpaid order without granting
 * membership, paying while signed out opens the login screen without creating an order, and an
 * unknown code is refused. Sign-in, dialog answers and waiting come from the account test helpers.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.answerLatestDialog;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.server;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.signIn;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.AccountHandler;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PurchaseActivityTest {
    /**
     * The JSON goods list the server serves, first "vip_month" and then "vip_forever", each with a
     * title, product name, info, discount text, price and original price.
     */
    private static final String GOODS = "[{\"id\":\"vip_month\",\"title\":\"月度会员\",\"productName\":\"月度会员\","
            + "\"info\":\"30天\",\"discountInfo\":\"\",\"amount\":6.0,\"originAmount\":10.0},"
            + "{\"id\":\"vip_forever\",\"title\":\"终身会员\",\"productName\":\"终身会员\","
            + "\"info\":\"永久\",\"discountInfo\":\"限时\",\"amount\":30.0,\"originAmount\":60.0}]";

    private StandInServer server;

    @Before
    public void putGoodsOnSale() throws Exception {
        // server() returns the server the account helpers use; it is kept so tests can read the
        // orders it received.
        server = server();
        Request request = new Request.Builder().url(server.baseUrl() + AccountHandler.GOODS_PATH)
                .post(RequestBody.create(GOODS, MediaType.get("application/json"))).build();
        // The goods are posted synchronously and the response is closed by try-with-resources, so
        // the goods are on the server before any activity asks for them.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    @Test
    public void goodsComeFromTheServerAndPayingLeavesTheOrderUnpaid() throws Exception {
        signIn("13800000041");
        // The user id is read from the saved account so the server's orders can be looked up for
        // this user after paying.
        long userId = PbData.AccountInfo.parseFrom(RaccoonComm.getAccount()).getUserId();
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // Goods load in the background, so waitFor pumps the main looper until the first title
        // shows; the pay button's tag then holds the first goods id.
        waitFor(() -> "月度会员".equals(activity.binding.goods1TitleTv.getText().toString()));
        assertEquals("终身会员", activity.binding.goods2TitleTv.getText().toString());
        assertEquals("vip_month", activity.binding.payLayout.getTag());

        // Tapping the second goods item moves the pay tag to its id, and the pay tap orders
        // whatever id the tag holds.
        activity.binding.goodsLayoutForever.performClick();
        assertEquals("vip_forever", activity.binding.payLayout.getTag());
        activity.binding.payLayout.performClick();
        // The wait ends on the toast the screen shows when the payment method is unavailable; the
        // order must already be on the server at that point.
        waitFor(() -> "支付宝支付不可用".equals(ShadowToast.getTextOfLatestToast()));

        List<AccountHandler.Order> orders = AccountHandler.of(server).ordersOf(userId);
        assertEquals(1, orders.size());
        assertEquals("vip_forever", orders.get(0).goodsId);
        // The order stays "unpaid" and the account gets no membership, since no payment went
        // through.
        assertEquals("unpaid", orders.get(0).state);
        assertFalse(RaccoonComm.isVip());
    }

    @Test
    public void payingWithoutSignInOpensLoginInstead() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // Waiting for a non-null tag means the goods have loaded, so the pay tap has something to
        // order and stops only at the sign-in check.
        waitFor(() -> activity.binding.payLayout.getTag() != null);
        // The order count before the tap; an equal count after it shows that no order was created.
        int orders = AccountHandler.of(server).orders.size();
        activity.binding.payLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orders, AccountHandler.of(server).orders.size());
    }

    @Test
    public void anUnknownVipCodeIsRefused() {
        signIn("13800000042");
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        activity.binding.vipCodeTv.performClick();
        // answerLatestDialog enters the code into the latest dialog and confirms it; after the
        // refusal toast the dialog is still showing.
        Dialog dialog = answerLatestDialog("VIP-0000-0000");
        waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertFalse(RaccoonComm.isVip());
    }
}
