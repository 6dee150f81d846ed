package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;
import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensItsEntries() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本：5.0.12_20230410", activity.binding.versionInfoTv.getText().toString());

        activity.binding.privacyPolicyLayout.performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuiltInWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://app.example/privacy-policy.html", privacy.getStringExtra("url"));

        activity.binding.userAgreementLayout.performClick();
        assertEquals("http://app.example/user-agreement.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        activity.binding.openSourceLayout.performClick();
        assertEquals(OpenSourceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
