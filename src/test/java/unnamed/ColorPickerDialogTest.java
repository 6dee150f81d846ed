/*
 * Checks the typed-colour path of ColorPickerDialog. The code field starts with the initial colour
 * as #AARRGGBB. An unparseable code leaves the dialog open and the callback uncalled. A valid code
 * moves the picker and is delivered on confirm with its alpha forced to FF.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ColorPickerDialogTest {

    @Test
    public void aTypedCodeIsPickedWithFullAlphaAndABadOneKeepsTheDialogOpen() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda record the picked colour. It keeps 0 while the
        // callback has not been called.
        int[] picked = {0};
        ColorPickerDialog picker = new ColorPickerDialog(activity, 0xFF1A1B1C, color -> picked[0] = color);
        picker.show();
        assertEquals("#FF1A1B1C", picker.binding.colorCodeEt.getText().toString());

        picker.binding.colorCodeEt.setText("#12zz");
        picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(picker.dialog.isShowing());
        assertEquals(0, picked[0]);

        picker.binding.colorCodeEt.setText("#80336699");
        // Typing moves the picker to the colour as typed, alpha 0x80 included. Only the confirmed
        // result replaces the alpha, giving 0xFF336699.
        assertEquals(0x80336699, picker.binding.colorPicker.getColor());
        picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0xFF336699, picked[0]);
        assertFalse(picker.dialog.isShowing());
    }
}
