/*
 * On dismiss, sets the owner's dialog field to null so the owner stops holding the closed dialog.
 * checkNotNull fails first if the owner is null.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClearListener implements DialogInterface.OnDismissListener {
    public final DialogOwner owner;

    public DismissClearListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogOwner host = owner;
        Preconditions.checkNotNull(host, "this$0");
        host.dialog = null;
    }
}
