/*
 * Drives the chat and constellation design pages inside a Robolectric activity. tab() attaches a
 * whole tabbed page and reports which feature classes one tab holds. The other tests open a single
 * feature through DesignPageHarness after signing an account in on the shared test server, then
 * use waitFor to poll, because fortune lookups, user searches and nickname changes finish
 * asynchronously. MMKV is initialized before each harness is created, and the harness is closed
 * after every test.
 */
package unnamed;

import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.signIn;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.constellation.CardConstellationWidgetTest;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountHandler;
import standin.StandInServer;

/**
 * The chat and constellation design pages: their tabs, and choosing a constellation, which is
 * stored only once its fortune of today could be fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ChatConstellationDesignTest {
    private DesignPageHarness harness;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        harness = new DesignPageHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    /**
     * Saves an empty style store under the harness's serial id first, so the page has a store to
     * read. It then passes that id, no system widget (-1) and an empty JSON extra as arguments.
     * The page is added with commitNow and the main looper is idled, so its tabs exist before the
     * index is read. The result lists feature classes in tab order.
     */
    private Class<?>[] tab(TabbedDesignFragment page, int index) {
        AppWidgetCenter.instance.widgetTableStore.save(DesignPageHarness.SERIAL_ID, new PrefStore());
        Bundle args = new Bundle();
        args.putInt("_system_widget_id", -1);
        args.putString("_serial_id", DesignPageHarness.SERIAL_ID);
        args.putString("_extra", "{}");
        page.setArguments(args);
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because the page's AppCompat views need an AppCompat theme
        // to inflate.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs the work posted while the page was attached, such as building the tabs, before
        // page.tabs is read.
        shadowOf(Looper.getMainLooper()).idle();
        BaseFeature[] features = page.tabs.get(index).features;
        Class<?>[] classes = new Class<?>[features.length];
        for (int i = 0; i < features.length; i++) {
            classes[i] = features[i].getClass();
        }
        return classes;
    }

    @Test
    public void pagesHoldTheirFeatures() {
        DesignTabsFragment5 chat = new DesignTabsFragment5();
        // Tab indexes count from zero, so 3 is the fourth tab. Each call gets a new page instance
        // because tab() attaches the page to a fresh activity.
        assertArrayEquals(new Class<?>[]{ChatPresenter.class, FriendSortItem.class}, tab(chat, 3));
        assertArrayEquals(new Class<?>[]{HeadLeftItem.class, HeadRightItem.class, HeadSizeFeature.class, BooleanSetting.class},
                tab(new DesignTabsFragment5(), 2));
        assertArrayEquals(new Class<?>[]{ConstellationFragment.class}, tab(new DesignTabsFragment(), 2));
    }

    /**
     * Radio buttons are found by their tag, which holds the constellation name. An AssertionError
     * carrying the name means no button has that tag.
     */
    private static RadioButton button(RadioGroup group, String name) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (name.equals(group.getChildAt(i).getTag())) {
                return (RadioButton) group.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void aConstellationIsStoredOnlyWithItsFortune() throws Exception {
        // Signs in first, so the fortune lookup made by the choice runs for a signed-in account.
        signIn("13700000003");
        CardConstellationWidgetTest.giveFortune("金牛座", 77, "稳中求进。");
        // Only 金牛座 has a fortune prepared for today, so it is the only choice that can be kept.
        ConstellationFragment feature = harness.open(new ConstellationFragment(), new PrefStore());
        RadioGroup group = feature.binding.constellationGroup;
        assertEquals(12, group.getChildCount());

        // no fortune for it today: the choice goes back
        button(group, "双子座").performClick();
        // The lookup for 双子座 fails asynchronously. The group then returns to no checked button
        // (-1), and no name is saved.
        waitFor(() -> group.getCheckedRadioButtonId() == -1);
        assertNull(ConstellationUtils.getConstellationName(harness.saved()));

        button(group, "金牛座").performClick();
        waitFor(() -> "金牛座".equals(ConstellationUtils.getConstellationName(harness.saved())));
        // The fetched fortune is cached under "data" in the widget's DatabaseSettings, so its text
        // must appear there.
        String cached = new DatabaseSettings(DesignPageHarness.SERIAL_ID).getString("data", "");
        assertTrue(cached, cached.contains("稳中求进。"));
    }

    @Test
    public void theFriendIsFoundByNickAndPickedAndTheOwnNickChanged() {
        // Keeps the server so the friend's record can still be read after the other account signs
        // in.
        StandInServer server = com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.server();
        // Signing in the friend's number once puts that user and its nickname on the server. The
        // next sign-in makes 13600000001 the acting user.
        signIn("13600000002");
        AccountHandler.User friend = AccountHandler.of(server).userByPhone("13600000002");
        signIn("13600000001");
        ChatPresenter presenter = harness.open(new ChatPresenter(), new PrefStore());
        // "尚未选取" is the label while no friend has been picked.
        assertEquals("尚未选取", presenter.binding.friendNickTv.getText().toString());

        presenter.binding.pickUserLayout.performClick();
        // The search dialog reuses the colour-code field id as its text input for the nickname.
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.color_code_et)).setText(friend.userNick);
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The search has returned once a different AlertDialog with a list view has replaced the
        // search dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != search && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog found = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(friend.userNick, found.getListView().getAdapter().getItem(0));
        // Picking the first row both shows the friend's nickname on the page and stores it under
        // "chat_left_nick".
        found.getListView().performItemClick(null, 0, 0);
        waitFor(() -> friend.userNick.equals(presenter.binding.friendNickTv.getText().toString()));
        assertEquals(friend.userNick, new DatabaseSettings(DesignPageHarness.SERIAL_ID).getString("chat_left_nick", null));

        // FriendSortItem edits the nickname of the signed-in user itself, not the friend's.
        FriendSortItem nick = harness.open(new FriendSortItem(), new PrefStore());
        nick.binding.updateNickLayout.performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.color_code_et)).setText("小浣熊");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits first for the server record to change, then for the feature title to show the new
        // nickname.
        waitFor(() -> "小浣熊".equals(AccountHandler.of(server).userByPhone("13600000001").userNick));
        waitFor(() -> nick.binding.featureTitleTv.getText().toString().contains("小浣熊"));
    }
}
