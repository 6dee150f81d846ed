/*
 * Checks AboutActivity. The default test runs under BaseApplication, reads the version line, and
 * follows the activities that the privacy, agreement and open-source rows start. The update test
 * runs under App and puts a config with a newer version into StandInServer's app_config state. It
 * then taps the update row and waits for a dialog showing that version's name and detail, which it
 * closes again.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.Start;
import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;
import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensItsEntries() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本：5.0.12_20230410", activity.binding.versionInfoTv.getText().toString());

        activity.binding.privacyPolicyLayout.performClick();
        // Each click starts one activity, and getNextStartedActivity returns them in order, so
        // every check reads the intent of the click just before it.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        // The privacy row must open the built-in web page and pass the address through the url
        // extra.
        assertEquals(BuiltInWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://app.example/privacy-policy.html", privacy.getStringExtra("url"));

        activity.binding.userAgreementLayout.performClick();
        assertEquals("http://app.example/user-agreement.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        activity.binding.openSourceLayout.performClick();
        assertEquals(OpenSourceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = App.class)
    public void checkUpdateShowsTheNewerVersionOnTheServer() throws Exception {
        // start() returns the server, whose app_config state map receives the version config read
        // during the update check.
        Map<String, Object> server = StandInServer.start().state("app_config");
        server.put("config", "{\"version\":{\"code\":204,\"name\":\"5.1\",\"detail\":\"新增小部件\"}}");
        try {
            AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
            activity.binding.checkUpdateLayout.performClick();
            // The dialog does not appear at once, so the test polls for up to 5000 ms.
            Start.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The version name 5.1 from the config is shown with a V in front.
            assertEquals("V5.1", ((TextView) dialog.findViewById(R.id.version_tv)).getText().toString());
            assertEquals("新增小部件", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
            dialog.findViewById(R.id.close_btn).performClick();
            // The close button must dismiss the dialog.
            assertFalse(dialog.isShowing());
        } finally {
            // Removing the config in finally keeps the newer version out of later tests that share
            // the server state.
            server.remove("config");
        }
    }
}
