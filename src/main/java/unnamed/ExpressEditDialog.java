/*
 * Builds a cancelable dialog around a layout that holds a title field and a number field.
 * showDialog then sends clicks on the positive, negative and neutral buttons, and the dialog's
 * dismissal, to a single ExpressEditListener. Each button callback receives the dialog and both
 * fields, so the listener reads the input and decides whether to dismiss.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;

public class ExpressEditDialog extends DialogHandle.Builder {

    public EditText numEdit;
    public EditText titleEdit;
    /**
     * Must be assigned before a button is clicked or the dialog is dismissed, because every
     * handler in showDialog calls it without checking for null.
     */
    public ExpressEditListener listener;
    public DialogHandle dialog;
    public Button positiveButton;
    public Button neutralButton;
    public Button negativeButton;

    /**
     * Every button callback gets the same arguments: the live dialog handle, then the title field,
     * then the number field.
     */
    public interface ExpressEditListener {
        void onPositive(DialogHandle dialog, EditText titleEdit, EditText numEdit);

        void onDismiss(DialogInterface dialog);

        void onNeutral(DialogHandle dialog, EditText titleEdit, EditText numEdit);

        void onNegative(DialogHandle dialog, EditText titleEdit, EditText numEdit);
    }

    public ExpressEditDialog(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.appwidget_express_dialog_express_edit_text_layout, null);
        titleEdit = view.findViewById(R.id.express_title_tv);
        numEdit = view.findViewById(R.id.express_num_tv);
        params.mCancelable = true;
        params.mView = view;
    }

    public void showDialog() {
        // The buttons are read only after create() and show(), when the dialog has built its
        // views. The listeners attached here then handle the clicks.
        dialog = create();
        dialog.show();
        neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositive(dialog, titleEdit, numEdit);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNegative(dialog, titleEdit, numEdit);
            }
        });
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNeutral(dialog, titleEdit, numEdit);
            }
        });
        // Dismissal is forwarded to the same listener, passing through the DialogInterface it was
        // given.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(dialog);
            }
        });
    }

}
