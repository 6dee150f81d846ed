/*
 * Robolectric tests for the chat widget, run against the server returned by server(). Accounts are
 * signed in through AccountTestSupport, other users act by posting directly with their own token,
 * and the test polls the widget's stored data until streamed events land in it. One test checks
 * that the static shared event stream stays open while any placed chat widget remains and closes
 * with the last one. The other follows a pick, a message from the friend, a reply and an
 * input-dialog message into the layout, then hides nicknames through the style.
 */
package com.jalnezo.widget.chat;

import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.server;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.signIn;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Point;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.global.app.bean.PickUserResponseBody;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.AccountHandler;
import standin.StandInServer;
import unnamed.ApiHolder;
import unnamed.ChatInputDialogFragment;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.WidgetContext;

/**
 * The chat widget shows the last messages between the signed-in user and the chosen friend, as the
 * backend relays them over the chat event stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ChatWidgetTest {
    /**
     * Widget registry set up with ChatWidget registered, and released in tearDown.
     */
    private AppWidgetCenter center;
    private Application app;
    /**
     * Only the test that builds a widget directly sets this, so that tearDown can call its
     * onDestroy.
     */
    private ChatWidget widget;

    @Before
    public void setUp() {
        server();
        center = WidgetTestSupport.setUp(ChatWidget.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (widget != null) {
            widget.onDestroy();
        }
        WidgetTestSupport.tearDown(center);
    }

    /** Sends a message as another user, the way that user's app does. */
    private static void sendAs(AccountHandler.User user, String path, String json) throws Exception {
        // The request carries the other user's token in the DwToken header, independent of the
        // app's own signed-in session.
        Request request = new Request.Builder().url(server().baseUrl() + path)
                .header("DwToken", user.token)
                .post(RequestBody.create(json, MediaType.parse("application/json")))
                .build();
        // The response is closed unread; the effect is checked through the widget data instead.
        new OkHttpClient().newCall(request).execute().close();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void removingOneOfTwoPlacedChatWidgetsKeepsTheSharedStreamForTheOther() throws Exception {
        signIn("13900000001");
        // placing a chat widget while signed in opens the stream
        center.changeWidget(31, "chat-a", center.findWidgetInfoByClass(ChatWidget.class), new PrefStore());
        center.changeWidget(32, "chat-b", center.findWidgetInfoByClass(ChatWidget.class), new PrefStore());
        assertNotNull(ChatWidget.eventSource);
        // Deleting 31 must leave the stream open for 32; only deleting the last chat widget sets
        // the static eventSource to null.
        center.onWidgetsDeleted(new int[]{31});
        assertNotNull(ChatWidget.eventSource);
        center.onWidgetsDeleted(new int[]{32});
        assertNull(ChatWidget.eventSource);
    }

    @Test
    public void showsTheMessagesRelayedBetweenTheUserAndTheChosenFriend() throws Exception {
        StandInServer server = server();
        // Signing in as the friend first creates that account so its user record can be fetched.
        // The final signIn leaves the test's own account as the active session.
        signIn("13900000002");
        AccountHandler.User friend = AccountHandler.of(server).userByPhone("13900000002");
        signIn("13900000001");
        AccountHandler.User me = AccountHandler.of(server).userByPhone("13900000001");

        // The widget is built directly with id -1 and wired by hand with a serial id and a
        // DatabaseSettings under the same id. data is the store the stream handler writes into and
        // the layout reads from.
        widget = new ChatWidget(app, -1);
        widget.serialId = "chat-test";
        widget.layoutHelper = new DatabaseSettings("chat-test");
        DatabaseSettings data = widget.layoutHelper;
        // placing the widget while signed in opens the chat stream
        widget.onSave(new PrefStore());

        // the user picks the friend, the friend picks the user and writes
        PickUserResponseBody picked = Executors.newSingleThreadExecutor()
                .submit(() -> ApiHolder.api.pickChatUser(String.valueOf(friend.userId)).blockingFirst().body).get();
        // The pick must succeed with code 0 before the friend picks back.
        assertEquals(0, picked.getCode());
        // The friend picks the user back with an empty body, then sends a message, both as raw
        // posts.
        sendAs(friend, "/dialogwidget/chat-sse/pick/" + me.userId, "");
        sendAs(friend, "/dialogwidget/chat-sse/send", "{\"type\":\"send\",\"selfMsg\":\"下班一起吃饭？\"}");
        // waitFor polls until the streamed message is stored as the left content, and the friend's
        // nickname is stored with it.
        waitFor(() -> "下班一起吃饭？".equals(data.getString("chat_left_content", null)));
        assertEquals(friend.userNick, data.getString("chat_left_nick", null));

        // the user answers through the backend; the stream brings it back as the right bubble
        ChatSendMsgBody body = new ChatSendMsgBody();
        body.setType("send");
        body.setSelfMsg("好啊");
        // The reply goes through the app's own API as the signed-in user and must return over the
        // stream as the right content.
        Executors.newSingleThreadExecutor().submit(() -> ApiHolder.api.sendChatMessage(body).blockingFirst()).get();
        waitFor(() -> "好啊".equals(data.getString("chat_right_content", null)));

        // A context for widget id 3 with an empty style and a 400x200 size, so the layout reflects
        // only the stored chat data.
        WidgetContext ctx = new WidgetContext(app, 3, "chat-test", new PrefStore(), new Point(400, 200), false);
        // createLayout runs off the main thread, and the returned remote views are inflated into a
        // FrameLayout so their texts can be read.
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(ctx)).get()
                .apply(app, new FrameLayout(app));
        assertEquals("下班一起吃饭？", text(view, R.id.left_content));
        assertEquals(friend.userNick, text(view, R.id.left_nick_tv));
        assertEquals("好啊", text(view, R.id.right_content));
        assertEquals(me.userNick, text(view, R.id.right_nick_tv));

        // a tap on the right bubble opens the input dialog; what is sent there comes back the same way
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow shows the dialog fragment at once. Its dialog is then found among the shown
        // dialogs by its text field, the last match winning.
        activity.getSupportFragmentManager().beginTransaction().add(new ChatInputDialogFragment(), "input").commitNow();
        Dialog input = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.txt_et) != null) {
                input = d;
            }
        }
        ((EditText) input.findViewById(R.id.txt_et)).setText("明天见");
        // secondly_btn sends the typed text, which must come back over the stream as the new right
        // content.
        input.findViewById(R.id.secondly_btn).performClick();
        waitFor(() -> "明天见".equals(data.getString("chat_right_content", null)));

        // nicks hidden by the style
        PrefStore hidden = new PrefStore();
        // boolean_0 set to false in the style hides the nick views; the left one is checked.
        hidden.put("boolean_0", false);
        WidgetContext ctx2 = new WidgetContext(app, 3, "chat-test", hidden, new Point(400, 200), false);
        view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(ctx2)).get()
                .apply(app, new FrameLayout(app));
        assertEquals(View.GONE, view.findViewById(R.id.left_nick_tv).getVisibility());
    }
}
