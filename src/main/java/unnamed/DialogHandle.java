/*
 * The Builder collects settings into Params and applies them only when create() runs, so one
 * Builder can make several dialogs from the same params. show() is create() followed by showing
 * the dialog. Text fields left unset leave the matching part out of the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog built from public params (title, message, a view and up to three buttons), so
 * a subclass of its Builder can fill them in before create().
 */
public class DialogHandle extends AlertDialog {

    public DialogHandle(Context context) {
        super(context);
    }

    public static class Params {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        /**
         * Defaults to true, so back or an outside touch can cancel the dialog unless a caller
         * turns this off.
         */
        public boolean mCancelable = true;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }

    public static class Builder {
        public final Context context;
        public final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A button appears only when its text is set; a null listener just closes the dialog.
         */
        public DialogHandle create() {
            DialogHandle dialog = new DialogHandle(context);
            if (params.mTitle != null) {
                dialog.setTitle(params.mTitle);
            }
            if (params.mMessage != null) {
                dialog.setMessage(params.mMessage);
            }
            if (params.mView != null) {
                dialog.setView(params.mView);
            }
            // A button's text alone decides whether that button is added; a listener set without
            // text is ignored.
            if (params.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
            }
            if (params.mNeutralButtonText != null) {
                dialog.setButton(BUTTON_NEUTRAL, params.mNeutralButtonText, params.mNeutralButtonListener);
            }
            if (params.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
            }
            // Applied every time, unlike the fields above, so the default of true always reaches
            // the dialog.
            dialog.setCancelable(params.mCancelable);
            return dialog;
        }

        public DialogHandle show() {
            DialogHandle dialog = create();
            // Shows the newly created dialog and returns it, so the caller can dismiss it later.
            dialog.show();
            return dialog;
        }
    }
}
