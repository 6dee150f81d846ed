package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the dialog it fires on, whichever button was pressed;
 * INSTANCE holds no state.
 */
public final class DismissOnClickListener2 implements DialogInterface.OnClickListener {

    public final static DismissOnClickListener2 INSTANCE = new DismissOnClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
