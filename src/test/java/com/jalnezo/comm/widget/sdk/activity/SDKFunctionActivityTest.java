/*
 * Robolectric tests of how SDKFunctionActivity and DialogActivity host a BaseDialogFragment
 * subclass named by an intent. The first test builds the intent with createDialogFragmentIntent
 * and adds a system widget id and a string extra. It then checks that the hosted fragment receives
 * both and that an earlier activity tracked by ActivityStack is finished. The other tests cover
 * launching outside any widget and an action that names no fragment.
 */
package com.jalnezo.comm.widget.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.dialogactivity.DialogActivity;
import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ActivityStack;
import unnamed.BaseDialogFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SDKFunctionActivityTest {

    /**
     * Empty subclass, so the assertions can check the exact type of the fragment placed in
     * fragment_layout.
     */
    public static class NoteFragment extends BaseDialogFragment {
    }

    @Test
    public void aWidgetClickShowsTheChosenDialogWithItsExtrasAndClosesOlderScreens() {
        // ActivityStack is registered before the older activity is built, so that activity is
        // created while the stack is already watching.
        ActivityStack.register(RuntimeEnvironment.getApplication());
        Activity older = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // setClass only sets the component, so the action chosen by createDialogFragmentIntent is
        // kept while the intent is aimed at SDKFunctionActivity.
        Intent intent = SDKFunctionActivity.createDialogFragmentIntent(NoteFragment.class)
                .setClass(RuntimeEnvironment.getApplication(), SDKFunctionActivity.class)
                .putExtra("_system_widget_id", 7)
                .putExtra("city", "杭州");

        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();

        assertTrue(older.isFinishing());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        assertTrue(shown instanceof NoteFragment);
        NoteFragment note = (NoteFragment) shown;
        // The integer extra arrives as systemWidgetId, and other extras are read through
        // extras.get with a type and a default.
        assertEquals(7, note.systemWidgetId);
        assertEquals("杭州", note.extras.get("city", String.class, null));
    }

    @Test
    public void aDialogOutsideAnyWidgetOpensInTheDialogScreen() {
        DialogActivity.launchDialog(RuntimeEnvironment.getApplication(), NoteFragment.class);
        // launchDialog only starts an activity; the test reads the recorded intent and builds
        // DialogActivity from it to inspect the fragment.
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());

        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, started).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof NoteFragment);
    }

    @Test
    public void anActionThatNamesNoFragmentClosesTheScreen() {
        // An action string that maps to no fragment makes the activity finish during setup.
        Intent intent = new Intent("action_unknown").setClass(RuntimeEnvironment.getApplication(), SDKFunctionActivity.class);
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
