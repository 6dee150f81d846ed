/*
 * Dialog button listener that only dismisses the dialog it was clicked in.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

// used to dismiss the dialog
public final class DismissDialogListener3 implements CommAlertDialog.DialogClickListener {
  /**
   * Holds no state, so a single shared instance serves every dialog.
   */
  public static final DismissDialogListener3 INSTANCE = new DismissDialogListener3();

  @Override
  public final void onClick(CommAlertDialog dialog, View view) {
    dialog.dialog.dismiss();
  }
}
