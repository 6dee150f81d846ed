/*
 * Standard DialogInterface button listener that dismisses the dialog; the TargetWidgetFragment
 * argument is accepted but never stored or used.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(TargetWidgetFragment targetWidgetFragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
