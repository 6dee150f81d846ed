/*
 * Drives EditTextDialog inside a themed Robolectric activity. The test fills its params, sets a
 * listener, calls show2 and then clicks the buttons the dialog exposes. The listener records each
 * callback in order, so the final list checks which callbacks fired. It also checks that the
 * positive button left the dialog open, while the negative one closed it through dialog.dismiss.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The edit-text dialog built on DialogHandle: its three buttons reach the caller's listener with
 * the dialog and the typed text, and only the caller closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTextDialogTest {

    @Test
    public void buttonsReachListenerWithTextAndCallerDecidesWhenToClose() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the activity and the dialog inflate with the app
        // theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        List<String> calls = new ArrayList<>();
        EditTextDialog editTextDialog = new EditTextDialog(activity);
        // Title and button texts go in through params before show2 builds the dialog.
        editTextDialog.params.mTitle = "title";
        editTextDialog.params.mPositiveButtonText = "ok";
        editTextDialog.params.mNeutralButtonText = "insert";
        editTextDialog.params.mNegativeButtonText = "cancel";
        editTextDialog.listener = new EditTextDialog.EditTextDialogListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                calls.add("dismiss");
            }

            @Override
            public void onNeutralClick(DialogHandle dialog, EditText editText) {
                // This appends to the field's existing text, so after "used " the field reads
                // "used %s" when the positive listener reads it.
                editText.append("%s");
                calls.add("neutral");
            }

            @Override
            public void onNegativeClick(DialogHandle dialog, EditText editText) {
                calls.add("negative");
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(DialogHandle dialog, EditText editText) {
                calls.add("positive:" + editText.getText());
            }
        };
        editTextDialog.show2();
        assertTrue(editTextDialog.dialog.isShowing());

        editTextDialog.editText.setText("used ");
        // Neutral is clicked first, so the positive click sees the inserted "%s".
        editTextDialog.neutralButton.performClick();
        editTextDialog.positiveButton.performClick();
        // the positive listener did not close it, so the dialog stays
        assertTrue(editTextDialog.dialog.isShowing());
        // The editText field is the same view as the dialog's color_code_et, so text set through
        // either one is shared.
        assertSame(editTextDialog.editText, editTextDialog.dialog.findViewById(R.id.color_code_et));

        editTextDialog.negativeButton.performClick();
        // Dialog dismiss callbacks arrive as a message on the main looper, so the looper is idled
        // before checking that onDismiss ran last.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(editTextDialog.dialog.isShowing());
        assertEquals("[neutral, positive:used %s, negative, dismiss]", calls.toString());
    }
}
