/*
 * Checks the in-app browser: it loads the url extra into its WebView, and its WebViewClient keeps
 * web links inside the view while handing a non-web scheme to an outside activity. Robolectric's
 * shadow WebView records the last loaded url and the installed client, and the tests observe both
 * through it.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuiltInWebActivityTest {

    @Test
    public void loadsThePageOfTheUrlExtra() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuiltInWebActivity.class)
                .putExtra("url", "https://example.org/page.html");
        BuiltInWebActivity activity = Robolectric.buildActivity(BuiltInWebActivity.class, intent).setup().get();

        // The url from the extra is loaded unchanged.
        assertEquals("https://example.org/page.html", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void keepsWebLinksInTheViewAndHandsOtherSchemesToTheirApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuiltInWebActivity.class)
                .putExtra("url", "https://example.org/");
        BuiltInWebActivity activity = Robolectric.buildActivity(BuiltInWebActivity.class, intent).setup().get();
        // The client is taken from the shadow so its decisions can be called directly, without a
        // real page load.
        android.webkit.WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        // Returning false lets the WebView load the web link itself.
        assertEquals(false, client.shouldOverrideUrlLoading(activity.webView, "https://example.org/next"));
        // true means the client handled the url; the started intent carries that url unchanged as
        // its data.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "alipays://platformapi/startapp?appId=1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("alipays://platformapi/startapp?appId=1"), started.getData());
    }
}
