/*
 * Each test opens an RSS feature through DesignPageHarness and reads the results from
 * harness.saved(). The exception is the last test, which starts SDKFunctionActivity with a
 * fragment intent for RssWebFragment and inspects the fragment it hosts. Dialog and toast checks
 * rely on Robolectric's ShadowDialog and ShadowToast, which report the latest dialog and toast
 * shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The RSS design page: the subscription dialog keeps up to three http(s) feed addresses, the open
 * and style features store their choices; the in-app page shows an item's text and opens its link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RssDesignFeaturesTest {
    private DesignPageHarness harness;

    @Before
    public void setUp() {
        harness = new DesignPageHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void subscriptionDialogKeepsOnlyNetworkAddresses() {
        PrefStore style = new PrefStore();
        // rss_links is stored as a JSON array string, and its first entry fills the first field.
        style.put("rss_links", "[\"https://a.example/feed\"]");
        RssSubscriptionPage page = harness.open(new RssSubscriptionPage(), style);
        page.binding.subLayout.performClick();
        // The page does not return its dialog, so the test takes the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText first = dialog.findViewById(R.id.rss_link_1_et);
        EditText second = dialog.findViewById(R.id.rss_link_2_et);
        assertEquals("https://a.example/feed", first.getText().toString());

        // An ftp address fails the check: the toast puts the bad address on its first line and the
        // dialog stays open.
        second.setText("ftp://b.example/feed");
        // Clicking the positive button directly lets the page validate the fields before the
        // dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("ftp://b.example/feed\n地址填写错误", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        second.setText("http://b.example/feed");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the valid save closes the dialog, and the blank third field is not in the saved
        // list.
        harness.idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("https://a.example/feed", "http://b.example/feed"),
                RssSubscriptionPage.loadRssLinks(harness.saved()));
    }

    @Test
    public void openAndStyleFeaturesStoreTheirChoices() {
        RssOpenFeature open = harness.open(new RssOpenFeature(), new PrefStore());
        // Opening in the app is the default on an empty store.
        assertEquals(R.id.rb_open_in_app, open.binding.rssOpenGroup.getCheckedRadioButtonId());
        open.binding.rbOpenBrowser.performClick();
        harness.idle(0);
        assertTrue(BrowserSettings.useExternalBrowser(harness.saved()));

        // A second feature is opened on the same harness without closing the first, and both are
        // read back through harness.saved().
        RssStyleFeature style = harness.open(new RssStyleFeature(), new PrefStore());
        style.binding.rbImgHide.performClick();
        style.binding.rbBarHide.performClick();
        harness.idle(0);
        assertFalse(ImageSettings.isEnabled(harness.saved()));
        // The action bar flag is read with TRUE as its default, so false shows that the hide click
        // was stored.
        assertFalse(harness.saved().get("rss_show_action_bar", boolean.class, Boolean.TRUE));
    }

    @Test
    public void inAppPageShowsTheItemAndOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        // createFragmentIntent names the fragment and setClass targets SDKFunctionActivity, which
        // hosts it in fragment_layout.
        Intent intent = SDKFunctionActivity.createFragmentIntent(RssWebFragment.class)
                .setClass(app, SDKFunctionActivity.class)
                .putExtra("title", "新系统发布")
                .putExtra("description", "<p>正文<img src=\"https://it.example/a.png\"></p>")
                .putExtra("url", "https://it.example/1");
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        RssWebFragment page = (RssWebFragment) shown;
        assertEquals("新系统发布", page.binding.titleTv.getText().toString());
        // The description HTML is loaded with an image style that limits images to the page width.
        assertTrue(shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data.contains("style=\"max-width:100%;height:auto\""));

        // The button starts an activity with the item's url as its data, and no toast is expected.
        page.binding.fab.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://it.example/1", opened.getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

}
