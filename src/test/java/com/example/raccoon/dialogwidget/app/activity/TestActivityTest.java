/*
 * Presses each button of the tools screen and checks its effect. The toast button counts taps, the
 * palette and app-pick buttons start their screens, and the color dialog sets the image
 * background. The volume buttons step the music stream by one.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.MdColorActivity;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TestActivityTest {

    @Test
    public void eachButtonRunsItsTool() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

        // Two taps show "Toast 2", so the toast text carries the running tap count.
        activity.binding.toast.performClick();
        activity.binding.toast.performClick();
        assertEquals("Toast 2", ShadowToast.getTextOfLatestToast());

        activity.binding.mdColorPicker.performClick();
        android.content.Intent palette = shadowOf(activity).getNextStartedActivity();
        assertEquals(MdColorActivity.class.getName(), palette.getComponent().getClassName());
        // The palette screen is started with the "flag" extra set to 1.
        assertEquals(1, palette.getIntExtra("flag", 0));
        activity.binding.pickApps.performClick();
        assertEquals(MultipleAppActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.binding.colorPicker.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.color_code_et)).setText("#123456");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0xFF123456, ((ColorDrawable) activity.binding.imgView.getBackground()).getColor());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 5 and each tap moves the music stream by one step: one up gives 6, then
        // two downs give 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        activity.binding.volumeUp.performClick();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.binding.volumeDown.performClick();
        activity.binding.volumeDown.performClick();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
