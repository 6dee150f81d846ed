/*
 * Finishes the host fragment's activity when its dialog is dismissed, so closing the dialog closes
 * the whole screen.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogHostDismissListener implements DialogInterface.OnDismissListener {
   public final DialogFragmentHost host;

   public DialogHostDismissListener(DialogFragmentHost host) {
      this.host = host;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      DialogFragmentHost dialogHost = this.host;
      dialogHost.getActivity().finish();
   }
}
