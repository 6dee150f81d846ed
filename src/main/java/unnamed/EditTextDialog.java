/*
 * Builds a dialog holding a single text field, configured through the inherited builder params.
 * The constructor inflates the layout and places it in params, and setTitle and setMessage return
 * the builder for chaining. show2 creates and shows the dialog, then attaches handlers that
 * forward each button click and the dismiss event to listener, together with the dialog and the
 * text field. listener has to be set before any button is clicked or the dialog is dismissed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;

public class EditTextDialog extends DialogHandle.Builder {
    public EditText editText;
    public Button negativeButton;
    public Button neutralButton;
    public Button positiveButton;
    public DialogHandle dialog;
    public EditTextDialogListener listener;
    /**
     * The dialog params under the name some callers use
     */
    public final DialogHandle.Params builder = params;
    public interface EditTextDialogListener {
        void onDismiss(DialogInterface dialog);

        void onNeutralClick(DialogHandle dialog, EditText editText);

        void onNegativeClick(DialogHandle dialog, EditText editText);

        void onPositiveClick(DialogHandle dialog, EditText editText);
    }

    public EditTextDialog(Context context) {
        this(context, true);
    }
    /**
     * cancelable goes into the params, so it affects only dialogs created after this call.
     */
    public EditTextDialog(Context context, boolean cancelable) {
        super(context);
        initView(context, cancelable);
    }

    public final void initView(Context context, boolean cancelable) {
        View v = View.inflate(context, R.layout.dialog_edit_text_layout, null);
        // The text field is looked up in the inflated view and kept, so the listener callbacks can
        // read its text after the dialog is shown.
        editText = v.findViewById(R.id.color_code_et);
        params.mCancelable = cancelable;
        params.mView = v;
    }

    public EditTextDialog setMessage(String message) {
        params.mMessage = message;
        return this;
    }

    public EditTextDialog setTitle(String title) {
        params.mTitle = title;
        return this;
    }

    /**
     * The button handlers are attached after show(), and the button references are kept in fields
     * for later use.
     */
    public void show2() {
        dialog = create();
        dialog.show();

        neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The listener set here replaces whatever click listener the button had, so any
        // close-on-click behavior now depends on the EditTextDialogListener.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick(dialog, editText);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNegativeClick(dialog, editText);
            }
        });
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNeutralClick(dialog, editText);
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(dialog);
            }
        });
    }
}
